/*
 * Starts the program both as a standalone application and as an applet, then checks the windows
 * and buttons it shows. Components are found by window title and button text through helpers
 * shared with seisControlFrameTest.
 */
import static org.junit.Assert.*;
import static seismic.gui.seisControlFrameTest.button;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.lang.reflect.Proxy;
import java.net.URL;

import javax.swing.JButton;

import org.junit.Test;

public class SeismicTest {
  /**
   * Returns the first showing frame with exactly this title, or null, so a closed window is not
   * matched.
   */
  static Frame showing(String sTitle) {
    for (Frame f : Frame.getFrames()) if (f.isShowing() && sTitle.equals(f.getTitle())) return f;
    return null;
  }

  @Test
  public void standaloneStartOpensSelectAndTheImageOpensTheLoadWindow() {
    Seismic.main(new String[0]);
    Frame select = showing("SELECT");
    assertNotNull(select);
    assertNotNull(button(select, "Exit"));

    // The only button with empty text is the image button, and clicking it must open the load
    // window with Continue still disabled.
    JButton image = (JButton) button(select, "");
    assertNotNull(image.getIcon());
    image.doClick();
    Frame load = showing("Load MiniSeed File");
    assertNotNull(load);
    assertFalse(button(load, "Continue").isEnabled());
    assertTrue(button(load, "Clear").isEnabled());

    button(load, "Exit").doClick();
    assertFalse(load.isDisplayable());
    select.dispose();
  }

  @Test
  public void appletStartShowsThePanelWithoutExit() throws Exception {
    URL urlCodeBase = new URL(getClass().getClassLoader().getResource("images"), ".");
    Seismic applet = new Seismic();
    // One proxy serves as both applet stub and context. It answers getCodeBase with the folder
    // holding the images resource, getAppletContext with itself, and null to every other call.
    Object host = Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {AppletStub.class, AppletContext.class},
        (proxy, method, args) -> method.getName().equals("getCodeBase") ? urlCodeBase
                               : method.getName().equals("getAppletContext") ? proxy : null);
    applet.setStub((AppletStub) host);
    applet.init();

    // As an applet the program adds one component and no Exit button.
    assertEquals(1, applet.getComponentCount());
    assertNotNull(button(applet, ""));
    assertNull(button(applet, "Exit"));
  }
}
