/*
 * Holds settings shared across the program: fixed server and image path constants, plus mutable
 * fields such as the code base, applet context, image path and the two icons that the entry point
 * fills in before it builds the start panel.
 */
package cmn;

import java.applet.AppletContext;
import java.awt.Image;
import java.net.URL;

public class cmnStruct {
  public static final String KGS = "http://www.survey.example";
  public static final String CO2 = KGS + "/PRS/Ozark/";
  public static final String STRAT = KGS + "/stratigraphic/";
  public static final String IQSTRAT_BASE = STRAT + "IQSTRAT/";

  public static final String PLSQL = "http://db.survey.example/ords/";
  public static final String PLSQL_USER = PLSQL + "iqstrat.";

  /**
   * These are relative paths, resolved against the code base by getImage in applet mode.
   */
  public static final String ICON = "images/kgsSm.png";
  public static final String ICON2 = "images/kgsSm2.png";
  public static final String SEISMIC_APP = "/images/waves.png";
  public static final String WAVE_ICON = "/images/wave_icon.png";

  public int iServerUsed;
  public boolean bStandalone;
  public URL urlDirCodeBase;
  public AppletContext appletContext;

  public String sPath;    // full path without the file name
  public String sImagePath;
  public String sGEMINI;

  public ClassLoader cl;
  public Image pIcon = null;
  public Image pIcon2 = null;

  public cmnStruct() {}
}
