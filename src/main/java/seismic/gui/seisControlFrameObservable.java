/*
 * Calls setChanged before each notify, so every notifyObservers(x) call reaches the registered
 * observers.
 */
package seismic.gui;

import java.util.Observable;

class seisControlFrameObservable extends Observable {
  //constructor
  public seisControlFrameObservable() {}

  public void notifyObservers(Object x) {
    setChanged();
    super.notifyObservers(x);
  }
}
