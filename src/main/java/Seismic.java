/*
 * Starts the seismic tool either as an applet in a browser or as a desktop program through main,
 * and in both cases builds a seisStartAppPanel around one shared cmnStruct. main sets isStandalone
 * and the default key before calling init, so getParameter reads system properties and jbInit
 * takes the desktop branch. In applet mode the panel fills the applet; in desktop mode it sits in
 * its own centred, fixed-size JFrame.
 */
import cmn.cmnStruct;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import seismic.gui.seisStartAppPanel;
import seismic.seisStruct;

import util.utilFileIO;

public class Seismic extends Applet {
  private utilFileIO pIO = null;
  private String sOut = new String("");
  private String sPath = new String(".");
  private cmnStruct stCMN = new cmnStruct();
  private seisStruct st = null;
  private boolean isStandalone = false;
  private String sKID = new String("0");
  private String sKID_Standalone = new String("0");

  /**
   * Desktop mode looks the key up as a system property, and applet mode uses the applet parameter
   * when it is present; both return def when nothing is found.
   */
  public String getParameter(String key, String def) {
    return isStandalone ? System.getProperty(key, def) : (getParameter(key) != null ? getParameter(key) : def);
  }

  /**Initialize the applet*/
  public void init() {
    try {
      sKID = getParameter("sKID", sKID_Standalone);

      // A literal undefined is treated as no key and mapped back to 0.
      if (sKID.equals("undefined"))sKID = new String("0");
    } catch(Exception e) {
      e.printStackTrace();
    }
    try {
      // This call has its own try, so a failure while reading the key still lets the interface be
      // built.
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }
  /**Component initialization*/
  private void jbInit() throws Exception  {
    stCMN.bStandalone = isStandalone;

    if (!isStandalone) {
      stCMN.urlDirCodeBase = getCodeBase();
      stCMN.appletContext = getAppletContext();
      stCMN.pIcon = getImage(getCodeBase(),cmnStruct.ICON);
      stCMN.pIcon2 = getImage(getCodeBase(),cmnStruct.ICON2);
    }
    else {
      // With no applet code base, the root and the images folder found by the class loader are
      // used instead.
      stCMN.urlDirCodeBase = this.getClass().getClassLoader().getResource(".");
      sPath = this.getClass().getClassLoader().getResource("images").toString();
      stCMN.sImagePath = new String(sPath);

      try {
        URL url = new URL(sPath + "/kgsSm.png");

        stCMN.pIcon = Toolkit.getDefaultToolkit().getImage(url);

        url = new URL(sPath + "/kgsSm2.png");
        stCMN.pIcon2 = Toolkit.getDefaultToolkit().getImage(url);
      }
      catch (MalformedURLException e) {
        e.printStackTrace();
        String sMsg = new String("IO(): \n" + e.getMessage()
                   + "\nCouldn't create image: "
                   + sPath + "\\kgsSm.gif");
        JOptionPane.showMessageDialog(null, sMsg, "ERROR", JOptionPane.ERROR_MESSAGE);
      }
    }

    // Runs in both modes; in applet mode this is the only place sImagePath is set.
    sPath = this.getClass().getClassLoader().getResource("images").toString();
    stCMN.sImagePath = new String(sPath);

    if (!isStandalone) {
      seisStartAppPanel panel = new seisStartAppPanel(null, stCMN);
      setLayout(new BorderLayout());
      add(panel, BorderLayout.CENTER);
    }
    else {
      JFrame frame = new JFrame();
      frame.setTitle("SELECT");

      seisStartAppPanel panel = new seisStartAppPanel(frame, stCMN);
      frame.getContentPane().add(panel, null);

      frame.setSize(300,300);
      Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
      // Centres the frame: on a 1920 by 1080 screen the 300 by 300 frame lands at (810, 390).
      frame.setLocation((d.width - frame.getSize().width) / 2, (d.height - frame.getSize().height) / 2);

      frame.setResizable(false);
      frame.setVisible(true);
    }
  }
  /**Start the applet*/
  public void start() {}
  /**Stop the applet*/
  public void stop() {}
  /**Destroy the applet*/
  public void destroy() {}
  /**Get Applet information*/
  public String getAppletInfo() {
    return "Digitize E-Logs";
  }
  /**Get parameter info*/
  public String[][] getParameterInfo() {
    // 1. NAME, 2. TYPE, 3. DESCRI
    String pinfo[][] =
      { {"sKID", "String", "User Primary Key"}
       };
    return pinfo;
  }
  /**For Stand Alone application*/
  public static void main(String[] args) {
    Seismic application = new Seismic();
    // Must be set before init so getParameter and jbInit take the desktop paths.
    application.isStandalone = true;
    application.sKID_Standalone = new String("0");

    if (args.length > 0) {
      // The first argument becomes the default key; a sKID system property still overrides it.
      application.sKID_Standalone = new String(args[0]);
    }
    application.init();
    application.start();
  }
}
