/*
 * Makes every notifyObservers call reach observers by first setting the changed flag, which
 * Observable requires before notifying.
 */
package seismic.gui;

import java.util.Observable;

class seisStartFrameObservable extends Observable {

public void notifyObservers(Object arg) {

  setChanged();

  super.notifyObservers(arg);

} /* notifyObservers(Object) */
/*---------------------------------------------------------------------------*/

} /* Class seisStartFrameObservable */
