/*
 * Copies seismic data: a list is copied into a new list that holds the same DataRecord objects,
 * and a seisStruct trace is copied in full.
 */
package seismic;

import edu.sc.seis.seisFile.mseed.DataRecord;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class seisUtility {
	/**
	 * Copies only the references, so both lists share the same records; a null input gives an
	 * empty list, not null.
	 */
	public static List<DataRecord> copyList(List<DataRecord> oldList) {
		List<DataRecord> newList = new ArrayList<DataRecord>();
        
        if (oldList != null) {
		    Iterator<DataRecord> it = oldList.iterator();
        
		    while (it.hasNext()) {
			    newList.add(it.next());
		    }
        }
		return newList;
    }

    public static seisStruct copyData(seisStruct stOld) {
        seisStruct stNew = null;

        if (stOld != null) {
            // CREATE NEW
            stNew = new seisStruct();

            stNew.network = new String(stOld.network);
            stNew.station = new String(stOld.station);
            stNew.location = new String(stOld.location);
            stNew.channel = new String(stOld.channel);
        
            // New Timestamp objects are built from the millisecond values, so changing the copy's
            // times leaves the original alone; tsStart and tsEnd must be non-null.
            stNew.tsStart = new Timestamp(stOld.tsStart.getTime());
            stNew.tsEnd = new Timestamp(stOld.tsEnd.getTime());
            stNew.dMaximum = stOld.dMaximum;
            stNew.dMinimum = stOld.dMinimum;

            stNew.iRows = stOld.iRows;
            // The arrays are sized by iRows, not by the lengths of the source arrays, so the
            // source ts and data must hold at least iRows entries; with iRows 0 both copies are
            // empty arrays.
            stNew.ts = new Timestamp[stNew.iRows];
            stNew.data = new double[stNew.iRows];

            if (stNew.iRows > 0) {
                for (int i = 0; i < stNew.iRows; i++) {
                    stNew.ts[i] = new Timestamp(stOld.ts[i].getTime());
                    stNew.data[i] = stOld.data[i];
                }
            }
        }
        // Null when stOld is null.
        return stNew;
    }
}
