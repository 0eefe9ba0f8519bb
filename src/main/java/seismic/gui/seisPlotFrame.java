/*
 * Window that holds one seisPlotPanel and passes settings and data through to it. The constructor
 * stores the placement values and calls jbInit, which builds the panel, sizes and places the frame
 * and shows it; closing the window goes through close, which closes the panel and disposes the
 * frame. Most setters check that the panel still exists, so calls after close do nothing, while
 * getPlotWidth and getPlotHeight don't check and must be called before close.
 */
package seismic.gui;

import cmn.cmnStruct;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.sql.Timestamp;
import java.util.Observable;

import javax.swing.JFrame;
import javax.swing.JTextField;

import seismic.seisStruct;

public class seisPlotFrame extends JFrame implements ActionListener  {
  /**
   * -1 in both iFrameX and iFrameY means no saved placement; jbInit then uses a default size and
   * position.
   */
  private int iFrameX = -1;
  private int iFrameY = -1;
  private int iFrameWidth = -1;
  private int iFrameHeight = -1;

  /**
   * Horizontal offset for the default layout: the frame then starts at iControlWidth + 1.
   */
  private int iControlWidth = 250;

  private int iScreenWidth = 0;
  private int iScreenHigh = 0;

  private seisPlotPanel plot = null;
  private JTextField txtName;

  //--------------------------------------
  public seisPlotFrame(cmnStruct stCMN, Timestamp tsStart, Timestamp tsEnd, int iScale, int[] iWaveSettings, int iControlWidth, int iFrameX, int iFrameY, int iFrameWidth, int iFrameHeight) {
    txtName = new JTextField();

    try {
      this.iControlWidth = iControlWidth;
      this.iFrameX = iFrameX;
      this.iFrameY = iFrameY;
      this.iFrameWidth = iFrameWidth;
      this.iFrameHeight = iFrameHeight;

      // Passes a default and a wait cursor on to the panel.
      jbInit(stCMN, tsStart, tsEnd, iScale, iWaveSettings, new Cursor(Cursor.DEFAULT_CURSOR), new Cursor(Cursor.WAIT_CURSOR));

      this.addWindowListener(new seisPlotFrame_WindowListener());
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  //--------------------------------------
  private void jbInit(cmnStruct stCMN, Timestamp tsStart, Timestamp tsEnd, int iScale, int[] iWaveSettings, Cursor normal, Cursor wait) throws Exception {
    //###########################################
    // FRAME
    //###########################################
    this.setTitle("Plot");

    // LAYOUT
    this.getContentPane().setLayout(new BorderLayout());

    // LOAD PLOT PANEL
    plot = new seisPlotPanel(stCMN, tsStart, tsEnd, iScale, iWaveSettings, normal, wait);
    this.getContentPane().add(plot,  BorderLayout.CENTER);

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    iScreenWidth = screenSize.width;
    // 50 pixels are taken off the screen height, so the default frame is 50 pixels shorter than
    // the screen.
    iScreenHigh = screenSize.height - 50;

    // The default placement is used only when both X and Y are -1; e.g. on a 1080-high screen with
    // iControlWidth 250 the frame is 600 by 1030 at (251, 1).
    if (iFrameX == -1 && iFrameY == -1) {
      this.setSize(600, iScreenHigh);
      this.setLocation(iControlWidth + 1,1);
    }
    else {
      this.setSize(iFrameWidth,iFrameHeight);
      this.setLocation(iFrameX, iFrameY);
    }

    this.setVisible(true);
  }

  //--------------------------------------
  public void close() {
    txtName = null;

    // The panel is closed before the frame is disposed, and plot is set to null so later setters
    // do nothing.
    if (plot != null) plot.close();
    plot = null;

    dispose();
  }
  //--------------------------------------
  public class seisPlotFrame_WindowListener extends WindowAdapter {
    /**
     * Closing the window releases the panel through close instead of only hiding the frame.
     */
    public void windowClosing(WindowEvent e) {
      close();
    }
  }

  //--------------------------------------
  public void actionPerformed(ActionEvent evt) {
  }

  //--------------------------------------
  public void refresh() {
      if(plot != null) plot.refresh();
  }

  //--------------------------------------
  public int getPlotWidth() {
    return plot.getPlotWidth();
  }

  //--------------------------------------
  public int getPlotHeight() {
    return plot.getPlotHeight();
  }

  //--------------------------------------
  public BufferedImage getImage() {
    BufferedImage pImage = null;

    // Returns null once the panel has been closed.
    if (plot != null) pImage = plot.getImage();

    return pImage;
  }
  //--------------------------------------
  public void setObservable(Observable pObservable) {
    if (plot != null) plot.setObservable(pObservable);
  }

  //--------------------------------------
  public void setTextfield(JTextField txtPT) {
    if (plot != null) plot.setTextfield(txtPT);
  }
  //--------------------------------------
  public void setTextfieldName(JTextField txtName) {
    this.txtName = txtName;
  }
  //--------------------------------------
  public void setScale(int iScale, Timestamp tsStart, Timestamp tsEnd) {
    if (plot != null) {
      plot.setScale(iScale, tsStart, tsEnd);
      plot.updateUI();
    }
  }

  //--------------------------------------
  public int getLocationX(){
    // These four getters return the frame's current bounds in the same form the constructor takes
    // as iFrameX, iFrameY, iFrameWidth and iFrameHeight.
    return this.getLocation().x;
  }

  //--------------------------------------
  public int getLocationY(){
    return this.getLocation().y;
  }

  //--------------------------------------
  public int getFrameWidth(){
    return this.getSize().width;
  }

  //--------------------------------------
  public int getFrameHeight(){
    return this.getSize().height;
  }

  //--------------------------------------
  public void setSelected(int[] iWaveTypes) {
    if (plot != null) plot.setSelected(iWaveTypes);
  }

  //--------------------------------------
  public void setLimits(int iIndex, double dMin, double dMax) {
    if (plot != null) plot.setLimits(iIndex, dMin, dMax);
  }

  //--------------------------------------
  public void setData(int iIndex, seisStruct pSeisData) {
    if (plot != null) plot.setData(iIndex, pSeisData);
  }
}
