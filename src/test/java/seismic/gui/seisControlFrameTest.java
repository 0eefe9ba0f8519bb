/*
 * Drives seisControlFrame with a 30-sample ramp and checks the plot it opens by counting pixels of
 * each track's colour in the rendered image. Pointer readouts are checked through synthetic mouse
 * events, and the limit fields through action and focus events. Every test closes the control
 * frame afterward, which also closes any plot it opened.
 */
package seismic.gui;

import static org.junit.Assert.*;

import cmn.cmnStruct;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import seismic.seisStruct;
import seismic.seisTracksStruct;

public class seisControlFrameTest {
  private seisControlFrame control = null;

  /** 30 samples a second apart rising 0, 1, ... 29. */
  static seisStruct ramp() {
    // dMinimum is left at its default of 0.0, which equals the ramp's first sample.
    seisStruct st = new seisStruct();
    st.iRows = 30;
    st.ts = new Timestamp[st.iRows];
    st.data = new double[st.iRows];
    for (int i = 0; i < st.iRows; i++) {
      st.ts[i] = new Timestamp(Timestamp.valueOf("2026-12-01 10:00:00").getTime() + i * 1000L);
      st.data[i] = i;
    }
    st.tsStart = st.ts[0];
    st.tsEnd = st.ts[st.iRows - 1];
    st.dMaximum = st.iRows - 1;
    return st;
  }

  /**
   * Depth-first in component order, so text fields come back in layout order: the six limit
   * fields, then the pointer field at index 6.
   */
  public static <T extends Component> List<T> all(Container c, Class<T> type) {
    List<T> list = new ArrayList<T>();
    for (Component comp : c.getComponents()) {
      if (type.isInstance(comp)) list.add(type.cast(comp));
      if (comp instanceof Container) list.addAll(all((Container) comp, type));
    }
    return list;
  }

  public static AbstractButton button(Container c, String sText) {
    // Matches the exact text, so an empty string finds a button with no text.
    for (AbstractButton b : all(c, AbstractButton.class)) if (b.getText().equals(sText)) return b;
    return null;
  }

  static seisPlotFrame plotFrame() {
    for (Frame f : Frame.getFrames()) if (f instanceof seisPlotFrame && f.isDisplayable()) return (seisPlotFrame) f;
    return null;
  }

  /** Pixels of track iTrack's colour below the title band in the iColumn-th shown track. */
  static int curve(BufferedImage image, int iColumn, int iTrack, int iFromX, int iToX) {
    // The colour is packed as 0xRRGGBB, and getRGB's alpha byte is masked off before comparing.
    int[] rgb = seisTracksStruct.COLORS[iTrack];
    int iColor = (rgb[0] << 16) | (rgb[1] << 8) | rgb[2];
    // Assumes each track column is 200 pixels wide.
    int iX = seisTracksStruct.TIME_TRACK + iColumn * 200;
    int iCount = 0;
    for (int x = iX + iFromX; x < iX + iToX; x++) {
      for (int y = seisTracksStruct.PLOT_TITLES + 1; y < image.getHeight(); y++) {
        if ((image.getRGB(x, y) & 0xFFFFFF) == iColor) iCount++;
      }
    }
    return iCount;
  }

  @After
  public void close() {
    // Closing the control frame also closes the plot window it opened.
    if (control != null) control.close();
  }

  @Test
  public void continueOpensThePlotOfTheThreeTracksAndClosingItClosesBoth() {
    control = new seisControlFrame(new cmnStruct());
    control.setData(ramp());
    seisPlotFrame plot = plotFrame();

    BufferedImage image = plot.getImage();
    assertEquals(seisTracksStruct.TIME_TRACK + 3 * 200, image.getWidth());
    // Each of the three columns must hold more than 20 pixels of its own track's colour.
    for (int i = 0; i < 3; i++) assertTrue(curve(image, i, i, 1, 200) > 20);

    // Closing the plot window must close the control frame too, through the "Plot Closed" notice.
    plot.dispatchEvent(new WindowEvent(plot, WindowEvent.WINDOW_CLOSING));
    assertFalse(plot.isDisplayable());
    assertFalse(control.isDisplayable());
  }

  @Test
  public void averageAndEnvelopeAreCentredMovingAveragesShownUnderThePointer() {
    control = new seisControlFrame(new cmnStruct());
    seisStruct st = ramp();
    control.setData(st);
    List<JTextField> fields = all(control, JTextField.class);
    JLabel lbl = all(plotFrame(), JLabel.class).get(0);
    String sStart = new SimpleDateFormat("HH:mm:ss").format(st.tsStart);

    // limits: AVG 0..5 at the start and 24..29 at the end; MAG |10..20 - 14.5| and |0..5 - 14.5|
    String[] sLimits = {"0.0", "29.0", "2.5", "26.5", "2.77", "12.0"};
    // Envelope worked: the mean is 14.5, and at row 14 the window 9..19 gives deviations summing
    // to 30.5, so 30.5 / 11 = 2.77.
    for (int i = 0; i < 6; i++) assertEquals(sLimits[i], fields.get(i).getText());

    // the pointer at the top of the plot, then 25 pixels (15 seconds) down at 1 minute per 100 pixels
    lbl.dispatchEvent(new MouseEvent(lbl, MouseEvent.MOUSE_MOVED, 0, 0, 250, seisTracksStruct.PLOT_TITLES, 0, false));
    // At the top row the time is tsStart and every track reads row 0; 12.0 is 72 / 6 over rows
    // 0..5.
    assertEquals(sStart + " SEIS=0.0 AVG=2.5 MAG=12.0", fields.get(6).getText());
    lbl.dispatchEvent(new MouseEvent(lbl, MouseEvent.MOUSE_MOVED, 0, 0, 250, seisTracksStruct.PLOT_TITLES + 25, 0, false));
    // 25 pixels is 15000 ms, so row 15. Its window 10..20 averages to 15.0, and its absolute
    // deviations from 14.5 sum to 30.5, giving 2.77.
    assertTrue(fields.get(6).getText().endsWith(":15 SEIS=15.0 AVG=15.0 MAG=2.77"));
  }

  @Test
  public void scaleTracksAndLimitsRedrawThePlot() {
    control = new seisControlFrame(new cmnStruct());
    control.setData(ramp());
    seisPlotFrame plot = plotFrame();
    // The 29000 ms span maps to 48 pixels at 1 minute per 100 pixels, and to 9 pixels at 5
    // minutes.
    assertEquals(seisTracksStruct.PLOT_TITLES + 29000 * 100 / 60000 + 1, plot.getPlotHeight());

    button(control, "5 Min").doClick();
    assertEquals(seisTracksStruct.PLOT_TITLES + 29000 * 100 / 300000 + 1, plot.getPlotHeight());
    button(control, "1 Min").doClick();

    button(control, "Avg Seismic Wave").doClick();
    // Unchecking the average leaves two columns, with the envelope moving into the second.
    assertEquals(seisTracksStruct.TIME_TRACK + 2 * 200, plot.getPlotWidth());
    assertTrue(curve(plot.getImage(), 1, seisTracksStruct._SEISMIC_MAG, 1, 200) > 20);

    // Seismic Wave's limits: a non-number is refused, a number (on focus lost too) redraws it
    List<JTextField> fields = all(control, JTextField.class);
    JTextField txtMin = fields.get(0);
    JTextField txtMax = fields.get(1);
    txtMin.setText("abc");
    // postActionEvent runs the field's action listeners just as pressing Enter would.
    txtMin.postActionEvent();
    assertEquals("0.0", txtMin.getText());
    // With limits 0..29 the ramp's top values still reach the right part of the column.
    assertTrue(curve(plot.getImage(), 0, seisTracksStruct._SEISMIC, 150, 200) > 0);
    txtMax.setText("290");
    for (FocusListener l : txtMax.getFocusListeners()) {
      // Calls the adapter's focusLost directly, so no real focus change is needed.
      if (l instanceof seisControlFrameFocusAdapter) l.focusLost(new FocusEvent(txtMax, FocusEvent.FOCUS_LOST));
    }
    // A maximum of 290 puts the value 29 at 29 * 200 / 290 = 20 pixels, so the whole curve stays
    // left of x = 30.
    assertEquals(0, curve(plot.getImage(), 0, seisTracksStruct._SEISMIC, 30, 200));
    assertTrue(curve(plot.getImage(), 0, seisTracksStruct._SEISMIC, 1, 30) > 20);

    control.close();
    assertFalse(plot.isDisplayable());
  }
}
