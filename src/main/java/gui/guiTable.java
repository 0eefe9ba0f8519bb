/*
 * Wraps a JTable over a DefaultTableModel inside a JScrollPane, and callers place the pane that
 * getScrollPane returns. Rows come only through reload, which empties the model and appends the
 * first iRows rows of oData. Both constructors end in reload, and the three-argument one starts
 * with no rows. Selection and column sizing act on the same table the scroll pane shows.
 */
package gui;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.DefaultTableModel;

/**
 * A JTable in a JScrollPane. The first constructor argument is the ListSelectionModel selection
 * mode; rows are replaced whole by reload.
 */
public class guiTable {
  private DefaultTableModel model = null;
  private JTable table = null;
  private JScrollPane pSP = null;

  //--------------------------------------
  public guiTable(int iMode, int iColumns, String[] sColumn) {
    // Zero rows are passed, so reload never reads the empty array; only the column count and
    // headers matter here.
    this(iMode, 0, iColumns, sColumn, new Object[0][iColumns]);
  }
  //--------------------------------------
  public guiTable(int iMode, int iRows, int iColumns, String[] sColumn, Object[][] oData) {
    // The model gets the column names and no rows, so every row it ever holds comes from reload.
    model = new DefaultTableModel(sColumn, 0);
    table = new JTable(model);
    table.setSelectionMode(iMode);
    pSP = new JScrollPane(table);
    reload(iRows, oData);
  }

  //--------------------------------------
  public void reload(int iRows, Object[][] oData) {
    // Clearing first makes reload replace the rows rather than add to them. iRows must not exceed
    // oData.length, and each row should have one entry per column.
    model.setRowCount(0);
    for (int i = 0; i < iRows; i++) model.addRow(oData[i]);
  }

  //--------------------------------------
  public void setSelectedRow(int iRow) {
    // Selects exactly one row; JTable throws IllegalArgumentException for an index outside its
    // rows.
    table.setRowSelectionInterval(iRow, iRow);
  }

  //--------------------------------------
  public int getSelectedRow() {
    // JTable gives -1 here when no row is selected.
    return table.getSelectedRow();
  }

  //--------------------------------------
  public JScrollPane getScrollPane() {
    return pSP;
  }

  //--------------------------------------
  public void resizeColumn(int iColumn, int iWidth) {
    // iWidth counts characters of the table's font.
    int iChar = table.getFontMetrics(table.getFont()).charWidth('0');
    // The width is in digit widths: 10 characters with a '0' of 7 pixels gives a preferred width
    // of 70 pixels.
    table.getColumnModel().getColumn(iColumn).setPreferredWidth(iWidth * iChar);
  }

  //--------------------------------------
  public void showHorScroll(boolean bShow) {
    // With AUTO_RESIZE_OFF the columns keep their preferred widths and can overflow into the
    // scrollbar; otherwise they are squeezed to fit and the scrollbar is hidden.
    table.setAutoResizeMode(bShow ? JTable.AUTO_RESIZE_OFF : JTable.AUTO_RESIZE_ALL_COLUMNS);
    pSP.setHorizontalScrollBarPolicy(bShow ? ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED
                                           : ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
  }
}
