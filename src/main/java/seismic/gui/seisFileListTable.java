/*
 * Keeps a growing list of strings and shows it in a one-column guiTable. The constructor or
 * setData passes each new string to addData, which appends it to sData; populateList turns sData
 * into the row array oData, and the table is built or reloaded from that array. An empty list
 * still sends one blank row to the table, and iChange records whether the rows are real so that
 * getCount can report zero afterwards.
 */
package seismic.gui;

import gui.guiTable;

import javax.swing.JScrollPane;

public class seisFileListTable {
  private int iRows = 0;
  private int iColumns = 1;
  private String[] sColumn = {
    "MiniSeed File"};
  private Object[][] oData = null;
  private guiTable pTable = null;

  private int iData = 0;
  private String[] sData = null;
  /**
   * 1 when oData holds real rows, 0 when it holds only the blank placeholder row.
   */
  private int iChange = 0;

  //--------------------------------------
  public seisFileListTable() {  // use for addData
    pTable = new guiTable(0, iColumns, sColumn);
  }
  //--------------------------------------
  public seisFileListTable(String sTopMenu) {
    // ORDER IS IMPORTANT

    if (sTopMenu != null) {
      sData = addData(sTopMenu, iData, sData);
      if (sData != null) iData = sData.length;
    }

    // POPULATE DATA
    populateList();

    // CREATE TABLE
    if (iRows > 0) pTable = new guiTable(0, iRows, iColumns, sColumn, oData);
    else pTable = new guiTable(0, iColumns, sColumn);

    // Undoes the placeholder row count, so getCount returns 0 for an empty list even though the
    // table shows one blank row.
    if (iChange == 0) iRows = 0;

    // default row
    if (iRows > 0) pTable.setSelectedRow(0);
  }

  //--------------------------------------
  public void close() {
    sColumn = null;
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
        oData[iIndex][0] = new String(sData[i]);
        iIndex++;
      }
      iRows = iIndex;
    }
  }

  //--------------------------------------
  public void setData(String sTopMenu) {
    // ORDER IS IMPORTANT
    if (sTopMenu != null) {
      sData = addData(sTopMenu, iData, sData);
      if (sData != null) iData = sData.length;
    }

    // POPULATE DATA
    populateList();

    // RELOAD
    pTable.reload(iRows, oData);

    if (iChange == 0) iRows = 0;
  }
  //--------------------------------------
  public String[] addData(String sTopMenu, int iCount, String[] sCurrentData) {
    String[] sAddData = null;
    int iIndex = 0;

    if (sTopMenu != null) {
      iCount++;
      sAddData = new String[iCount];
      for (int i = 0; i < iCount; i++) sAddData[iIndex] = new String("");

      // COPY CURRENT DATA
      if (iCount > 1) {
        for (int i = 0; i < (iCount - 1); i++) {
          sAddData[iIndex] = new String(sCurrentData[i]);
          iIndex++;
        }
      }

      // SAVE NEW DATA
      sAddData[iIndex] = new String(sTopMenu);
      iIndex++;

      // CLEAR OLD DATA
      sCurrentData = null;

      sCurrentData = new String[iIndex];
      for (int i = 0; i < iIndex; i++) sCurrentData[i] = new String(sAddData[i]);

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
    // Emptying both the count and the array makes populateList fall back to the single blank row.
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
