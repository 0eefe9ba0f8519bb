/*
 * Forwards each focus-lost event to the seisControlFrame it was built with, whose own focusLost
 * method then handles it.
 */
package seismic.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// CLASS TO PROCESS FOCUS CHANGE EVENTS

class seisControlFrameFocusAdapter extends FocusAdapter {
  seisControlFrame adaptee;

  seisControlFrameFocusAdapter(seisControlFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void focusLost(FocusEvent e) {
    adaptee.focusLost(e);
  }
}
