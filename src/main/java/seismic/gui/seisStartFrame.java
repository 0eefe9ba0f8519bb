/*
 * Shows a window for loading one MiniSeed file: an icon button opens a file chooser, the chosen
 * file is read through seisReadMSeed, and its data is copied into stData. The file name then
 * appears in the upper table and the header in the centre table. Continue hands stData to a new
 * seisControlFrame, Clear discards the data and empties both tables, and Exit or closing the
 * window releases everything. After each button action, setButtons re-derives which buttons are
 * usable from the header table's row count, so the load button and Continue are never enabled
 * together.
 */
package seismic.gui;

import cmn.cmnStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

import seismic.io.seisReadMSeed;
import seismic.seisStruct;
import seismic.seisUtility;

public class seisStartFrame extends JFrame implements ActionListener, Observer {
  private cmnStruct           stCMN = null;

  /**
   * Observable registered with this frame as its observer, so update() receives whatever it
   * broadcasts.
   */
  private Observable          notifier = null;

  /**
   * Data read from the selected file, copied out of the reader before the reader is closed; it is
   * null until a file loads and again after Clear.
   */
  private seisStruct          stData = null;
  
  private seisHeaderTable     pTable = null;

  private seisFileListTable   pFTable = null;

  /**
   * Plot window created by Continue; each press closes the old one first, so only one is
   * referenced.
   */
  private seisControlFrame    control = null;
  
  private JButton             btnPC = null;
  private JButton             btnContinue = new JButton();
  private JButton             btnClear = new JButton();
  private JButton             btnExit = new JButton();  
  
  public seisStartFrame(cmnStruct cmn) {
    try {
      stCMN = cmn;
      jbInit();
      // This must follow jbInit, since it reads pTable and toggles buttons that jbInit creates.
      this.setButtons();
      this.addWindowListener(new seisStartFrame_WindowListener());
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  /*---------------------------------------------------------------------------*/
  private void jbInit() throws Exception  {
    JPanel pNorth = new JPanel();
    JPanel pCenter = new JPanel();
    JPanel pSouth = new JPanel();
    JPanel pList = new JPanel();
    JPanel pInput = new JPanel();
    JPanel panel = new JPanel();
    JScrollPane pSP = new JScrollPane();
    JScrollPane pSPf = new JScrollPane();
    TitledBorder pBorder = new TitledBorder(BorderFactory.createEmptyBorder(),"Read File");

    pBorder.setTitleJustification(TitledBorder.CENTER);
    pBorder.setTitleFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
    notifier = new seisStartFrameObservable();
    notifier.addObserver(this);
    this.setTitle("Load MiniSeed File");
    this.getContentPane().setLayout(new BorderLayout());
  /* North panel */
    pNorth.setLayout(new BorderLayout());
    // BorderLayout in the north slot stretches the width, so only the height of 120 matters; it
    // fixes the strip holding the load button and file list.
    pNorth.setPreferredSize(new Dimension(10, 120));

    pInput.setLayout(new BorderLayout());
    panel.setBorder(pBorder);
    btnPC = new JButton(createImageIcon(cmnStruct.WAVE_ICON));
    btnPC.setBackground(Color.white);
    btnPC.setPreferredSize(new Dimension(64, 64));
    btnPC.addActionListener(this);

    panel.add(btnPC, null);
    pInput.add(panel, BorderLayout.CENTER);
    
    pList.setLayout(new BorderLayout());
    pFTable = new seisFileListTable();
    pSPf = pFTable.getScrollPane();
    pList.add(pSPf, BorderLayout.CENTER);

    pNorth.add(pInput, BorderLayout.WEST);
    pNorth.add(pList, BorderLayout.CENTER);
  /* Center panel */
    pCenter.setLayout(new BorderLayout());
    pTable = new seisHeaderTable();
    pSP = pTable.getScrollPane();
    pCenter.add(pSP, BorderLayout.CENTER);
  /* South panel */
    btnContinue.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
    btnContinue.setPreferredSize(new Dimension(120, 25));
    btnContinue.setText("Continue");
    btnContinue.addActionListener(this);

    btnClear.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
    btnClear.setPreferredSize(new Dimension(120, 25));
    btnClear.setText("Clear");
    btnClear.addActionListener(this);    
    
    btnExit.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
    btnExit.setPreferredSize(new Dimension(120, 25));
    btnExit.setText("Exit");
    btnExit.addActionListener(this);
    
/*  Adding elements */
    this.getContentPane().add(pNorth, BorderLayout.NORTH);
    this.getContentPane().add(pCenter, BorderLayout.CENTER);
    this.getContentPane().add(pSouth, BorderLayout.SOUTH);

/*  South */
    pSouth.add(btnContinue, null);
    pSouth.add(btnClear, null);
    pSouth.add(btnExit, null);

    this.setSize(new Dimension(665, 300));
    Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the window on screen; for example, a 1920 by 1080 screen gives (1920-665)/2 = 627
    // and (1080-300)/2 = 390 after integer division.
    this.setLocation((dimension.width - getSize().width) / 2,
                     (dimension.height - getSize().height) / 2);
    setResizable(true);
    setVisible(true);
  } /* jbInit() */
/*---------------------------------------------------------------------------*/
/** Returns an ImageIcon, or null if the path was invalid. */
  protected ImageIcon createImageIcon(String path) {
    java.net.URL imgURL = getClass().getResource(path);
    ImageIcon ic = null;
    if (imgURL != null) {
      ic = new ImageIcon(imgURL);
    } else {
      System.err.println("Couldn't find file: " + path);
    }
    return ic;
  }
/*===========================================================================*/
  public class seisStartFrame_WindowListener extends WindowAdapter {
    @Override
    public void windowClosing(WindowEvent e) {
      close();
    }
  } /* Class seisStartFrame_WindowListener */
/*---------------------------------------------------------------------------*/
  public void close() {
    stCMN = null;
    notifier = null;
    if(stData != null) stData.delete();
    stData = null;
    if(pTable != null) pTable.close();
    pTable = null;
    btnPC = null;
    btnContinue = null;
    btnClear = null;
    btnExit = null;
    this.dispose();

  } /* Close() */
/*---------------------------------------------------------------------------*/
  private void setButtons() {
    btnContinue.setEnabled(false);

    btnPC.setEnabled(true);

    // A non-empty header table means a file is loaded: Continue becomes usable, and loading
    // another file is blocked until Clear empties the table.
    if(pTable.getCount() > 0) {
      btnContinue.setEnabled(true);
      btnPC.setEnabled(false);
    }

  }
/*---------------------------------------------------------------------------*/
  private void clear() {
    if(stData != null) stData.delete();
    stData = null;
    pTable.clear();
    pFTable.clear();
  }
/*---------------------------------------------------------------------------*/
  private void readFile() {
    String stFile = null;
    // The throwaway Frame only serves as the owner that the AWT FileDialog constructor needs; it
    // is disposed once the dialog returns.
    Frame fra = new Frame();
    FileDialog dlg = new FileDialog(fra, "Select MiniSeed File from your PC.");
    // FileDialog is modal, so this blocks until the user picks a file or cancels.
    dlg.setVisible(true);
    fra.setVisible(true);
    // A cancelled dialog returns null for the file and skips the read; stData then keeps its
    // earlier value, and the table is refreshed from it below.
    if ((dlg.getDirectory() != null) && (dlg.getFile() != null)) {
      stFile = dlg.getDirectory();
      // Joins directory and name with a forward slash.
      stFile = stFile + "/"+dlg.getFile();
      seisReadMSeed samFile = new seisReadMSeed();
      samFile.Open(stFile);
      // Copying before Close() means stData does not depend on the reader once it is closed.
      stData = seisUtility.copyData(samFile.getData());
      samFile.Close();
      pFTable.setData(dlg.getFile());
    }
    fra.dispose();
    fra = null;
    dlg.dispose();
    dlg = null;
    stFile = null;
    // This runs even after a cancel, so the header table and buttons reflect whatever stData now
    // holds.
    pTable.setData(stData);
    this.setButtons();
  }
/*---------------------------------------------------------------------------*/
  private void plot() {
    if(control != null) control.close();
    control = null;
    control = new seisControlFrame(stCMN);
    control.setData(stData);
  }
/*---------------------------------------------------------------------------*/
  @Override
  public void actionPerformed(ActionEvent e) {

    // Each handler runs first and setButtons then updates enablement; Exit is handled last because
    // close() nulls the buttons that setButtons uses.
    if(e.getSource() == btnPC) readFile();

    if(e.getSource() == btnContinue) plot();

    if(e.getSource() == btnClear) clear();

    this.setButtons();

    if(e.getSource() == btnExit) close();

  } /* actionPerformed(ActionEvent) */
/*---------------------------------------------------------------------------*/
  @Override
  public void update(Observable obs, Object obj) {
    String stCom = new String((String)obj);

  } /* update(Observable, Object) */
/*---------------------------------------------------------------------------*/

} /* Classs seisStartFrame */
