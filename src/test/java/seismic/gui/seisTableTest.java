/*
 * Checks that the header table shows one row per setData, with the station in column 1 and the end
 * time in column 5, and that the file list appends a row per name. clear empties both tables.
 */
package seismic.gui;

import static org.junit.Assert.*;

import java.sql.Timestamp;

import javax.swing.JTable;

import org.junit.Test;

import seismic.seisStruct;

public class seisTableTest {
  @Test
  public void headerAndFileListTakeARowAndClear() {
    seisStruct st = new seisStruct();
    st.network = "XX";
    st.station = "AB";
    st.location = "10";
    st.channel = "HHZ";
    st.tsStart = Timestamp.valueOf("2026-12-01 10:00:00");
    st.tsEnd = Timestamp.valueOf("2026-12-01 10:05:00");

    seisHeaderTable header = new seisHeaderTable();
    // The JTable is reached through the scroll pane's viewport, as the wrapper exposes only the
    // pane.
    JTable table = (JTable) header.getScrollPane().getViewport().getView();
    header.setData(st);
    assertEquals(1, header.getCount());
    assertEquals(1, table.getRowCount());
    assertEquals("AB", table.getValueAt(0, 1));
    assertEquals("2026-12-01 10:05:00.0", table.getValueAt(0, 5));
    header.clear();
    assertEquals(0, header.getCount());

    seisFileListTable files = new seisFileListTable();
    table = (JTable) files.getScrollPane().getViewport().getView();
    files.setData("a.mseed");
    files.setData("b.mseed");
    assertEquals(2, files.getCount());
    // Rows are appended in call order, so the second name is row 1.
    assertEquals("b.mseed", table.getValueAt(1, 0));
    files.clear();
    assertEquals(0, files.getCount());
  }
}
