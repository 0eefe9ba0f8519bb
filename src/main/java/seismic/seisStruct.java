/*
 * Holds one seismic trace: network, station, location and channel labels, start and end times,
 * value extremes, and iRows paired time and value samples.
 */
package seismic;

import java.sql.Timestamp;

public class seisStruct {
  public String		network = new String("");
  public String		station = new String("");
  public String		location = new String("");
  public String		channel = new String("");

  public Timestamp	tsStart	= null;
  public Timestamp	tsEnd		= null;
  public double		dMaximum	= 0;
  public double		dMinimum	= 0;

  public int   		iRows 	= 0;
  public Timestamp[]	ts		= null;
  public double[]		data	= null;

  public seisStruct() {}

  /**
   * Clears the labels, times and sample arrays and sets iRows to zero; dMaximum and dMinimum keep
   * their values.
   */
  public void delete() {
    network	= null;
    station	= null;
    location	= null;
    channel	= null;

    tsStart	= null;
    tsEnd		= null;

    iRows 	= 0;

    ts		= null;
    data	= null;
  }
}
