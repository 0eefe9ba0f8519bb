/*
 * Draws the seismic plot and reports the values under the mouse pointer. setScale, setSelected and
 * setLimits each store their argument and call refresh, which rebuilds the whole image from
 * scratch and swaps it into the label. setData stores one track and sets its limits to that
 * track's own minimum and maximum. Mouse movement over the label feeds showValues, which writes
 * the time and each shown track's value into the text field given by setTextfield. close sends
 * "Plot Closed" to the Observable given by setObservable and drops the panel's references.
 */
package seismic.gui;

import cmn.cmnStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.image.BufferedImage;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Observable;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import seismic.seisStandardTools;
import seismic.seisStruct;
import seismic.seisTracksStruct;

/**
 * Draws the seismic tracks into a BufferedImage shown in a scroll pane: the track titles and
 * limits in a band at the top, clock times down the time track at the left, and each shown track
 * beside it with time running down the plot at SCALE[iScale] milliseconds per 100 pixels.
 */
public class seisPlotPanel extends JPanel {
  /**
   * Every shown track column has this one width, parsed from the third entry of the first TYPE
   * row.
   */
  private int              iTrackWidth = Integer.parseInt(seisTracksStruct.TYPE[0][2]);

  private cmnStruct        stCMN = null;
  private Observable       notifier = null;
  private JTextField       txtPT = null;
  private Cursor           normal = null;
  private Cursor           wait = null;

  private Timestamp        tsStart = null;
  private Timestamp        tsEnd = null;
  /**
   * An index into seisTracksStruct.SCALE, whose entry is the number of milliseconds drawn per 100
   * pixels.
   */
  private int              iScale = seisTracksStruct.SCALE_1;
  /**
   * Per track, the track's own index when shown or _NONE when hidden. The caller's array is
   * stored, not copied, so the control frame's later writes to it take effect at the next refresh.
   */
  private int[]            iSelected = null;
  private seisStruct[]     stData = new seisStruct[seisTracksStruct.TOTAL_TRACKS];
  /**
   * Per track, [0] is the value drawn at the column's left edge and [1] the value at its right
   * edge.
   */
  private double[][]       dLimits = new double[seisTracksStruct.TOTAL_TRACKS][2];

  private BufferedImage    image = null;
  private JLabel           lblImage = new JLabel();
  private SimpleDateFormat pFormat = new SimpleDateFormat("HH:mm:ss");

  //--------------------------------------
  public seisPlotPanel(cmnStruct stCMN, Timestamp tsStart, Timestamp tsEnd, int iScale, int[] iWaveSettings, Cursor normal, Cursor wait) {
    try {
      this.stCMN = stCMN;
      this.tsStart = tsStart;
      this.tsEnd = tsEnd;
      this.iScale = iScale;
      this.iSelected = iWaveSettings;
      this.normal = normal;
      this.wait = wait;

      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  //--------------------------------------
  private void jbInit() throws Exception {
    this.setLayout(new BorderLayout());

    lblImage.setVerticalAlignment(SwingConstants.TOP);
    lblImage.setHorizontalAlignment(SwingConstants.LEFT);
    lblImage.addMouseMotionListener(new seisPlotPanel_MouseMotionListener());

    this.add(new JScrollPane(lblImage), BorderLayout.CENTER);

    // This first draw runs before any setData, so every limit is still 0.0 and no curve is drawn.
    // tsStart, tsEnd and iSelected must already be non-null.
    refresh();
  }

  //--------------------------------------
  public class seisPlotPanel_MouseMotionListener extends MouseMotionAdapter {
    public void mouseMoved(MouseEvent e) {
      showValues(e.getY());
    }
  }

  //--------------------------------------
  public void close() {
    // Tells the control frame that the plot is gone.
    if (notifier != null) notifier.notifyObservers(new String("Plot Closed"));
    notifier = null;
    stCMN = null;
    txtPT = null;
    stData = null;
    image = null;
  }

  //--------------------------------------
  private int getY(long lTime) {
    // Maps a time to an image row below the title band. At 60000 ms per 100 pixels, a sample 30 s
    // after the start lands 30000 * 100 / 60000 = 50 pixels below PLOT_TITLES. Multiplying before
    // dividing keeps the sub-step precision.
    return seisTracksStruct.PLOT_TITLES
           + (int) ((lTime - tsStart.getTime()) * 100 / seisTracksStruct.SCALE[iScale]);
  }

  //--------------------------------------
  public void refresh() {
    int iColumn = 0;
    int iWidth = seisTracksStruct.TIME_TRACK;
    // The +1 makes the row of the last time itself fall inside the image.
    int iHeight = getY(tsEnd.getTime()) + 1;

    this.setCursor(wait);

    for (int i = 0; i < seisTracksStruct.TOTAL_TRACKS; i++) {
      // Only shown tracks get a column: three shown tracks give TIME_TRACK + 3 * iTrackWidth.
      if (iSelected[i] != seisTracksStruct._NONE) iWidth += iTrackWidth;
    }

    image = new BufferedImage(iWidth, iHeight, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    FontMetrics fm = g.getFontMetrics();

    g.setColor(Color.black);
    g.fillRect(0, 0, iWidth, iHeight);

    // TIME TRACK: one clock time every 100 pixels
    for (long lTime = tsStart.getTime(); lTime <= tsEnd.getTime(); lTime += seisTracksStruct.SCALE[iScale]) {
      // Each step of SCALE[iScale] ms maps to exactly 100 pixels through getY. The last line is
      // the last step at or before tsEnd.
      int iY = getY(lTime);
      g.setColor(Color.darkGray);
      g.drawLine(0, iY, iWidth, iY);
      g.setColor(Color.white);
      g.drawString(pFormat.format(new Timestamp(lTime)), 5, iY + fm.getAscent());
    }

    for (int i = 0; i < seisTracksStruct.TOTAL_TRACKS; i++) {
      if (iSelected[i] != seisTracksStruct._NONE) {
        // iColumn counts only shown tracks, so a hidden track leaves no gap.
        int iX = seisTracksStruct.TIME_TRACK + iColumn * iTrackWidth;
        // The minimum and maximum sit five pixels above the title band, under a rule one text line
        // higher.
        int iTitle = seisTracksStruct.PLOT_TITLES - 5;
        String sMin = new String("" + Math.round(dLimits[i][0] * 100) / 100.0);
        String sMax = new String("" + Math.round(dLimits[i][1] * 100) / 100.0);
        Color color = new Color(seisTracksStruct.COLORS[i][0],
                                seisTracksStruct.COLORS[i][1],
                                seisTracksStruct.COLORS[i][2]);
        iColumn++;

        g.setColor(Color.gray);
        g.drawRect(iX, 0, iTrackWidth, iHeight - 1);
        g.drawLine(iX, seisTracksStruct.PLOT_TITLES, iX + iTrackWidth, seisTracksStruct.PLOT_TITLES);

        // TITLE AND LIMITS
        g.setColor(color);
        g.drawString(seisTracksStruct.SEIS_TRACK_DESC[i], iX + 5, seisTracksStruct.LABELSTART);
        g.drawString(seisStandardTools.CURVES[i][0] + " (" + seisStandardTools.CURVES[i][2] + ")",
                     iX + 5, seisTracksStruct.LABELSTART + fm.getHeight());
        g.drawLine(iX + 5, iTitle - fm.getHeight(), iX + iTrackWidth - 5, iTitle - fm.getHeight());
        g.drawString(sMin, iX + 5, iTitle);
        // Right-aligns the maximum inside the column's 5-pixel margin.
        g.drawString(sMax, iX + iTrackWidth - 5 - fm.stringWidth(sMax), iTitle);

        // CURVE between its limits
        seisStruct st = stData[i];
        if (st != null) {
          int[] iXs = new int[st.iRows];
          int[] iYs = new int[st.iRows];
          // Equal limits would divide by zero, so a range of 1 is used and a flat track still
          // draws.
          double dRange = (dLimits[i][1] != dLimits[i][0]) ? dLimits[i][1] - dLimits[i][0] : 1.0;

          for (int j = 0; j < st.iRows; j++) {
            // Limits 0..29 in a 200-pixel column put the value 15 at (int)(15 * 200 / 29) = 103
            // pixels right of iX. Values outside the limits land outside the column and are cut by
            // the clip below.
            iXs[j] = iX + (int) ((st.data[j] - dLimits[i][0]) * iTrackWidth / dRange);
            iYs[j] = getY(st.ts[j].getTime());
          }
          // The clip keeps the curve inside its own column and below the titles; the +1 includes
          // the column's right border.
          g.setClip(iX, seisTracksStruct.PLOT_TITLES, iTrackWidth + 1, iHeight);
          g.drawPolyline(iXs, iYs, st.iRows);
          // The clip is lifted so that the next column's titles and frame are drawn in full.
          g.setClip(null);
        }
      }
    }
    g.dispose();

    // A new icon is set, not the old one repainted, and revalidate lets the scroll pane take up a
    // changed image size.
    lblImage.setIcon(new ImageIcon(image));
    lblImage.revalidate();
    lblImage.repaint();

    this.setCursor(normal);
  }

  //--------------------------------------
  private void showValues(int iY) {
    // Above the title band there is no time to show.
    if ((txtPT != null) && (iY >= seisTracksStruct.PLOT_TITLES)) {
      // The reverse of getY: 25 pixels at 60000 ms per 100 pixels is 15000 ms after tsStart. The
      // cast to long comes before the multiply, so large offsets do not overflow int.
      long lTime = tsStart.getTime()
                   + (long) (iY - seisTracksStruct.PLOT_TITLES) * seisTracksStruct.SCALE[iScale] / 100;
      String sText = new String(pFormat.format(new Timestamp(lTime)));

      for (int i = 0; i < seisTracksStruct.TOTAL_TRACKS; i++) {
        seisStruct st = stData[i];
        if ((iSelected[i] != seisTracksStruct._NONE) && (st != null)) {
          // The sample at or just after the pointer's time, or the last one.
          int iRow = Arrays.binarySearch(st.ts, 0, st.iRows, new Timestamp(lTime));
          // binarySearch needs st.ts ascending over rows 0..iRows-1. A miss returns -(insertion
          // point) - 1, so -iRow - 1 is the first later sample, clamped to the last row when the
          // pointer lies past the end.
          if (iRow < 0) iRow = Math.min(-iRow - 1, st.iRows - 1);
          sText = sText + " " + seisStandardTools.CURVES[i][0] + "=" + Math.round(st.data[iRow] * 100) / 100.0;
        }
      }
      txtPT.setText(sText);
      // Putting the caret at 0 keeps the time at the start visible when the text is wider than the
      // field.
      txtPT.setCaretPosition(0);
    }
  }

  //--------------------------------------
  public int getPlotWidth() {
    // The image always exists after the constructor's refresh, so these report the size of the
    // last redraw.
    return image.getWidth();
  }

  //--------------------------------------
  public int getPlotHeight() {
    return image.getHeight();
  }

  //--------------------------------------
  public BufferedImage getImage() {
    return image;
  }

  //--------------------------------------
  public void setObservable(Observable pObservable) {
    this.notifier = pObservable;
  }

  //--------------------------------------
  public void setTextfield(JTextField txtPT) {
    this.txtPT = txtPT;
  }

  //--------------------------------------
  public void setScale(int iScale, Timestamp tsStart, Timestamp tsEnd) {
    this.iScale = iScale;
    this.tsStart = tsStart;
    this.tsEnd = tsEnd;
    refresh();
  }

  //--------------------------------------
  public void setSelected(int[] iWaveTypes) {
    this.iSelected = iWaveTypes;
    refresh();
  }

  //--------------------------------------
  public void setLimits(int iIndex, double dMin, double dMax) {
    dLimits[iIndex][0] = dMin;
    dLimits[iIndex][1] = dMax;
    refresh();
  }

  //--------------------------------------
  public void setData(int iIndex, seisStruct pSeisData) {
    // The track is kept by reference; a later change to its samples shows up at the next refresh.
    stData[iIndex] = pSeisData;
    // Limits start at the track's own minimum and maximum.
    setLimits(iIndex, pSeisData.dMinimum, pSeisData.dMaximum);
  }
}
