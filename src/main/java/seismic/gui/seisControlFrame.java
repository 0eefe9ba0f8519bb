package seismic.gui;

import cmn.cmnStruct;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import seismic.seisStruct;
import seismic.seisTracksStruct;
import seismic.seisUtility;

/**
 * Controls of the seismic plot at the left of the screen: the time scale, the tracks shown, each
 * track's limits and the pointer readout. setData opens the seisPlotFrame beside it.
 */
public class seisControlFrame extends JFrame implements ActionListener, Observer {
  /**
   * Samples in the centred moving average of the Avg Seismic Wave and Wave Envelope tracks.
   */
  public static final int AVERAGE = 11;

  private cmnStruct       stCMN = null;
  private Observable      notifier = null;
  private seisPlotFrame   plot = null;
  private seisStruct      stData = null;

  private int             iControlWidth = 250;
  private int             iScale = seisTracksStruct.SCALE_1;
  private int[]           iSelected = new int[seisTracksStruct.TOTAL_TRACKS];
  private double[][]      dLimits = new double[seisTracksStruct.TOTAL_TRACKS][2];

  private JRadioButton[]  rbScale = new JRadioButton[seisTracksStruct.SCALE.length];
  private JCheckBox[]     cbTrack = new JCheckBox[seisTracksStruct.TOTAL_TRACKS];
  private JTextField[][]  txtLimits = new JTextField[seisTracksStruct.TOTAL_TRACKS][2];
  private JTextField      txtPT = new JTextField();

  /*---------------------------------------------------------------------------*/
  public seisControlFrame(cmnStruct stCMN) {
    try {
      this.stCMN = stCMN;
      jbInit();
      this.addWindowListener(new seisControlFrame_WindowListener());
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  /*---------------------------------------------------------------------------*/
  private void jbInit() throws Exception {
    JPanel pControls = new JPanel();
    JPanel pScale = new JPanel();
    JPanel pTracks = new JPanel();
    JPanel pPointer = new JPanel();
    ButtonGroup group = new ButtonGroup();

    // This frame observes its own notifier, which the plot panel is handed.
    notifier = new seisControlFrameObservable();
    notifier.addObserver(this);

    this.setTitle("Control");
    this.getContentPane().setLayout(new BorderLayout());
  /* Scale panel */
    pScale.setLayout(new GridLayout(0, 2));
    pScale.setBorder(new TitledBorder("Minutes per 100 Pixels"));
    for (int i = 0; i < rbScale.length; i++) {
      rbScale[i] = new JRadioButton(seisTracksStruct.SCALE[i] / 60000 + " Min", i == iScale);
      rbScale[i].addActionListener(this);
      group.add(rbScale[i]);
      pScale.add(rbScale[i]);
    }
  /* Tracks panel */
    pTracks.setLayout(new GridLayout(0, 1));
    pTracks.setBorder(new TitledBorder("Tracks"));
    for (int i = 0; i < seisTracksStruct.TOTAL_TRACKS; i++) {
      JPanel pLimits = new JPanel(new GridLayout(2, 2));

      iSelected[i] = seisTracksStruct.TRACK[i][seisTracksStruct._STATUS].equals("YES") ? i : seisTracksStruct._NONE;
      cbTrack[i] = new JCheckBox(seisTracksStruct.SEIS_TRACK_DESC[i], iSelected[i] != seisTracksStruct._NONE);
      cbTrack[i].addActionListener(this);
      pTracks.add(cbTrack[i]);

      pLimits.add(new JLabel("Minimum"));
      pLimits.add(new JLabel("Maximum"));
      for (int j = 0; j < 2; j++) {
        txtLimits[i][j] = new JTextField();
        txtLimits[i][j].addActionListener(this);
        txtLimits[i][j].addFocusListener(new seisControlFrameFocusAdapter(this));
        pLimits.add(txtLimits[i][j]);
      }
      pTracks.add(pLimits);
    }
  /* Pointer panel */
    pPointer.setLayout(new BorderLayout());
    pPointer.setBorder(new TitledBorder("Pointer"));
    txtPT.setEditable(false);
    pPointer.add(txtPT, BorderLayout.CENTER);

/*  Adding elements */
    pControls.setLayout(new BorderLayout());
    pControls.add(pScale, BorderLayout.NORTH);
    pControls.add(pTracks, BorderLayout.CENTER);
    pControls.add(pPointer, BorderLayout.SOUTH);
    this.getContentPane().add(pControls, BorderLayout.NORTH);

    Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
    this.setSize(iControlWidth, dimension.height - 50);
    this.setLocation(0, 1);
    setVisible(true);
  } /* jbInit() */
/*===========================================================================*/
  public class seisControlFrame_WindowListener extends WindowAdapter {
    @Override
    public void windowClosing(WindowEvent e) {
      close();
    }
  } /* Class seisControlFrame_WindowListener */
/*---------------------------------------------------------------------------*/
  public void close() {
    // The notifier goes first, so the plot closing below does not call back here.
    if (notifier != null) notifier.deleteObservers();
    notifier = null;
    if (plot != null) plot.close();
    plot = null;
    stCMN = null;
    stData = null;
    this.dispose();
  } /* close() */
/*---------------------------------------------------------------------------*/
  /**
   * Makes the three tracks from the data read and opens the plot on them.
   */
  public void setData(seisStruct st) {
    stData = st;
    plot = new seisPlotFrame(stCMN, st.tsStart, st.tsEnd, iScale, iSelected, iControlWidth, -1, -1, -1, -1);
    plot.setObservable(notifier);
    plot.setTextfield(txtPT);

    for (int i = 0; i < seisTracksStruct.TOTAL_TRACKS; i++) {
      seisStruct stTrack = getTrack(st, i);
      dLimits[i][0] = stTrack.dMinimum;
      dLimits[i][1] = stTrack.dMaximum;
      txtLimits[i][0].setText("" + Math.round(dLimits[i][0] * 100) / 100.0);
      txtLimits[i][1].setText("" + Math.round(dLimits[i][1] * 100) / 100.0);
      plot.setData(i, stTrack);
    }
  } /* setData(seisStruct) */
/*---------------------------------------------------------------------------*/
  /**
   * Track iTrack of the data: the samples as read, their centred moving average over AVERAGE
   * samples (fewer at the ends), or for the envelope the same average of the absolute values of the
   * samples about their mean; with its own minimum and maximum.
   */
  private static seisStruct getTrack(seisStruct st, int iTrack) {
    seisStruct stNew = seisUtility.copyData(st);

    if (iTrack != seisTracksStruct._SEISMIC) {
      double dMean = 0.0;
      for (int i = 0; i < st.iRows; i++) dMean += st.data[i];
      dMean = dMean / st.iRows;

      for (int i = 0; i < st.iRows; i++) {
        int iFirst = Math.max(0, i - AVERAGE / 2);
        int iLast = Math.min(st.iRows - 1, i + AVERAGE / 2);
        double dSum = 0.0;
        for (int j = iFirst; j <= iLast; j++) {
          dSum += (iTrack == seisTracksStruct._SEISMIC_MAG) ? Math.abs(st.data[j] - dMean) : st.data[j];
        }
        stNew.data[i] = dSum / (iLast - iFirst + 1);
      }

      stNew.dMinimum = stNew.data[0];
      stNew.dMaximum = stNew.data[0];
      for (int i = 0; i < st.iRows; i++) {
        stNew.dMinimum = Math.min(stNew.dMinimum, stNew.data[i]);
        stNew.dMaximum = Math.max(stNew.dMaximum, stNew.data[i]);
      }
    }
    return stNew;
  } /* getTrack(seisStruct, int) */
/*---------------------------------------------------------------------------*/
  /**
   * Applies a limit field; a value that is not a number leaves the limit as it was.
   */
  private void setLimits(Object source) {
    for (int i = 0; i < seisTracksStruct.TOTAL_TRACKS; i++) {
      for (int j = 0; j < 2; j++) {
        if (source == txtLimits[i][j]) {
          try {
            dLimits[i][j] = Double.parseDouble(txtLimits[i][j].getText().trim());
          }
          catch (NumberFormatException e) {}
          txtLimits[i][j].setText("" + Math.round(dLimits[i][j] * 100) / 100.0);
          if (plot != null) plot.setLimits(i, dLimits[i][0], dLimits[i][1]);
        }
      }
    }
  } /* setLimits(Object) */
/*---------------------------------------------------------------------------*/
  public void focusLost(FocusEvent e) {
    setLimits(e.getSource());
  } /* focusLost(FocusEvent) */
/*---------------------------------------------------------------------------*/
  @Override
  public void actionPerformed(ActionEvent e) {
    for (int i = 0; i < rbScale.length; i++) {
      if (e.getSource() == rbScale[i]) {
        iScale = i;
        if (plot != null) plot.setScale(iScale, stData.tsStart, stData.tsEnd);
      }
    }

    for (int i = 0; i < seisTracksStruct.TOTAL_TRACKS; i++) {
      if (e.getSource() == cbTrack[i]) {
        iSelected[i] = cbTrack[i].isSelected() ? i : seisTracksStruct._NONE;
        if (plot != null) plot.setSelected(iSelected);
      }
    }

    setLimits(e.getSource());
  } /* actionPerformed(ActionEvent) */
/*---------------------------------------------------------------------------*/
  @Override
  public void update(Observable obs, Object obj) {
    String stCom = new String((String)obj);

    // The user closed the plot window: it is closed already, so only this frame is left.
    if (stCom.equals("Plot Closed")) {
      plot = null;
      close();
    }
  } /* update(Observable, Object) */
/*---------------------------------------------------------------------------*/
} /* Class seisControlFrame */
