/*
 * Open reads SEED records from the file until end of stream, keeps only the data records, and
 * decompresses each one in file order. Every sample is stamped with its record's start time plus
 * index divided by sample rate. All samples go into one seisStruct, with the codes from the first
 * record and the overall minimum and maximum. Any failure shows an error dialog and leaves getData
 * returning null. Close releases the stream that Open leaves open and drops the result.
 */
package seismic.io;

import edu.sc.seis.seisFile.mseed.DataRecord;
import edu.sc.seis.seisFile.mseed.SeedRecord;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import seismic.seisStruct;

/**
 * Reads a MiniSeed file, record by record in file order, into one seisStruct. getData returns
 * null when the file could not be read as MiniSeed.
 */
public class seisReadMSeed {
  private DataInputStream in = null;
  private seisStruct st = null;

  public seisReadMSeed() {}

  /*---------------------------------------------------------------------------*/
  public void Open(String sPath) {
    // Lists are used because the total sample count is known only after every record is read.
    List<DataRecord> list = new ArrayList<DataRecord>();
    List<Timestamp> ts = new ArrayList<Timestamp>();
    List<Double> data = new ArrayList<Double>();

    try {
      in = new DataInputStream(new BufferedInputStream(new FileInputStream(sPath)));

      // A control record of a full SEED volume holds no samples.
      try {
        // This loop ends only through the EOFException that read throws at end of stream. Any
        // other exception skips to the outer catch.
        while (true) {
          SeedRecord sr = SeedRecord.read(in);
          if (sr instanceof DataRecord) list.add((DataRecord) sr);
        }
      }
      catch (EOFException e) {}

      for (DataRecord dr : list) {
        double[] dData = dr.decompress().getAsDouble();
        for (int i = 0; i < dData.length; i++) {
          // At 100 samples per second, sample 3 is stamped round(3 * 1e9 / 100) = 30,000,000 ns,
          // i.e. 30 ms, after the record's start.
          ts.add(Timestamp.from(dr.getStartBtime().toInstant().plusNanos(Math.round(i * 1.0e9 / dr.getSampleRate()))));
          data.add(dData[i]);
        }
      }

      // A file with no samples takes the error path, which also guarantees the data.get(0) and
      // list.get(0) below are valid.
      if (data.size() == 0) throw new IOException("No MiniSeed data records");

      // The network, station, location and channel come from the first data record only.
      DataRecord dr = list.get(0);
      st = new seisStruct();
      st.network = dr.getHeader().getNetworkCode().trim();
      st.station = dr.getHeader().getStationIdentifier().trim();
      st.location = dr.getHeader().getLocationIdentifier().trim();
      st.channel = dr.getHeader().getChannelIdentifier().trim();

      st.iRows = data.size();
      st.ts = ts.toArray(new Timestamp[st.iRows]);
      st.data = new double[st.iRows];
      st.dMinimum = data.get(0);
      st.dMaximum = data.get(0);
      for (int i = 0; i < st.iRows; i++) {
        st.data[i] = data.get(i);
        st.dMinimum = Math.min(st.dMinimum, st.data[i]);
        st.dMaximum = Math.max(st.dMaximum, st.data[i]);
      }
      // The start and end are the first and last samples in file order, which are the earliest and
      // latest only if the records are stored in time order.
      st.tsStart = st.ts[0];
      st.tsEnd = st.ts[st.iRows - 1];
    }
    catch (Exception e) {
      e.printStackTrace();
      // Clearing st on failure is what lets callers test getData for null.
      st = null;
      String sMsg = new String("seisReadMSeed.Open(): \n" + e.getMessage()
                 + "\nCouldn't read MiniSeed file: " + sPath);
      JOptionPane.showMessageDialog(null, sMsg, "ERROR", JOptionPane.ERROR_MESSAGE);
    }
  } /* Open(String) */
  /*---------------------------------------------------------------------------*/
  public seisStruct getData() {
    return st;
  }
  /*---------------------------------------------------------------------------*/
  public void Close() {
    try {
      // The stream opened by Open stays open until this call.
      if (in != null) in.close();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    in = null;
    st = null;
  } /* Close() */
}
