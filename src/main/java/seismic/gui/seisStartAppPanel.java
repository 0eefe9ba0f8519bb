/*
 * Builds the launch panel: a large image button labelled Enter that opens a fresh seisStartFrame
 * on each click, plus an Exit button that is shown only when a parent frame is supplied. At most
 * one frame stays referenced, because each click closes the previous one before opening the next.
 * close() tears down that frame and, when a parent exists, disposes the parent and ends the JVM.
 */
package seismic.gui;

import cmn.cmnStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class seisStartAppPanel extends JPanel implements ActionListener {
  private JFrame              parent = null;
  private cmnStruct           stCMN = null;
  /**
   * Window opened by the most recent Enter click; it is replaced on each click and closed by
   * close().
   */
  private seisStartFrame      frame = null;
  private JButton             btn = null;
  private JButton             btnExit = new JButton();

  public seisStartAppPanel(JFrame apr, cmnStruct cmn) {
    try {
      parent = apr;
      stCMN = cmn;
      // An exception while building components is printed and swallowed, so the panel may be left
      // partly built.
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Component initialization.
   *
   * @throws java.lang.Exception
   */
  private void jbInit() throws Exception  {
    JPanel panel = new JPanel();
    JPanel pCR = new JPanel();
    JLabel lbl = new JLabel();

    this.setLayout(new BorderLayout());
    this.setBackground(Color.white);

    /* Center panel */
    panel.setLayout(new BorderLayout());
    panel.setBackground(Color.white);
    btn = new JButton(createImageIcon(cmnStruct.SEISMIC_APP));
    btn.setBackground(Color.white);
    btn.addActionListener(this);
    lbl.setHorizontalAlignment(SwingConstants.CENTER);
    lbl.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
    lbl.setBackground(Color.white);
    lbl.setText("Enter");

    /* South panel */
    pCR.setLayout(new GridLayout());
    pCR.setBackground(Color.white);
    btnExit.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
    btnExit.setText("Exit");
    btnExit.addActionListener(this);

    this.add(panel, BorderLayout.CENTER);
    panel.add(btn, BorderLayout.CENTER);
    panel.add(lbl, BorderLayout.SOUTH);
    // Without a parent window there is nothing to dispose, so the Exit button is left out of the
    // layout.
    if(parent != null) {
      this.add(pCR, BorderLayout.SOUTH);
      pCR.add(btnExit, null);
    }

} /* jbInit */
/*---------------------------------------------------------------------------*/
/** Returns an ImageIcon, or null if the path was invalid. */
  protected ImageIcon createImageIcon(String path) {
    // Looks the path up relative to this class on the classpath; a missing resource yields a null
    // icon, and the button then shows no image.
    java.net.URL imgURL = getClass().getResource(path);
    ImageIcon ic = null;
    if (imgURL != null) {
      ic = new ImageIcon(imgURL);
    } else {
      System.err.println("Couldn't find file: " + path);
    }
    return ic;
  }
  
  public void close() {
    stCMN = null;

    if(frame != null) frame.close();

    frame = null;
    btn = null;
    btnExit = null;
    if(parent != null) {
      parent.dispose();
      parent = null;
      // This ends the whole application, so it runs only when the panel has a parent window.
      System.exit(0);
    }
  } /* Close() */
/*---------------------------------------------------------------------------*/
  @Override
  public void actionPerformed(ActionEvent e) {
    if(e.getSource() == btn) {
      if(frame != null) frame.close();
      frame = null;
      frame = new seisStartFrame(stCMN);
    }

    if(e.getSource() == btnExit) close();

  } /* actionPerformed(ActionEvent) */
/*---------------------------------------------------------------------------*/
} /* Class seisStartAppPanel */
