/*
 * Lists the three seismic curves as string rows, with _SEIS, _AVG and _MAG as their row indices
 * and TOTAL as the row count.
 */
package seismic;

public class seisStandardTools {
  public seisStandardTools() {}

  public static final int _SEIS = 0;
  public static final int _AVG = 1;
  public static final int _MAG = 2;
  public static final int TOTAL = 3;

  public static final String[][] CURVES = {
   {"SEIS", "Seismic Data", "Counts","-100","100"},      // 0  _SEIS
   {"AVG", "Averaged Seismic Data", "Counts","-100","100"},  // 1  _AVG
   {"MAG", "Magnitude Seismic Data", "Counts","0","100"}		  // 2  _MAG
  };
}
