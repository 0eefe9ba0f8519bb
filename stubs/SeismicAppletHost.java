/*
 * Stand-in for the applet's host, a browser's Java plug-in, which cannot be had here. It does the
 * host's part and no more: it gives Seismic an AppletStub and AppletContext (the code base is the
 * folder that holds images/, the parameter sKID is the first argument, getImage loads through the
 * Toolkit), puts the applet in a window and calls init() then start().
 * Run: java -cp target/classes:<seisFile class path> stubs/SeismicAppletHost.java [sKID]
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JFrame;

public class SeismicAppletHost implements AppletStub, AppletContext {
  private URL urlCodeBase = null;
  private String sKID = null;
  private Applet applet = null;

  public static void main(String[] args) throws Exception {
    SeismicAppletHost host = new SeismicAppletHost();
    host.urlCodeBase = new URL(Seismic.class.getClassLoader().getResource("images"), ".");
    host.sKID = (args.length > 0) ? args[0] : null;
    host.applet = new Seismic();
    host.applet.setStub(host);

    JFrame frame = new JFrame("Seismic");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(host.applet);
    frame.setSize(300, 300);
    host.applet.init();
    host.applet.start();
    frame.setVisible(true);
  }

  /* AppletStub */
  public boolean isActive() { return true; }
  public URL getDocumentBase() { return urlCodeBase; }
  public URL getCodeBase() { return urlCodeBase; }
  public String getParameter(String name) { return "sKID".equals(name) ? sKID : null; }
  public AppletContext getAppletContext() { return this; }
  public void appletResize(int width, int height) {}

  /* AppletContext */
  public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
  public AudioClip getAudioClip(URL url) { return null; }
  public Applet getApplet(String name) { return null; }
  public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singletonList(applet)); }
  public void showDocument(URL url) {}
  public void showDocument(URL url, String target) {}
  public void showStatus(String status) {}
  public void setStream(String key, InputStream stream) {}
  public InputStream getStream(String key) { return null; }
  public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
