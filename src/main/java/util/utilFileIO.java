package util;

/**
 * File input and output utilities; Seismic holds a reference to one and calls nothing on it yet.
 */
public class utilFileIO {
}
