/*
 * Tests seisReadMSeed against files it makes itself. write() encodes samples into a temporary
 * MiniSeed file; the first test opens that file and checks the resulting seisStruct: channel
 * codes, sample count, start and end times, each sample and its time, and the minimum and maximum.
 * The second test opens a text file instead and expects a dialog to appear and getData() to return
 * null.
 */
package seismic.io;

import static org.junit.Assert.*;

import edu.iris.dmc.seedcodec.B1000Types;
import edu.iris.dmc.seedcodec.Steim2;
import edu.iris.dmc.seedcodec.SteimFrameBlock;
import edu.sc.seis.seisFile.mseed.Blockette1000;
import edu.sc.seis.seisFile.mseed.Btime;
import edu.sc.seis.seisFile.mseed.DataHeader;
import edu.sc.seis.seisFile.mseed.DataRecord;

import java.awt.Window;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Instant;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.Timer;

import org.junit.Test;

import seismic.seisStruct;

public class seisReadMSeedTest {
  /** Writes the samples at 20 samples a second as Steim2 records of two frames each; returns the record count. */
  static int write(File file, int[] iData, Instant start) throws Exception {
    int iRecords = 0;
    try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
      for (int i = 0; i < iData.length; iRecords++) {
        // Encodes from sample i to the end into at most two frames, passing the sample before i
        // (or 0 for the first record) so the differences carry on across records.
        SteimFrameBlock block = Steim2.encode(Arrays.copyOfRange(iData, i, iData.length), 2, i == 0 ? 0 : iData[i - 1]);
        DataHeader header = new DataHeader(iRecords + 1, 'D', false);
        header.setNetworkCode("XX");
        header.setStationIdentifier("AB");
        header.setLocationIdentifier("10");
        header.setChannelIdentifier("HHZ");
        // At 20 samples a second each sample is 50 ms, so a record starting at sample 100 begins 5
        // s after start.
        header.setStartBtime(new Btime(start.plusMillis(i * 50L)));
        header.setNumSamples((short) block.getNumSamples());
        header.setSampleRate(20);
        DataRecord dr = new DataRecord(header);
        Blockette1000 b1000 = new Blockette1000();
        b1000.setEncodingFormat((byte) B1000Types.STEIM2);
        b1000.setWordOrder(Blockette1000.SEED_BIG_ENDIAN);
        // The record length is stored as a power of two: 2^9 gives 512-byte records.
        b1000.setDataRecordLength((byte) 9);
        dr.addBlockette(b1000);
        dr.setData(block.getEncodedData());
        dr.write(out);
        // The index moves by however many samples the frames took, so the loop needs no i++ of its
        // own.
        i += block.getNumSamples();
      }
    }
    return iRecords;
  }

  @Test
  public void readsEveryRecordInFileOrder() throws Exception {
    int[] iData = new int[1000];
    // Repeats every 50 samples: i%50 = 0 gives -70 and i%50 = 49 gives 77, the minimum and maximum
    // checked below.
    for (int i = 0; i < iData.length; i++) iData[i] = (i % 50) * 3 - 70;
    Instant start = Instant.parse("2026-12-01T10:00:00Z");
    File file = File.createTempFile("seis", ".mseed");
    // More than two records means the reader must join records to get all 1000 samples.
    assertTrue(write(file, iData, start) > 2);

    seisReadMSeed reader = new seisReadMSeed();
    reader.Open(file.getPath());
    seisStruct st = reader.getData();
    reader.Close();

    assertEquals("XX", st.network);
    assertEquals("AB", st.station);
    assertEquals("10", st.location);
    assertEquals("HHZ", st.channel);
    assertEquals(1000, st.iRows);
    assertEquals(start.toEpochMilli(), st.tsStart.getTime());
    assertEquals(start.toEpochMilli() + 999 * 50, st.tsEnd.getTime());
    for (int i = 0; i < iData.length; i++) {
      assertEquals(iData[i], st.data[i], 0.0);
      assertEquals(start.toEpochMilli() + i * 50, st.ts[i].getTime());
    }
    assertEquals(-70.0, st.dMinimum, 0.0);
    assertEquals(77.0, st.dMaximum, 0.0);
    file.delete();
  }

  @Test
  public void aFileThatIsNotMiniSeedIsReportedAndGivesNull() throws Exception {
    File file = File.createTempFile("seis", ".txt");
    Files.write(file.toPath(), "network station location channel, not a MiniSeed record\n".getBytes());
    boolean[] bReported = {false};
    // Fires every 100 ms; any dialog that is showing is noted and disposed, so the error report
    // needs no user to close it.
    Timer timer = new Timer(100, e -> {
      for (Window w : Window.getWindows()) {
        if (w instanceof JDialog && w.isShowing()) {
          bReported[0] = true;
          w.dispose();
        }
      }
    });
    timer.start();

    seisReadMSeed reader = new seisReadMSeed();
    reader.Open(file.getPath());
    timer.stop();

    assertNull(reader.getData());
    assertTrue(bReported[0]);
    file.delete();
  }
}
