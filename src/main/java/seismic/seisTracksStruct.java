/*
 * Constant tables for plot tracks, data sources, track types and time scales, with int constants
 * that name row and column positions in those tables. Each TOTAL_ count matches the number of rows
 * in its table: 3 for SOURCE, TYPE and TRACK, and 4 for TRACKS_DESC.
 */
package seismic;

public class seisTracksStruct {
  public static final int PLOT_TITLES = 100;
  public static final int TIME_TRACK = 100;
  public static final int LABELSTART = 25;

  public static final int _SRC_SEISMIC = 0;
  public static final int _SRC_SS = 1;
  public static final int _SRC_WAVELET = 2;

  public static final int _SRC_ID = 0;
  public static final int _SRC_COLUMN = 1;
  public static final int TOTAL_SOURCES = 3;

  public static final String[][] SOURCE = {
    {"SEIS", "Digital LAS File Curve Data"},				     // 0 _SRC_SEISMIC
    {"SS", "Synthetic Seismic"},// 1 _SRC_SS
    {"WAVE", "Wavelet"}// 2 _SRC_WAVELET
  };

  /**
   * Three rows of three values, each from 0 to 255; the last two rows are identical.
   */
  public static final int[][] COLORS = {
    {204, 255, 153},
	{0, 255, 100},
	{0, 255, 100}
  };

  public static final String ICON = "ICON";

  public static final int TOTAL_TYPES = 3;
  public static final String[][] TYPE = {
    {"SEIS",  "Seismic Data Track Format",		  "200"},   // 0
    {"SS", "Synthetic Seismic Plot Track Format",	 "100"}, // 1
    {"WAVE", "Wavelet Plot Track Format",	 "100"} // 2
  };

  /**
   * TRACKS_DESC has four rows, one more than TYPE, because it adds the CL entry.
   */
  public static final int TOTAL_TRACKS_DESC = 4;
  public static final String[][] TRACKS_DESC = {
    {"SEIS", "Seismic Curve Format"},				  // 0
    {"CL", "Color Image Track Curve Format"},// 1
    {"SS", "Synthetic Seismic"},// 2
    {"WAVE", "Wavelet"}// 3
  };

  public static final int SCALE_1 = 0;
  public static final int SCALE_2 = 1;
  public static final int SCALE_5 = 2;
  public static final int SCALE_15 = 3;
  public static final int SCALE_30 = 4;
  public static final int SCALE_60 = 5;
  public static final int SCALE_120 = 6;
  /**
   * Each value is 60000 times the number in the matching SCALE_ name; e.g. SCALE_15 is index 3,
   * and SCALE[3] is 900000.
   */
  public static final int[] SCALE = {
    60000,
	120000,
    300000,
	900000,
	1800000,
	3600000,
	7200000
  };

  /**
   * -1 is outside every table index; SEIS_TRACK uses it for its empty cells.
   */
  public static final int _NONE = -1;
  /**
   * These row indices follow the order of TRACK and SEIS_TRACK_DESC, and TOTAL_TRACKS is their row
   * count.
   */
  public static final int _SEISMIC = 0;
  public static final int _SEISMIC_AVG = 1;
  public static final int _SEISMIC_MAG = 2;
  public static final int TOTAL_TRACKS = 3;

  /**
   * Column positions within a TRACK row; e.g. TRACK[_SEISMIC_AVG][_DESCRIPTION] is Avg Seismic
   * Wave, and _STATUS selects YES.
   */
  public static final int _GROUP = 0;
  public static final int _SOURCE = 1;
  public static final int _TYPE = 2;
  public static final int _DESCRIPTION = 3;
  public static final int _STATUS = 4;

  // ORDER AND COLUMNS MUST MATCH SEIS_TRACK_DESC
  public static final String[][] TRACK = {
    {"SEIS", "SEIS", "SEIS", "Seismic Wave",  "YES"},  // 0   _SEISMIC    SEIS_TRACK_DESC
    {"SEIS", "SEIS", "SEIS", "Avg Seismic Wave",  "YES"},  // 1   _SEISMIC_AVG    SEIS_TRACK_DESC
    {"SEIS", "SEIS", "SEIS", "Wave Envelope",  "YES"}  // 2   _SEISMIC_MAG    SEIS_TRACK_DESC
  };

  // ORDER MUST MATCH THE _SEISMIC TRACK INDICES
  public static final String[] SEIS_TRACK_DESC = {
  	"Seismic Wave",                                   // _SEISMIC   
    "Avg Seismic Wave",                               // _SEISMIC_AVG  
    "Wave Envelope"                                   // _SEISMIC_MAG  
  };

  // TRACK To COLUMN Index Mapping
  public static final int _SEIS = 0;
  /**
   * _AVG and _MAG have the same values as _SEISMIC_AVG and _SEISMIC_MAG, so both sets index the
   * same rows.
   */
  public static final int _AVG = 1;
  public static final int _MAG = 2;

  /**
   * Row i holds its own index on the diagonal and _NONE elsewhere. Each row is five wide, the same
   * width as a TRACK row.
   */
  public static final int[][] SEIS_TRACK = {
    {_SEIS,  _NONE,   _NONE,    _NONE,  _NONE},  // 0   _SEIS
    {_NONE, _AVG,   _NONE,    _NONE,  _NONE},  // 1   _AVG
    {_NONE, _NONE, _MAG,    _NONE,  _NONE}  // 2   _MAG
  };

  public seisTracksStruct() {}
}
