/*
 * Lists the header of each seisStruct trace added to it in a six-column guiTable with horizontal
 * scrolling, one row per trace with network, station, location, channel and start and end time.
 * Traces arrive through the constructor or setData, addData appends a row of strings to sData,
 * populateList copies sData into oData, and the table is built or reloaded from oData. With no
 * rows a single blank placeholder row is shown, and iChange lets getCount report zero in that
 * case.
 */
package seismic.gui;

import gui.guiTable;

import javax.swing.JScrollPane;

import seismic.seisStruct;

public class seisHeaderTable {
  private int iRows = 0;
  private int iColumns = 6;
  private String[] sColumn = {"Network", "Station", "Location", "Channel", "Start Date", "End Date"};
  /**
   * One width per column, applied by resetColumnWidths in column order; it must have at least
   * iColumns entries.
   */
  private int[] iColLength = {10, 10, 10, 10, 20, 20};
  private Object[][] oData = null;
  private guiTable pTable = null;

  private int iData = 0;
  private String[][] sData = null;
  /**
   * 1 after populateList filled oData from sData, 0 when only the blank placeholder row was made.
   */
  private int iChange = 0;

  //--------------------------------------
  public seisHeaderTable() {  // use for addData
    pTable = new guiTable(0, iColumns, sColumn);
    // RESET COLUMN SIZES
    resetColumnWidths();
    pTable.showHorScroll(true);
  }
  //--------------------------------------
  public seisHeaderTable(seisStruct st) {
    // ORDER IS IMPORTANT

    if (st != null) {
      sData = addData(st, iData, sData);
      if (sData != null) iData = sData.length;
    }

    // POPULATE DATA
    populateList();

    // CREATE TABLE
    if (iRows > 0) pTable = new guiTable(0, iRows, iColumns, sColumn, oData);
    else pTable = new guiTable(0, iColumns, sColumn);

    // RESET COLUMN SIZES
    resetColumnWidths();
    pTable.showHorScroll(true);

    // Resets the placeholder count so getCount is 0 for an empty table; the default selection
    // below then applies only to real rows.
    if (iChange == 0) iRows = 0;

    // default row
    if (iRows > 0) pTable.setSelectedRow(0);
  }

  //--------------------------------------
  private void resetColumnWidths() {
    // Column i gets iColLength[i], so Start Date and End Date get 20 and the other four columns
    // get 10.
    for (int i = 0; i < iColumns; i++) pTable.resizeColumn(i, iColLength[i]);
  }

  //--------------------------------------
  public void close() {
    sColumn = null;
    iColLength = null;
    sData = null;
    oData = null;
    pTable = null;
  }

  //--------------------------------------
  private void populateList() {
    iChange = 0;
    iRows = 1;

    // ALWAYS CREATE ROW TO REFRESH TABLE
    oData = new String[1][iColumns];
    for (int i = 0; i < iColumns; i++) {
       oData[0][i] = new String("");
    }

    if (sData != null && iData > 0) {
      iChange = 1;
      oData = new Object[iData][iColumns];

      int iIndex = 0;
      for (int i = 0; i < iData; i++) {
        for (int j = 0; j < iColumns; j++) {
          oData[iIndex][j] = new String(sData[i][j]);
        }
        iIndex++;
      }
      iRows = iIndex;
    }
  }

  //--------------------------------------
  public void setData(seisStruct st) {
    // ORDER IS IMPORTANT
    if (st != null) {
      sData = addData(st, iData, sData);
      if (sData != null) iData = sData.length;
    }

    // POPULATE DATA
    populateList();

    // RELOAD
    pTable.reload(iRows, oData);

    if (iChange == 0) iRows = 0;
  }
  //--------------------------------------
  public String[][] addData(seisStruct st, int iCount, String[][] sCurrentData) {
    String[][] sAddData = null;
    int iIndex = 0;

    if (st != null) {
      iCount++;
      sAddData = new String[iCount][iColumns];
      for (int i = 0; i < iCount; i++) {
        for (int j = 0; j < iColumns; j++) {
          sAddData[iIndex][j] = new String("");
        }
      }

      // COPY CURRENT DATA
      if (iCount > 1) {
        for (int i = 0; i < (iCount - 1); i++) {
          for (int j = 0; j < iColumns; j++) {
            sAddData[iIndex][j] = new String(sCurrentData[i][j]);
          }
          iIndex++;
        }
      }

      // SAVE NEW DATA
      sAddData[iIndex][ 0] = new String(st.network);
      sAddData[iIndex][ 1] = new String(st.station);
      sAddData[iIndex][ 2] = new String(st.location);
      sAddData[iIndex][ 3] = new String(st.channel);
      sAddData[iIndex][ 4] = new String(st.tsStart.toString());
      sAddData[iIndex][ 5] = new String(st.tsEnd.toString());
      iIndex++;

      // CLEAR OLD DATA
      sCurrentData = null;

      sCurrentData = new String[iIndex][iColumns];
      for (int i = 0; i < iIndex; i++) {
        for (int j = 0; j < iColumns; j++) {
          sCurrentData[i][j] = new String(sAddData[i][j]);
        }
      }

      // CLEAR NEW DATA
      sAddData = null;
    }

    // RETURN VALUE
    return sCurrentData;
  }

  //--------------------------------------
  public void clear() {
    // DATA
    iData = 0;
    sData = null;

    // POPULATE DATA
    populateList();

    // RELOAD TABLE
    pTable.reload(iRows, oData);

    if (iChange == 0) iRows = 0;
  }

  //--------------------------------------
  public int getCount() {
    return iRows;
  }

  //--------------------------------------
  public int getRow() {
    return pTable.getSelectedRow();
  }

  //--------------------------------------
  public JScrollPane getScrollPane() {
    return pTable.getScrollPane();
  }
}
