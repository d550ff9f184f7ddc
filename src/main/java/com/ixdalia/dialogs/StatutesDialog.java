/*
 * A modal Swing dialog that builds a judgement filter from up to two acts, one section for each
 * act, and a full-text or topic word, and it runs the judgement search again after each pick.
 * Typing in a field fills one shared suggestion list. The entries come from server lookups or, in
 * local search, from a map of acts to sections built from the judgements already loaded. The field
 * being worked on is tracked in currentFocus, so a chosen list entry lands in the matching field
 * and request slot. Each pick or Search click updates the shared JudgementRequest and calls the
 * server, and Open hands the latest results back to JudgementUtils before the callback runs.
 */
package com.ixdalia.dialogs;

import com.ixdalia.application.IXDALIAApplication;
import com.ixdalia.application.JudgementUtils;
import com.ixdalia.listeners.Callback;
import com.ixdalia.models.ErrorModel;
import com.ixdalia.models.request.JudgementRequest;
import com.ixdalia.models.request.JudgementStatutesRequest;
import com.ixdalia.models.request.SearchActSectionRequest;
import com.ixdalia.models.request.SearchTextRequest;
import com.ixdalia.models.response.ActModel;
import com.ixdalia.models.response.JudgementModel;
import com.ixdalia.models.response.JudgementResponse;
import com.ixdalia.models.response.SectionModel;
import com.ixdalia.models.response.WordResponse;
import com.ixdalia.rest.RestWebCaller;
import com.ixdalia.listeners.OnCitationCallback;
import com.ixdalia.utils.PreferenceUtils;
import com.ixdalia.utils.StringUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * Fields unlock in order: a non-empty first act enables the second act and the first section, and
 * a non-empty second act enables the second section.
 */
public class StatutesDialog extends BaseDialog {

  /**
   * Sent as the any-part flag of the remote act lookup; for the two section fields it also makes
   * filterList copy the matching entry into the field.
   */
  private JCheckBox chkbxAnyPart;
  private JCheckBox chckbxMatchExact;
  private JLabel lblSearchResultCount;
  private JPanel contentPane;
  private JTextField edtStatutes1;
  private JTextField statute1section1;
  private JTextField edtStatutes2;
  private JTextField statute2section1;
  private JTextField edtSearchWord;
  private JList list;
  private JComboBox<String> comboWord;

  public static void main(String[] args) {
  }

  /**
   * Holds the acts and sections picked in this dialog; it is added to or removed from the shared
   * request's statutes list as a single entry.
   */
  private JudgementStatutesRequest mStatuteRequest;
  private JudgementRequest judgementRequest;
  /**
   * Codes for the active field: 1 first act, 2 first section, 3 second act, 4 second section, 5
   * search word; read by onListItemSelected, the list key handler and the section error handler.
   */
  private int currentFocus = 1;
  /**
   * Keys are lower-cased act names and values are de-duplicated section names; it is filled only
   * in local search.
   */
  HashMap<String, List<String>> actAndSectionMap = new HashMap<>();
  /**
   * The word, quoted when Match Exact is on, that was last added to the request, so the next
   * search can take it out before adding the new one.
   */
  private String lastEnteredWord;
  /**
   * Both lists are replaced by each search response and handed to JudgementUtils when Open is
   * pressed.
   */
  private List<JudgementModel> mJudgementList = new ArrayList<>();
  private List<String> mFileNameList = new ArrayList<>();

  /**
   * Create the dialog.
   */
  public StatutesDialog(final OnCitationCallback onDialogCallback) {
    // Application modal, so other windows of the application take no input until this dialog is
    // disposed.
    setModalityType(Dialog.ModalityType.APPLICATION_MODAL);

    // Posted to the event queue; the listeners set here use the text fields and the list that the
    // rest of the constructor creates, so those must exist when this runs.
    EventQueue.invokeLater(() -> {
      judgementRequest = JudgementRequest.getInstance();
      mStatuteRequest = new JudgementStatutesRequest();
      // Local search starts from the judgements already loaded and indexes their acts, so
      // suggestions come from those cases alone.
      if (JudgementUtils.getInstance().ismIsLocalSearch()) {
        mFileNameList = JudgementUtils.getInstance().getmFileList();
        mJudgementList = JudgementUtils.getInstance().getJudgementList();
        setupLocalArrayForActAndSections();
      }
      edtStatutes1.addFocusListener(new FocusAdapter() {
        @Override
        public void focusGained(FocusEvent e) {
          // Only an empty field reloads the list, so returning to a filled field keeps the current
          // suggestions.
          if (edtStatutes1.getText().length() == 0) {
            currentFocus = 1;
            if (JudgementUtils.getInstance().ismIsLocalSearch()) {
              // The keys are lower case; the renderer shows them in upper case.
              String[] data = actAndSectionMap.keySet().toArray(new String[0]);
              Arrays.sort(data);
              list.setListData(data);
            }
          }
        }
      });

      edtStatutes2.addFocusListener(new FocusAdapter() {
        @Override
        public void focusGained(FocusEvent e) {
          if (edtStatutes2.getText().length() == 0) {
            currentFocus = 3;
            // The list is cleared first, so in remote mode it stays empty until the act lookup
            // fires.
            list.setModel(new DefaultListModel<>());
            if (JudgementUtils.getInstance().ismIsLocalSearch()) {
              String[] data = actAndSectionMap.keySet().toArray(new String[0]);
              Arrays.sort(data);
              list.setListData(data);
            }
          }
        }
      });

      statute1section1.addFocusListener(new FocusAdapter() {
        @Override
        public void focusGained(FocusEvent e) {
          if (statute1section1.getText().length() == 0) {
            currentFocus = 2;
            if (JudgementUtils.getInstance().ismIsLocalSearch()) {
              // The typed act may not be a key in the map, when the field was upper-cased on
              // selection in a way that differs from the stored key, or when the act never
              // appeared; it then has no sections to suggest.
              List<String> sections = actAndSectionMap.getOrDefault(edtStatutes1.getText().toLowerCase(), new ArrayList<>());
              Collections.sort(sections);
              list.setListData(sections.toArray(new String[0]));
            } else {
              // Asks the server for every section of the typed act, passing an empty section name;
              // on error, focus goes back to the act field.
              getSectionList(edtStatutes1.getText(), "");
            }
          }
        }
      });

      statute2section1.addFocusListener(new FocusAdapter() {
        @Override
        public void focusGained(FocusEvent e) {
          if (statute2section1.getText().length() == 0) {
            currentFocus = 4;
            if (JudgementUtils.getInstance().ismIsLocalSearch()) {
              // The same lookup as for the first section, keyed by the second act's lower-cased
              // text.
              List<String> sections = actAndSectionMap.getOrDefault(edtStatutes2.getText().toLowerCase(), new ArrayList<>());
              Collections.sort(sections);
              list.setListData(sections.toArray(new String[0]));
            } else {
              getSectionList(edtStatutes2.getText(), "");
            }
          }
        }
      });
    });

    setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    if (JudgementUtils.getInstance().ismIsLocalSearch()) {
      // The title counts the file names held by JudgementUtils at the time the dialog opens.
      setTitle("Refine from " + JudgementUtils.getInstance().getFileNameList().size() + " Cases");
    } else {
      setTitle("Judgement based on Act/Sections");
    }
    // setBounds gives the 600 by 450 size; setLocationRelativeTo(null) then centres the dialog on
    // the screen.
    setBounds(100, 100, 600, 450);
    setLocationRelativeTo(null);
    contentPane = new JPanel();
    contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
    contentPane.setLayout(new BorderLayout(0, 0));
    setContentPane(contentPane);

    JPanel topPanel = new JPanel();
    contentPane.add(topPanel, BorderLayout.NORTH);
    topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.Y_AXIS));

    Panel statute1Panel = new Panel();
    topPanel.add(statute1Panel);
    statute1Panel.setLayout(new BoxLayout(statute1Panel, BoxLayout.X_AXIS));

    JLabel lblStatutes = new JLabel("Statutes - 1");
    lblStatutes.setOpaque(true);
    lblStatutes.setFont(new Font("Verdana", Font.BOLD, 12));
    statute1Panel.add(lblStatutes);

    edtStatutes1 = new JTextField();
    edtStatutes1.setMargin(new Insets(2, 10, 2, 2));
    edtStatutes1.setFont(new Font("Verdana", Font.PLAIN, 12));
    statute1Panel.add(edtStatutes1);
    edtStatutes1.setColumns(10);
    edtStatutes1.addKeyListener(new KeyAdapter() {


      // keyReleased is used so that getText already includes the character just typed.
      @Override
      public void keyReleased(KeyEvent e) {
        super.keyReleased(e);
        // The remote act lookup fires only when the text is exactly 5 characters long. Typing
        // further refines the list locally through filterList and does not call the server
        // again. In local search the list comes from the map instead.
        if (edtStatutes1.getText().length() == 5 && !JudgementUtils.getInstance()
            .ismIsLocalSearch()) {
          getActList(edtStatutes1.getText());
        }
        // filterList selects and scrolls to the first list entry whose text contains the typed
        // text, ignoring case.
        if (edtStatutes1.getText().length() > 0) {
          filterList(1);
        }
      }

      @Override
      public void keyPressed(KeyEvent e) {

        // Enter picks the selected list entry; with no selection the value is null, no type branch
        // matches, and only the lock checks and the search run.
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
          onListItemSelected(list.getSelectedValue());
        }
      }
    });

    Panel sectionPanel1 = new Panel();
    topPanel.add(sectionPanel1);
    sectionPanel1.setLayout(new BoxLayout(sectionPanel1, BoxLayout.X_AXIS));

    JLabel lblSection1 = new JLabel("Sections - 1");
    lblSection1.setOpaque(true);
    lblSection1.setFont(new Font("Verdana", Font.BOLD, 12));
    sectionPanel1.add(lblSection1);

    statute1section1 = new JTextField();
    sectionPanel1.add(statute1section1);
    statute1section1.setColumns(10);
    statute1section1.addKeyListener(new KeyAdapter() {
      @Override
      public void keyReleased(KeyEvent e) {
        super.keyReleased(e);
        // The section list is loaded on focus; typing only moves the selection within it.
        if (statute1section1.getText().length() > 0) {
          filterList(2);
        }
      }

      @Override
      public void keyPressed(KeyEvent e) {

        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
          onListItemSelected(list.getSelectedValue());
        }
      }
    });

    Panel statute2Panel = new Panel();
    topPanel.add(statute2Panel);
    statute2Panel.setLayout(new BoxLayout(statute2Panel, BoxLayout.X_AXIS));

    JLabel lblStatutes2 = new JLabel("Statutes - 2");
    lblStatutes2.setOpaque(true);
    lblStatutes2.setFont(new Font("Verdana", Font.BOLD, 12));
    statute2Panel.add(lblStatutes2);

    edtStatutes2 = new JTextField();
    statute2Panel.add(edtStatutes2);
    edtStatutes2.setColumns(10);
    edtStatutes2.addKeyListener(new KeyAdapter() {
      @Override
      public void keyReleased(KeyEvent e) {
        super.keyReleased(e);
        if (edtStatutes2.getText().length() == 5 && !JudgementUtils.getInstance()
            .ismIsLocalSearch()) {
          getActList(edtStatutes2.getText());
        }
        if (edtStatutes2.getText().length() > 0) {
          filterList(3);
        }
      }

      @Override
      public void keyPressed(KeyEvent e) {

        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
          onListItemSelected(list.getSelectedValue());
        }
      }
    });

    JPanel sectionPanel2 = new JPanel();
    topPanel.add(sectionPanel2);
    sectionPanel2.setLayout(new BoxLayout(sectionPanel2, BoxLayout.X_AXIS));

    JLabel lblSection2 = new JLabel("Sections - 2");
    lblSection2.setFont(new Font("Verdana", Font.BOLD, 12));
    sectionPanel2.add(lblSection2);

    statute2section1 = new JTextField();
    sectionPanel2.add(statute2section1);
    statute2section1.setColumns(10);
    statute2section1.addKeyListener(new KeyAdapter() {
      @Override
      public void keyReleased(KeyEvent e) {
        super.keyReleased(e);
        if (statute2section1.getText().length() > 0) {
          filterList(4);
        }
      }

      @Override
      public void keyPressed(KeyEvent e) {
        super.keyPressed(e);

        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
          onListItemSelected(list.getSelectedValue());
        }
      }
    });

    JSeparator separator = new JSeparator();
    topPanel.add(separator);

    JLabel wordphrase = new JLabel("Words or Phrases");
    wordphrase.setAlignmentX(Component.CENTER_ALIGNMENT);
    wordphrase.setFont(new Font("Verdana", Font.BOLD, 12));
    wordphrase.setHorizontalTextPosition(SwingConstants.LEFT);
    wordphrase.setHorizontalAlignment(SwingConstants.LEFT);
    topPanel.add(wordphrase);

    JSeparator separator_1 = new JSeparator();
    topPanel.add(separator_1);

    JPanel wordPanel = new JPanel();
    topPanel.add(wordPanel);
    wordPanel.setLayout(new BoxLayout(wordPanel, BoxLayout.X_AXIS));

    comboWord = new JComboBox<>();
    comboWord.setFont(new Font("Verdana", Font.BOLD, 12));
    comboWord.setModel(new DefaultComboBoxModel<>(new String[]{"Full-Text", "Topic"}));
    wordPanel.add(comboWord);

    edtSearchWord = new JTextField();
    wordPanel.add(edtSearchWord);
    edtSearchWord.setColumns(10);

    JButton btnSearch = new JButton("Search");
    btnSearch.setFont(new Font("Verdana", Font.BOLD, 14));
    wordPanel.add(btnSearch);
    // Search passes null, so the statute entry in the request is left as it is and only the word
    // is applied.
    btnSearch.addActionListener(e -> searchJudgement(null));

    JPanel panel = new JPanel();
    FlowLayout flowLayout_1 = (FlowLayout) panel.getLayout();
    flowLayout_1.setAlignment(FlowLayout.RIGHT);
    topPanel.add(panel);

    lblSearchResultCount = new JLabel("");
    panel.add(lblSearchResultCount);
    lblSearchResultCount.setAlignmentX(Component.RIGHT_ALIGNMENT);
    lblSearchResultCount.setFont(new Font("Verdana", Font.BOLD, 12));

    JPanel bottomPanel = new JPanel();
    FlowLayout flowLayout = (FlowLayout) bottomPanel.getLayout();
    flowLayout.setHgap(0);
    flowLayout.setAlignment(FlowLayout.RIGHT);
    contentPane.add(bottomPanel, BorderLayout.SOUTH);

    chckbxMatchExact = new JCheckBox("Match Exact");
    chckbxMatchExact.setFont(new Font("Verdana", Font.PLAIN, 13));
    chckbxMatchExact.setHorizontalAlignment(SwingConstants.LEFT);
    bottomPanel.add(chckbxMatchExact);

    chkbxAnyPart = new JCheckBox("Search With Any Part");
    chkbxAnyPart.setFont(new Font("Verdana", Font.PLAIN, 13));
    chkbxAnyPart.setHorizontalAlignment(SwingConstants.LEFT);
    bottomPanel.add(chkbxAnyPart);

    JButton btnClose = new JButton("Close");
    btnClose.setFont(new Font("Verdana", Font.PLAIN, 14));
    bottomPanel.add(btnClose);

    JButton btnOpen = new JButton("Open");
    btnOpen.setFont(new Font("Verdana", Font.PLAIN, 14));
    bottomPanel.add(btnOpen);

    // The second act and both section fields start locked; checkStatuteStatus and
    // checkStatuteTwoStatus unlock them after a pick.
    edtStatutes2.setEditable(false);
    statute1section1.setEditable(false);
    statute1section1.setEnabled(false);
    statute2section1.setEditable(false);
    statute2section1.setEnabled(false);

    list = new JList<>();
    contentPane.add(new JScrollPane(list), BorderLayout.CENTER);
    list.setCellRenderer(new MyPageListRenderer());

    list.addKeyListener(new KeyAdapter() {
      @Override
      public void keyPressed(KeyEvent ke) {
        // With no selection (index -1) there is nothing to copy or pick.
        if (list.getSelectedIndex() == -1) {
          return;
        }
        if (currentFocus == 1) {
          // Every key pressed while the list has focus copies the selected entry into the active
          // field, so the arrow keys preview choices.
          edtStatutes1.setText(list.getModel().getElementAt(list.getSelectedIndex()).toString());
        }
        if (currentFocus == 2) {
          statute1section1.setText(list.getSelectedValue().toString());
        }
        if (currentFocus == 3) {
          edtStatutes2.setText(list.getSelectedValue().toString());
        }
        if (currentFocus == 4) {
          statute2section1.setText(list.getSelectedValue().toString());
        }
        // Wraps the selection: Down on the last entry jumps to the first, and Up on the first
        // jumps to the last; consume stops the list's own move.
        if (ke.getKeyCode() == KeyEvent.VK_DOWN && list.getSelectedIndex() == list.getModel()
            .getSize() - 1) {
          ke.consume();
          list.setSelectedIndex(0);
        } else if (ke.getKeyCode() == KeyEvent.VK_UP && list.getSelectedIndex() == 0) {
          ke.consume();
          list.setSelectedIndex(list.getModel().getSize() - 1);
        } else if (ke.getKeyCode() == KeyEvent.VK_ENTER) {
          Object object = list.getModel().getElementAt(list.getSelectedIndex());
          onListItemSelected(object);
        }
      }
    });

    // Stores the results of the last search in JudgementUtils so the caller opens exactly those
    // cases.
    btnOpen.addActionListener(e -> {
      JudgementUtils.getInstance().setmFileList(mFileNameList);
      JudgementUtils.getInstance().setJudgementList(mJudgementList);

      // With the is_auto_clear preference on, local search is turned off; otherwise it is turned
      // on and the built request is kept as the shared request.
      if (PreferenceUtils.getInstance().getBoolean("is_auto_clear", false)) {
        JudgementUtils.getInstance().setmIsLocalSearch(false);
      } else {
        JudgementUtils.getInstance().setmIsLocalSearch(true);
        JudgementRequest.setJudgementRequest(judgementRequest);
      }

      dispose();
      // The callback runs after dispose, with 0 as its argument.
      onDialogCallback.onOpen(0);
    });
    btnClose.addActionListener(e -> {
      // Close takes this dialog's statute entry back out of the shared request before reporting
      // the close.
      judgementRequest.getmStatutesList().remove(mStatuteRequest);
      onDialogCallback.onClose();
      dispose();
    });

    list.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        // On an empty list locationToIndex gives -1, and nothing is picked.
        if (e.getClickCount() == 2 && list.locationToIndex(e.getPoint()) != -1) {
          Object object = list.getModel().getElementAt(list.locationToIndex(e.getPoint()));
          onListItemSelected(object);
        }
      }
    });

    edtSearchWord.addKeyListener(new KeyAdapter() {

      @Override
      public void keyReleased(KeyEvent e) {
        super.keyReleased(e);
        // The word field sets its focus code on each key release, not on focus gain, unlike the
        // four statute fields.
        currentFocus = 5;
        // Word suggestions are fetched when the text is exactly 5 characters long; after that,
        // typing only filters the returned list.
        if (edtSearchWord.getText().length() == 5) {
          searchFieldUpdate();
        }
        if (edtSearchWord.getText().length() > 0) {
          filterList(5);
        }
      }

      @Override
      public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
          onListItemSelected(list.getSelectedValue());
        }
      }
    });
    setVisible(true);
  }

  private void setupLocalArrayForActAndSections() {
    // Rebuilt from scratch on each call, so sections of cases dropped by a narrower search
    // disappear.
    actAndSectionMap = new HashMap<>();
    for (JudgementModel judgementModel : mJudgementList) {
      // Each act name holds lines of the form act;section;section. For example
      // "ipc;302;34\nipc;302;120b" gives the key "ipc" with sections 302, 34 and 120b, each stored
      // once.
      String[] data = judgementModel.getmActName().split("\n");
      for (String actsect : data) {
        if (actsect != null && actsect.length() > 0) {
          List<String> actsectList = Arrays.asList(actsect.split(";"));
          if (actsectList.size() > 0) {
            String key = actsectList.get(0);
            List<String> sectionList = new ArrayList<>();
            System.out.println("ACTSECT : " + StringUtils.join(actsectList, ","));
            // A repeated act merges its sections through a set, which removes duplicates but does
            // not keep their order; the lists are sorted when shown.
            if (actAndSectionMap.containsKey(key.toLowerCase())) {
              sectionList = actAndSectionMap.get(key.toLowerCase());
              HashSet<String> sectionSet = new HashSet<>(sectionList);
              // subList(1, size) leaves out only the first token, the act key. So "act;s1;s2;"
              // splits to [act, s1, s2] and stores s1 and s2.
              sectionSet.addAll(actsectList.subList(1, actsectList.size()));
              sectionList.clear();
              sectionList.addAll(sectionSet);
            } else {
              sectionList.addAll(actsectList.subList(1, actsectList.size()));
              // The key is stored in lower case, matching the lower-cased lookups in the section
              // focus listeners.
              actAndSectionMap.put(key.toLowerCase(), sectionList);
            }
          }
        }
      }
    }

  }


  private void searchFieldUpdate() {
    // Index 0 is Full-Text and index 1 is Topic, as set in the combo model.
    if (comboWord.getSelectedIndex() == 0) {
      searchFullTextData();
    } else if (comboWord.getSelectedIndex() == 1) {
      searchTopicTextData();
    }
  }


  private void searchJudgement(Object object) {
    judgementRequest = JudgementRequest.getInstance();
    // A non-null argument comes from a list pick. The old entry is removed and added again, so the
    // request holds this dialog's statute entry once, with its latest values.
    if (object != null) {
      if (judgementRequest.getmStatutesList().contains(mStatuteRequest)) {
        judgementRequest.getmStatutesList().remove(mStatuteRequest);
      }
      // An entry with no act and no section is left out of the request.
      if (mStatuteRequest.getmAct1() != null || mStatuteRequest.getmAct2() != null
          || mStatuteRequest.getmSection1() != null || mStatuteRequest.getmSection2() != null) {
        judgementRequest.getmStatutesList().add(mStatuteRequest);
      }
    }

    // Typing "bail" with Match Exact on adds the quoted form "bail" to the full-text list and
    // keeps it in lastEnteredWord; a later search for "bail bond" removes that quoted "bail" and
    // adds the new word.
    if (comboWord.getSelectedIndex() == 0 && edtSearchWord.getText().length() > 0) {
      if (lastEnteredWord != null && judgementRequest.getFulltextList().contains(lastEnteredWord)) {
        judgementRequest.getFulltextList().remove(lastEnteredWord);
      }
      lastEnteredWord = edtSearchWord.getText();
      if (chckbxMatchExact.isSelected()) {
        lastEnteredWord = "\"" + lastEnteredWord + "\"";
      }

      judgementRequest.getFulltextList().add(lastEnteredWord);
    } else if (comboWord.getSelectedIndex() == 1 && edtSearchWord.getText().length() > 0) {
      if (lastEnteredWord != null && judgementRequest.getTopicList().contains(lastEnteredWord)) {
        judgementRequest.getTopicList().remove(lastEnteredWord);
      }
      // As for full text, lastEnteredWord keeps the quotes when Match Exact adds them, so the
      // next search finds and removes it.
      lastEnteredWord = edtSearchWord.getText();
      if (chckbxMatchExact.isSelected()) {
        judgementRequest.getTopicList().add("\"" + edtSearchWord.getText() + "\"");
        lastEnteredWord = "\"" + lastEnteredWord + "\"";
      } else {
        judgementRequest.getTopicList().add(edtSearchWord.getText());
      }
    }

    // The progress dialog is hidden in both callbacks, on success and on error.
    showProgressDialog("Loading Judgements Please Wait...");
    RestWebCaller.getInstance().getJudgementList(judgementRequest, 0, new Callback() {
      @Override
      public void onResult(Object mResult) {
        StatutesDialog.this.hideDialog();
        JudgementResponse mResponse = (JudgementResponse) mResult;
        // The label shows the server's total count, for example "42 Cases".
        lblSearchResultCount.setText(mResponse.getCounts() + " Cases");
        mFileNameList = mResponse.getmFileNameList();
        mJudgementList = mResponse.getmJudgementList();

        // In local search the act map is rebuilt from the new judgements, so later suggestions
        // come only from the narrowed cases.
        if (JudgementUtils.getInstance().ismIsLocalSearch()) {
          setupLocalArrayForActAndSections();
        }
      }

      @Override
      public void onError(Object mError) {
        StatutesDialog.this.hideDialog();
        StatutesDialog.this.errorDialog(((ErrorModel) mError).getmStatusMessage());
      }
    });
  }

  /**
   * Locks or unlocks the second act and the first section from whether the first act field holds
   * any text.
   */
  private void checkStatuteStatus() {
    if (edtStatutes1.getText().length() > 0) {
      edtStatutes2.setEditable(true);
      statute1section1.setEditable(true);
      statute1section1.setEnabled(true);
    } else {
      edtStatutes2.setEditable(false);
      statute1section1.setEditable(false);
      statute1section1.setEnabled(false);
    }
  }

  /**
   * Locks or unlocks the second section from whether the second act field holds any text.
   */
  private void checkStatuteTwoStatus() {
    if (edtStatutes2.getText().length() > 0) {
      statute2section1.setEditable(true);
      statute2section1.setEnabled(true);
    } else {
      statute2section1.setEditable(false);
      statute2section1.setEnabled(false);
    }
  }

  /**
   * Draws every list entry as its toString text in upper case inside a one-pixel grey border,
   * whether the entry is an act, a section, a word or a plain string.
   */
  private class MyPageListRenderer extends DefaultListCellRenderer {

    /**
     * One border object is shared by all cells.
     */
    Border lineBorder = BorderFactory.createLineBorder(Color.GRAY, 1);

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index,
        boolean isSelected, boolean cellHasFocus) {

      JLabel label = (JLabel) super
          .getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
      label.setOpaque(true);
      label.setText(value.toString().toUpperCase());
      label.setBorder(lineBorder);
      return label;
    }
  }

  /**
   * Routes a picked entry by its type and by currentFocus: acts go to field 1 or 3, sections to 2
   * or 4, words to 5, and plain strings from the local map to whichever of the four statute fields
   * is active.
   */
  private void onListItemSelected(Object mResponse) {
    if (mResponse instanceof ActModel) {
      if (currentFocus == 1) {
        // The request keeps the name as returned, while the field shows it in upper case.
        mStatuteRequest.setmAct1(((ActModel) mResponse).getmActName());
        edtStatutes1.setText(((ActModel) mResponse).getmActName().toUpperCase());
      } else if (currentFocus == 3) {
        mStatuteRequest.setmAct2(((ActModel) mResponse).getmActName());
        edtStatutes2.setText(((ActModel) mResponse).getmActName().toUpperCase());
      }
    } else if (mResponse instanceof SectionModel) {
      if (currentFocus == 2) {
        mStatuteRequest.setmSection1(((SectionModel) mResponse).getmSectionName());
        statute1section1.setText(((SectionModel) mResponse).getmSectionName().toUpperCase());

      } else if (currentFocus == 4) {
        mStatuteRequest.setmSection2(((SectionModel) mResponse).getmSectionName());
        statute2section1.setText(((SectionModel) mResponse).getmSectionName().toUpperCase());
      }
    } else if (mResponse instanceof WordResponse) {
      if (currentFocus == 5) {
        edtSearchWord.setText(((WordResponse) mResponse).getWord());
      }
    } else if (mResponse instanceof String) {
      // Plain strings come from the local map, where acts and sections are both strings, so the
      // focus code alone decides where the value goes.
      if (currentFocus == 1) {
        mStatuteRequest.setmAct1((String) mResponse);
        edtStatutes1.setText(((String) mResponse).toUpperCase());
      } else if (currentFocus == 3) {
        mStatuteRequest.setmAct2((String) mResponse);
        edtStatutes2.setText(((String) mResponse).toUpperCase());
      }

      // A separate chain because a string can be an act or a section; only the focus code tells
      // which.
      if (currentFocus == 2) {
        mStatuteRequest.setmSection1((String) mResponse);
        statute1section1.setText(((String) mResponse).toUpperCase());

      } else if (currentFocus == 4) {
        mStatuteRequest.setmSection2((String) mResponse);
        statute2section1.setText(((String) mResponse).toUpperCase());
      }
    }

    // After any pick the locks are checked again and the search runs again with the updated
    // statute entry.
    checkStatuteStatus();
    checkStatuteTwoStatus();
    searchJudgement(mStatuteRequest);
  }

  /**
   * Fetches topic suggestions for the typed word and shows them in the list, replacing what was
   * there.
   */
  private void searchTopicTextData() {
    showProgressDialog("Searching Topics...");
    SearchTextRequest mRequest = new SearchTextRequest();
    mRequest.setmSearchText(edtSearchWord.getText());
    RestWebCaller.getInstance().searchTopic(mRequest, new Callback() {
      @Override
      public void onResult(Object mResult) {
        StatutesDialog.this.hideDialog();
        // The result is cast to a list of WordResponse, which the picker then routes to the search
        // word field.
        List<WordResponse> mWords = (List<WordResponse>) mResult;
        list.setListData(mWords.toArray(new WordResponse[0]));
      }

      @Override
      public void onError(Object mError) {
        StatutesDialog.this.hideDialog();
        StatutesDialog.this.errorDialog(((ErrorModel) mError).getmStatusMessage());
      }
    });
  }

  /**
   * Fetches full-text word suggestions for the typed word and replaces the list with them.
   */
  private void searchFullTextData() {

    showProgressDialog("Searching Words...");
    SearchTextRequest mRequest = new SearchTextRequest();
    mRequest.setmSearchText(edtSearchWord.getText());
    RestWebCaller.getInstance().searchFullTextWord(mRequest, new Callback() {
      @Override
      public void onResult(Object mResult) {
        StatutesDialog.this.hideDialog();
        List<WordResponse> mWords = (List<WordResponse>) mResult;
        list.setListData(mWords.toArray(new WordResponse[0]));
      }

      @Override
      public void onError(Object mError) {
        StatutesDialog.this.hideDialog();
        StatutesDialog.this.errorDialog(((ErrorModel) mError).getmStatusMessage());
      }
    });
  }

  /**
   * Looks up acts matching the typed text in the user's product database and fills the list with
   * them.
   */
  private void getActList(String searchText) {
    SearchActSectionRequest mRequest = new SearchActSectionRequest();
    // The any-part flag comes from the checkbox, unlike the section lookup, which always sends
    // true.
    mRequest.setmIsAnyPart(chkbxAnyPart.isSelected());
    mRequest.setmProductDatabaseName(
        IXDALIAApplication.getInstance().getUserProductModel().getmProductDBName());
    mRequest.setmSearchText(searchText);
    RestWebCaller.getInstance().getActList(mRequest, new Callback() {
      @Override
      public void onResult(Object mResult) {
        StatutesDialog.this.hideDialog();
        List<ActModel> mActs = (List<ActModel>) mResult;
        list.setListData(mActs.toArray(new ActModel[0]));
      }

      @Override
      public void onError(Object mError) {
        StatutesDialog.this.hideDialog();
        StatutesDialog.this.errorDialog(((ErrorModel) mError).getmStatusMessage());
      }
    });
  }

  /**
   * Looks up the sections of an act; an empty section name asks for all of them.
   */
  private void getSectionList(String actName, String sectionName) {
    SearchActSectionRequest mRequest = new SearchActSectionRequest();
    mRequest.setmIsAnyPart(true);
    mRequest.setmProductDatabaseName(
        IXDALIAApplication.getInstance().getUserProductModel().getmProductDBName());
    mRequest.setmSearchText(actName);
    mRequest.setmSectionName(sectionName);

    RestWebCaller.getInstance().getSectionList(mRequest, new Callback() {
      @Override
      public void onResult(Object mResult) {
        StatutesDialog.this.hideDialog();
        List<SectionModel> mSections = (List<SectionModel>) mResult;
        list.setListData(mSections.toArray(new SectionModel[0]));
      }

      @Override
      public void onError(Object mError) {
        // When the lookup fails, focus moves back to the act field whose section was being loaded,
        // so the act can be corrected.
        if (currentFocus == 2) {
          edtStatutes1.requestFocusInWindow();
        } else if (currentFocus == 4) {
          edtStatutes2.requestFocusInWindow();
        }
        StatutesDialog.this.hideDialog();
        StatutesDialog.this.errorDialog(((ErrorModel) mError).getmStatusMessage());
      }
    });
  }

  /**
   * Selects the first entry whose lower-cased text contains the lower-cased field text, chosen by
   * the type code, and stops there. With the list [302, 420] and "4" typed, index 1 is selected.
   */
  private void filterList(int type) {
    // An empty list selects nothing and leaves the field text alone.
    if (list.getModel() != null && list.getModel().getSize() > 0) {
      for (int i = 0; i < list.getModel().getSize(); i++) {
        Object mResponse = list.getModel().getElementAt(i);
        String value = "";
        if (type == 1) {
          value = edtStatutes1.getText().toLowerCase();
        } else if (type == 2) {
          value = statute1section1.getText().toLowerCase();
        } else if (type == 3) {
          value = edtStatutes2.getText().toLowerCase();
        } else if (type == 4) {
          value = statute2section1.getText().toLowerCase();
        } else if (type == 5) {
          value = edtSearchWord.getText().toLowerCase();
        }
        // With Search With Any Part on, a section match also overwrites the section field with the
        // entry's text, so typing "4" above turns the field into "420".
        if (chkbxAnyPart.isSelected() && (type == 2 || type == 4)) {
          if (mResponse.toString().toLowerCase().contains(value)) {
            list.setSelectedIndex(i);
            list.ensureIndexIsVisible(i);
            if (type == 2) {
              statute1section1.setText(list.getSelectedValue().toString());
            } else {
              statute2section1.setText(list.getSelectedValue().toString());
            }
            return;
          }
        } else {
          if (mResponse.toString().toLowerCase().contains(value)) {
            list.setSelectedIndex(i);
            list.ensureIndexIsVisible(i);
            return;
          }
        }
      }
    }
  }

}
