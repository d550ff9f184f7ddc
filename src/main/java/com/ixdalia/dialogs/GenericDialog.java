/*
 * A modal Swing dialog that builds one criterion of a judgement search at a time and shows how
 * many cases match. The user chooses one of fourteen criteria in the combo box. Choosing some
 * criteria, or typing three or five characters, asks RestWebCaller for candidate values, which
 * fill the list; further typing only moves the highlight within it. Picking a value by
 * double-click, Enter or Search writes it into the matching list of the shared JudgementRequest,
 * replacing this dialog's earlier pick there, and runs a count search whose JudgementResponse is
 * kept. Open hands that response to JudgementUtils and the OnCitationCallback, while Close
 * withdraws the most recent pick before reporting back.
 */
package com.ixdalia.dialogs;

import com.ixdalia.application.JudgementUtils;
import com.ixdalia.listeners.Callback;
import com.ixdalia.models.ErrorModel;
import com.ixdalia.models.request.FilterFilesRequest;
import com.ixdalia.models.request.JudgementRequest;
import com.ixdalia.models.request.SearchTextRequest;
import com.ixdalia.models.response.AdvocateModel;
import com.ixdalia.models.response.AppealNumberModel;
import com.ixdalia.models.response.AppealTypeModel;
import com.ixdalia.models.response.AppealYearModel;
import com.ixdalia.models.response.AppellantModel;
import com.ixdalia.models.response.CaseReferModel;
import com.ixdalia.models.response.DivisionModel;
import com.ixdalia.models.response.HighCourtModel;
import com.ixdalia.models.response.JudgeModel;
import com.ixdalia.models.response.JudgementResponse;
import com.ixdalia.models.response.PersonalNoteModel;
import com.ixdalia.models.response.RespondentModel;
import com.ixdalia.models.response.VerdictModel;
import com.ixdalia.models.response.WordResponse;
import com.ixdalia.rest.RestWebCaller;
import com.ixdalia.listeners.OnCitationCallback;
import com.ixdalia.utils.PreferenceUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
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
 * Main Basic Search Criteria
 */
@SuppressWarnings("serial")
public class GenericDialog extends BaseDialog {

    /**
     * Root panel with a 5-pixel empty border and a BorderLayout: criterion controls go north, the
     * result list in the centre, the checkboxes and buttons south.
     */
    private JPanel contentPane;
    /**
     * Raw JList holding whatever model type the last lookup returned, such as WordResponse or
     * JudgeModel. Each filter or search callback replaces its contents wholesale, and they stay in
     * place after the criterion changes until the next lookup answers.
     */
    private JList searchList;
    /**
     * The typed text serves three roles: the search text sent with every lookup, the needle for
     * filterSearchList, and the display of the value just picked, which onListItemSelected writes
     * back into it.
     */
    private JTextField edtSearchWord;
    /**
     * Created in the constructor and shown only for Full-Text and Topic (indices 0 and 1). Those
     * are the only branches of onListItemSelected that read it, where it wraps the pick in double
     * quotes.
     */
    private JCheckBox chckbxMatchExact = null;
    private JCheckBox chckbxanypart = null;
    /**
     * The selected index is the criterion code tested by every switch and if-chain in this class:
     * 0 Full-Text, 1 Topic, 2 Judge Names, 3 Appellants, 4 Respondents, 5 Advocates, 6 Appeal
     * Type, 7 Appeal Year, 8 Appeal Number, 9 Personal Notes, 10 Cases Referred, 11 High Courts,
     * 12 Full/Division Bench, 13 Final Verdict.
     */
    private JComboBox cmbSearchCriteria;
    /**
     * Copy of the selected combo index, set first from the constructor argument and then by the
     * combo listener; the double-click handler reads it to decide whether to quote the word.
     */
    private int searchType = 0;
    /**
     * Shows "<count> Cases" after each successful searchJudgement and stays empty until the first
     * one answers.
     */
    private JLabel lblSearchResultCount;
    /**
     * Result of the most recently answered searchJudgement, null until one answers; Open does
     * nothing while it is null and otherwise publishes its judgement and file lists.
     */
    private JudgementResponse mResponse;
    /**
     * The shared JudgementRequest, fetched again at each pick, so picks accumulate in the same
     * request that Open stores back through JudgementRequest.setJudgementRequest.
     */
    private JudgementRequest judgementRequest;
    /**
     * What Close withdraws: the picked string for word and name criteria, the picked model object
     * for the other criteria. It is null until the first pick, and while null Close withdraws
     * nothing.
     */
    private Object lastSelectedValue;
    /**
     * The value this dialog last added to each list of the request, so that a new pick in the
     * same criterion replaces it, and the list of the most recent pick, which Close withdraws.
     */
    private final Map<List, Object> mPicks = new IdentityHashMap<>();
    /**
     * The request list that received the most recent addPick; Close uses it with mPicks to
     * withdraw a string pick.
     */
    private List lastSelectedList;

    public static void main(String[] args) {

    }

    /**
     * Builds the whole dialog and ends with setVisible(true). Because the dialog is
     * application-modal, that call does not return until the dialog is hidden, so the caller
     * learns the outcome only through dialogCallback's onOpen or onClose. searchTypeParams must be
     * a valid combo index from 0 to 13, since it is later passed to setSelectedIndex.
     */
    public GenericDialog(final int searchTypeParams, OnCitationCallback dialogCallback) {

        this.searchType = searchTypeParams;
        // APPLICATION_MODAL blocks input to the application's other windows while this dialog is
        // open.
        setModalityType(Dialog.ModalityType.APPLICATION_MODAL);

        // Queued rather than run inline because it uses edtSearchWord, chckbxMatchExact and
        // cmbSearchCriteria, which are only created further down this constructor.
        EventQueue.invokeLater(() -> {
            edtSearchWord.requestFocus();
            chckbxMatchExact.setVisible(searchType == 0 || searchType == 1);
            judgementRequest = JudgementRequest.getInstance();
            // Only SELECTED events act. Changing the combo also fires a DESELECTED event for the
            // old item, which would otherwise run the lookup a second time.
            cmbSearchCriteria.addItemListener(e -> {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    searchType = cmbSearchCriteria.getSelectedIndex();
                    chckbxMatchExact.setVisible(cmbSearchCriteria.getSelectedIndex() == 0
                            || cmbSearchCriteria.getSelectedIndex() == 1);

                    // Indices 6, 7 and 9 to 13 load their candidates as soon as they are chosen,
                    // sending whatever text is in the field, possibly empty. The other criteria
                    // wait for typing in searchFieldUpdate.
                    switch (cmbSearchCriteria.getSelectedIndex()) {
                        case 6:
                            filterAppealType();
                            break;
                        case 7:
                            filterAppealYear();
                            break;
                        case 9:
                            filterPersonalNotes();
                            break;
                        case 10:
                            filterCasesReferred();
                            break;
                        case 11:
                            filterHighCourt();
                            break;
                        case 12:
                            filterFullDivisionBench();
                            break;
                        case 13:
                            filterFinalVerdict();
                            break;
                    }
                }
            });

            // Set after the listener is attached so that an initial criterion other than the
            // combo's current index 0 goes through the listener and loads its list.
            cmbSearchCriteria.setSelectedIndex(searchType);
        });

        // The window's close box only disposes the dialog; withdrawing the last pick and calling
        // onClose belong to the Close button's listener below.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // The size is 600 by 450 pixels; setLocationRelativeTo(null) then replaces the 100,100
        // position by centring the dialog on screen.
        setBounds(100, 100, 600, 450);
        setLocationRelativeTo(null);
        // In local-search mode the title counts the file names already held by JudgementUtils,
        // e.g. 42 names give "Refine from 42 Cases". Every filter lookup sends the same list, and
        // in this mode so does the count search.
        if (JudgementUtils.getInstance().ismIsLocalSearch()) {
            setTitle("Refine from " + JudgementUtils.getInstance().getFileNameList().size() + " Cases");
        } else {
            setTitle("Basic Criteria");
        }
        contentPane = new JPanel();
        contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
        contentPane.setLayout(new BorderLayout(0, 0));
        setContentPane(contentPane);

        JPanel topPanel = new JPanel();
        topPanel.setAlignmentX(0.0f);
        contentPane.add(topPanel, BorderLayout.NORTH);
        // Y_AXIS BoxLayout stacks the label, combo, separators, text row and count row from top to
        // bottom.
        topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.Y_AXIS));

        JLabel lblSearchFor = new JLabel("Select search for");
        lblSearchFor.setVerticalAlignment(SwingConstants.TOP);
        lblSearchFor.setHorizontalTextPosition(SwingConstants.LEFT);
        lblSearchFor.setHorizontalAlignment(SwingConstants.LEFT);
        lblSearchFor.setFont(new Font("Tahoma", Font.BOLD, 14));
        topPanel.add(lblSearchFor);

        cmbSearchCriteria = new JComboBox();
        cmbSearchCriteria.setFont(new Font("Verdana", Font.PLAIN, 12));
        // The order of these fourteen labels fixes the index codes tested throughout the class, so
        // reordering them changes which lookup and which request list each criterion uses.
        cmbSearchCriteria.setModel(new DefaultComboBoxModel<>(new String[]{"Full-Text", "Topic",
                "Judge Names", "Appellants", "Respondents", "Advocates", "Appeal Type", "Appeal Year",
                "Appeal Number", "Personal Notes", "Cases Referred", "High Courts", "Full/Division Bench",
                "Final Verdict"}));
        topPanel.add(cmbSearchCriteria);

        JSeparator separator = new JSeparator();
        topPanel.add(separator);

        final JLabel entertextlbl = new JLabel("Enter your text here");
        entertextlbl.setAlignmentX(0.5f);
        entertextlbl.setFont(new Font("Verdana", Font.BOLD, 12));
        topPanel.add(entertextlbl);

        JSeparator separator_1 = new JSeparator();
        topPanel.add(separator_1);

        JPanel wordPanel = new JPanel();
        topPanel.add(wordPanel);
        // Puts the text field and the Search button on one horizontal row.
        wordPanel.setLayout(new BoxLayout(wordPanel, BoxLayout.X_AXIS));

        edtSearchWord = new JTextField();
        wordPanel.add(edtSearchWord);
        edtSearchWord.setColumns(10);

        JButton btnSearch = new JButton("Search");
        btnSearch.setFont(new Font("Verdana", Font.BOLD, 14));
        wordPanel.add(btnSearch);

        JPanel panel = new JPanel();

        // A JPanel's default layout is FlowLayout, which is why the cast holds; right alignment
        // keeps the result count at the right edge.
        FlowLayout flowLayout_1 = (FlowLayout) panel.getLayout();
        flowLayout_1.setAlignment(FlowLayout.RIGHT);
        topPanel.add(panel);

        lblSearchResultCount = new JLabel("");
        panel.add(lblSearchResultCount);
        lblSearchResultCount.setAlignmentX(Component.RIGHT_ALIGNMENT);
        lblSearchResultCount.setFont(new Font("Verdana", Font.BOLD, 12));

        JPanel bottomPanel = new JPanel();
        // Same default-FlowLayout cast; a zero horizontal gap packs the checkboxes and buttons
        // against the right edge.
        FlowLayout flowLayout = (FlowLayout) bottomPanel.getLayout();
        flowLayout.setHgap(0);
        flowLayout.setAlignment(FlowLayout.RIGHT);
        contentPane.add(bottomPanel, BorderLayout.SOUTH);

        chckbxMatchExact = new JCheckBox("Match Exact");
        chckbxMatchExact.setFont(new Font("Verdana", Font.PLAIN, 13));
        chckbxMatchExact.setHorizontalAlignment(SwingConstants.LEFT);
        bottomPanel.add(chckbxMatchExact);
        // Stays hidden until the deferred block or the combo listener shows it for indices 0 and
        // 1.
        chckbxMatchExact.setVisible(false);

        chckbxanypart = new JCheckBox("Search with any part");
        chckbxanypart.setFont(new Font("Verdana", Font.PLAIN, 13));
        chckbxanypart.setHorizontalAlignment(SwingConstants.LEFT);
        bottomPanel.add(chckbxanypart);
        chckbxanypart.setVisible(false);

        JButton btnClose = new JButton("Close");
        btnClose.setFont(new Font("Verdana", Font.PLAIN, 14));
        bottomPanel.add(btnClose);

        JButton btnOpen = new JButton("Open");
        btnOpen.setFont(new Font("Verdana", Font.PLAIN, 14));
        bottomPanel.add(btnOpen);

        searchList = new JList();
        // Fixed 25-pixel rows spare the list from measuring each cell through the renderer.
        searchList.setFixedCellHeight(25);
        searchList.setFont(new Font("Verdana", Font.PLAIN, 12));
        // The renderer draws every row as its toString text inside a grey line border.
        searchList.setCellRenderer(new MyPageListRenderer());
        // Arrow keys wrap around the ends and Enter picks the highlighted row. All of this is
        // handled in keyPressed so that consume can stop the list's own arrow handling.
        searchList.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent ke) {
                if (ke.getKeyCode() == KeyEvent.VK_DOWN) { // down arrow
                    // With nothing selected the index is -1, which equals size minus one only on
                    // an empty list; in every other case default navigation applies.
                    if (searchList.getSelectedIndex() == searchList.getModel().getSize() - 1) {
                        // last
                        ke.consume(); // no default behavior
                        searchList.setSelectedIndex(0); // wrap to top
                    }
                } else if (ke.getKeyCode() == KeyEvent.VK_UP) { // up arrow
                    // With nothing selected the index is -1 rather than 0, so the up arrow keeps
                    // its default behaviour.
                    if (searchList.getSelectedIndex() == 0) {
                        // first
                        ke.consume(); // no default behavior
                        searchList.setSelectedIndex(searchList.getModel().getSize() - 1);
                        // wrap to bottom
                    }
                } else if (ke.getKeyCode() == KeyEvent.VK_ENTER && searchList.getSelectedIndex() != -1) {
                    // Enter passes the raw row object; unlike a double-click, it does not quote
                    // words.
                    Object object = searchList.getModel().getElementAt(searchList.getSelectedIndex());
                    onListItemSelected(object);
                }
            }
        });

        // Only a double-click picks; single clicks just select the row through JList's own
        // handling.
        searchList.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2 && searchList.locationToIndex(e.getPoint()) != -1) {
                    // locationToIndex maps the click to the nearest row, so clicking below the
                    // last row picks the last row; on an empty list it gives -1.
                    Object object = searchList.getModel().getElementAt(searchList.locationToIndex(e.getPoint()));

                    // For Full-Text and Topic the word is wrapped in double quotes before picking,
                    // so a double-clicked bail reaches the text field and the request as "bail".
                    if (searchType == 0 || searchType == 1) {
                        WordResponse word = (WordResponse) object;
                        WordResponse newWord = new WordResponse("\"" + word.getWord() + "\"");
                        onListItemSelected(newWord);
                    } else {
                        onListItemSelected(object);
                    }
                }
            }
        });

        // The list becomes the scroll pane's viewport view, so long result lists scroll.
        JScrollPane scrollPane = new JScrollPane(searchList);

        contentPane.add(scrollPane, BorderLayout.CENTER);

        // Listens on keyReleased rather than keyPressed so that getText already includes the typed
        // character when searchFieldUpdate checks its length.
        edtSearchWord.addKeyListener(new KeyAdapter() {

            @Override
            public void keyReleased(KeyEvent e) {
                super.keyReleased(e);
                searchFieldUpdate();
                // Order matters here. searchFieldUpdate may start an asynchronous request, while
                // filterSearchList works on the list as it stands now, so the selection follows the
                // previous results until the new ones arrive.
                filterSearchList();
            }

            @Override
            public void keyPressed(KeyEvent e) {
                // With no highlighted row this passes null, which matches no branch in
                // onListItemSelected, so the request is unchanged but the count search still runs.
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    // Enter in the text field picks the row that filterSearchList highlighted.
                    onListItemSelected(searchList.getSelectedValue());
                }
            }
        });
        btnOpen.addActionListener(e -> {
            // Before a search has answered there is nothing to open.
            if (mResponse == null) {
                return;
            }
            // The judgement list and file name list of the latest count search are stored in
            // JudgementUtils before the dialog goes away.
            JudgementUtils.getInstance().setJudgementList(mResponse.getmJudgementList());
            JudgementUtils.getInstance().setmFileList(mResponse.getmFileNameList());
            // The is_auto_clear preference defaults to off. When it is on, local-search mode is
            // switched off. Otherwise local-search mode is switched on and the accumulated request
            // is stored as the shared one, so lookups and count searches in this class are then
            // narrowed to JudgementUtils' file name list.
            if (PreferenceUtils.getInstance().getBoolean("is_auto_clear", false)) {
                JudgementUtils.getInstance().setmIsLocalSearch(false);
            } else {
                JudgementUtils.getInstance().setmIsLocalSearch(true);
                JudgementRequest.setJudgementRequest(judgementRequest);
            }
            // The dialog is disposed before dialogCallback.onOpen(0) runs, so the callback runs
            // with this dialog already released.
            dispose();
            setVisible(false);
            dialogCallback.onOpen(0);
        });

        // Withdraws only the most recent pick; picks made earlier in this dialog for other
        // criteria stay in the shared request. It then calls onClose.
        btnClose.addActionListener(e -> {
            if (lastSelectedValue != null) {
                if (lastSelectedValue instanceof WordResponse) {
                    if (cmbSearchCriteria.getSelectedIndex() == 1) {
                        judgementRequest.getTopicList().remove(lastSelectedValue);
                    } else {
                        judgementRequest.getFulltextList().remove(lastSelectedValue);
                    }
                } else if (lastSelectedValue instanceof JudgeModel) {
                    judgementRequest.getJudgeList().remove(lastSelectedValue);
                } else if (lastSelectedValue instanceof AppellantModel) {
                    judgementRequest.getAppellantList().remove(lastSelectedValue);
                } else if (lastSelectedValue instanceof RespondentModel) {
                    judgementRequest.getRespondentList().remove(lastSelectedValue);
                } else if (lastSelectedValue instanceof AdvocateModel) {
                    judgementRequest.getAdvocateList().remove(lastSelectedValue);
                } else if (lastSelectedValue instanceof AppealTypeModel) {
                    judgementRequest.getAppealtypesList().remove(lastSelectedValue);
                } else if (lastSelectedValue instanceof AppealYearModel) {
                    judgementRequest.getAppealyearsList().remove(lastSelectedValue);
                } else if (lastSelectedValue instanceof AppealNumberModel) {
                    judgementRequest.getAppealnumbersList().remove(lastSelectedValue);
                } else if (lastSelectedValue instanceof PersonalNoteModel) {
                    judgementRequest.getPersonalNoteList().remove(lastSelectedValue);
                } else if (lastSelectedValue instanceof CaseReferModel) {
                    judgementRequest.getCaserefferedList().remove(lastSelectedValue);
                } else if (lastSelectedValue instanceof HighCourtModel) {
                    judgementRequest.getHighcourtsList().remove(lastSelectedValue);
                } else if (lastSelectedValue instanceof DivisionModel) {
                    judgementRequest.getDivisionsList().remove(lastSelectedValue);
                } else if (lastSelectedValue instanceof VerdictModel) {
                    judgementRequest.getVerdictsList().remove(lastSelectedValue);
                } else {
                    // Name and word picks are Strings; the value added for them is withdrawn.
                    lastSelectedList.remove(mPicks.get(lastSelectedList));
                }
            }
            // onClose is called before dispose, the reverse of Open's order.
            dialogCallback.onClose();
            dispose();
        });

        // Search turns the typed text itself into a pick for Full-Text, Topic, Appellants and
        // Respondents. Every other criterion needs a highlighted row, and without one nothing
        // happens. For example, a name typed under Appellants becomes a new AppellantModel even if
        // no row matched it.
        btnSearch.addActionListener(e -> {
            if (cmbSearchCriteria.getSelectedIndex() == 0) {
                // Indices 0 and 1 take the same path here; onListItemSelected tells them apart by
                // the combo index.
                onListItemSelected(new WordResponse(edtSearchWord.getText()));
            } else if (cmbSearchCriteria.getSelectedIndex() == 1) {
                onListItemSelected(new WordResponse(edtSearchWord.getText()));
            } else if (cmbSearchCriteria.getSelectedIndex() == 3) {
                onListItemSelected(new AppellantModel(edtSearchWord.getText()));
            } else if (cmbSearchCriteria.getSelectedIndex() == 4) {
                onListItemSelected(new RespondentModel(edtSearchWord.getText()));
            } else {
                if (searchList.getSelectedValue() != null) {
                    onListItemSelected(searchList.getSelectedValue());
                }
            }
        });

        setVisible(true);
    }

    /**
     * Dispatches the remote lookup for the current criterion. Indices 6 and 10 to 13 have no entry
     * here because they load on selection.
     */
    private void searchFieldUpdate() {
        // A remote lookup starts only when the text length is exactly 3, or exactly 5 for
        // appellants and respondents. It does not start on every keystroke. Longer text only moves
        // the selection inside the loaded list through filterSearchList. Deleting back to that
        // length starts the lookup again.
        if (edtSearchWord.getText().length() == 3) {
            // Example: under Advocates, typing k, ku, kum calls filterAdvocate once, at the third
            // character; kuma and kumar only move the highlight in the loaded list.
            if (cmbSearchCriteria.getSelectedIndex() == 5) {
                filterAdvocate();
            } else if (cmbSearchCriteria.getSelectedIndex() == 2) {
                filterJudgeFromFiles();
            } else if (cmbSearchCriteria.getSelectedIndex() == 0) {
                searchFullTextData();
            } else if (cmbSearchCriteria.getSelectedIndex() == 1) {
                searchTopicTextData();
            } else if (cmbSearchCriteria.getSelectedIndex() == 7) {
                filterAppealYear();
            } else if (cmbSearchCriteria.getSelectedIndex() == 8) {
                filterAppealNumber();
            } else if (cmbSearchCriteria.getSelectedIndex() == 9) {
                filterPersonalNotes();
            }
        } else if (edtSearchWord.getText().length() == 5) {
            if (cmbSearchCriteria.getSelectedIndex() == 3) {
                filterAppellants();
            } else if (cmbSearchCriteria.getSelectedIndex() == 4) {
                filterRespondent();
            }
        }
    }

    /**
     * All twelve filter methods share this shape. Each shows a progress dialog and sends the
     * current text with JudgementUtils' file name list. On success it replaces the whole list with
     * the result; on error it shows the ErrorModel's status message. This one is called from the
     * combo listener for index 12 only.
     */
    private void filterFullDivisionBench() {
        showProgressDialog("Searching Full Division Bench...");
        FilterFilesRequest mRequest = new FilterFilesRequest();
        mRequest.setmFileNameList(JudgementUtils.getInstance().getFileNameList());
        mRequest.setmSearchText(edtSearchWord.getText());
        RestWebCaller.getInstance().filterDivisionFromFiles(mRequest, new Callback() {
            @Override
            public void onResult(Object mResult) {
                hideDialog();
                // The cast assumes RestWebCaller delivers a List of DivisionModel for this call;
                // toArray with a zero-length typed array yields a DivisionModel array sized to the
                // result.
                List<DivisionModel> mDivisionList = (List<DivisionModel>) mResult;
                // setListData installs a new model, which clears any selection, so
                // filterSearchList has to find its highlight again on the next keystroke.
                searchList.setListData(mDivisionList.toArray(new DivisionModel[0]));
            }

            @Override
            public void onError(Object mError) {
                hideDialog();
                // The progress dialog is hidden first in both callbacks, so a failed lookup does
                // not leave it open.
                errorDialog(((ErrorModel) mError).getmStatusMessage());
            }
        });
    }


    private void filterFinalVerdict() {
        // Called on choosing index 13; the field's current text goes along with the request, which
        // is empty when the dialog opens on this criterion.
        showProgressDialog("Searching Verdict...");
        FilterFilesRequest mRequest = new FilterFilesRequest();
        mRequest.setmFileNameList(JudgementUtils.getInstance().getFileNameList());
        mRequest.setmSearchText(edtSearchWord.getText());
        RestWebCaller.getInstance().filterVerdictFromFiles(mRequest, new Callback() {
            @Override
            public void onResult(Object mResult) {
                hideDialog();
                List<VerdictModel> mVerdictList = (List<VerdictModel>) mResult;
                searchList.setListData(mVerdictList.toArray(new VerdictModel[0]));
            }

            @Override
            public void onError(Object mError) {
                hideDialog();
                errorDialog(((ErrorModel) mError).getmStatusMessage());
            }
        });
    }

    private void filterHighCourt() {
        // Called from the combo listener for index 11 only.
        showProgressDialog("Searching High Court...");
        FilterFilesRequest mRequest = new FilterFilesRequest();
        mRequest.setmSearchText(edtSearchWord.getText());
        mRequest.setmFileNameList(JudgementUtils.getInstance().getFileNameList());
        RestWebCaller.getInstance().filterHighCourtFromFiles(mRequest, new Callback() {
            @Override
            public void onResult(Object mResult) {
                hideDialog();
                List<HighCourtModel> mHighCourtList = (List<HighCourtModel>) mResult;
                searchList.setListData(mHighCourtList.toArray(new HighCourtModel[0]));
            }

            @Override
            public void onError(Object mError) {
                hideDialog();
                errorDialog(((ErrorModel) mError).getmStatusMessage());
            }
        });
    }

    private void filterCasesReferred() {
        // Called from the combo listener for index 10 only.
        showProgressDialog("Searching Case Referred...");
        FilterFilesRequest mRequest = new FilterFilesRequest();
        mRequest.setmSearchText(edtSearchWord.getText());
        mRequest.setmFileNameList(JudgementUtils.getInstance().getFileNameList());
        RestWebCaller.getInstance().filterCaseReferrFromFiles(mRequest, new Callback() {
            @Override
            public void onResult(Object mResult) {
                hideDialog();
                List<CaseReferModel> mCaseReferList = (List<CaseReferModel>) mResult;
                searchList.setListData(mCaseReferList.toArray(new CaseReferModel[0]));
            }

            @Override
            public void onError(Object mError) {
                hideDialog();
                errorDialog(((ErrorModel) mError).getmStatusMessage());
            }
        });
    }

    private void filterAppealNumber() {
        // Reached only from searchFieldUpdate, at text length 3 under index 8.
        showProgressDialog("Searching Appeal Number...");
        FilterFilesRequest mRequest = new FilterFilesRequest();
        mRequest.setmSearchText(edtSearchWord.getText());
        mRequest.setmFileNameList(JudgementUtils.getInstance().getFileNameList());
        RestWebCaller.getInstance().filterAppealNumberFromFiles(mRequest, new Callback() {
            @Override
            public void onResult(Object mResult) {
                hideDialog();
                List<AppealNumberModel> mAppealNumberList = (List<AppealNumberModel>) mResult;
                searchList.setListData(mAppealNumberList.toArray(new AppealNumberModel[0]));
            }

            @Override
            public void onError(Object mError) {
                hideDialog();
                errorDialog(((ErrorModel) mError).getmStatusMessage());
            }
        });
    }

    private void filterPersonalNotes() {
        // Runs both on choosing index 9 and again when the text reaches length 3 under it.
        showProgressDialog("Searching Personal Note...");
        FilterFilesRequest mRequest = new FilterFilesRequest();
        mRequest.setmSearchText(edtSearchWord.getText());
        mRequest.setmFileNameList(JudgementUtils.getInstance().getFileNameList());
        RestWebCaller.getInstance().filterPersonalNoteFromFiles(mRequest, new Callback() {
            @Override
            public void onResult(Object mResult) {
                hideDialog();
                List<PersonalNoteModel> mPersonalNoteList = (List<PersonalNoteModel>) mResult;
                searchList.setListData(mPersonalNoteList.toArray(new PersonalNoteModel[0]));
            }

            @Override
            public void onError(Object mError) {
                hideDialog();
                errorDialog(((ErrorModel) mError).getmStatusMessage());
            }
        });
    }

    private void filterAppealYear() {
        // Runs both on choosing index 7 and again when the text reaches length 3 under it.
        showProgressDialog("Searching Appeal Years...");
        FilterFilesRequest mRequest = new FilterFilesRequest();
        mRequest.setmSearchText(edtSearchWord.getText());
        mRequest.setmFileNameList(JudgementUtils.getInstance().getFileNameList());
        RestWebCaller.getInstance().filterAppealYearsFromFiles(mRequest, new Callback() {
            @Override
            public void onResult(Object mResult) {
                hideDialog();
                List<AppealYearModel> mAppealYearList = (List<AppealYearModel>) mResult;
                searchList.setListData(mAppealYearList.toArray(new AppealYearModel[0]));
            }

            @Override
            public void onError(Object mError) {
                hideDialog();
                errorDialog(((ErrorModel) mError).getmStatusMessage());
            }
        });
    }

    private void filterAppealType() {
        // Called from the combo listener for index 6 only.
        showProgressDialog("Searching Appeal Types...");
        FilterFilesRequest mRequest = new FilterFilesRequest();
        mRequest.setmSearchText(edtSearchWord.getText());
        mRequest.setmFileNameList(JudgementUtils.getInstance().getFileNameList());
        RestWebCaller.getInstance().filterAppealTypesFromFiles(mRequest, new Callback() {
            @Override
            public void onResult(Object mResult) {
                hideDialog();
                List<AppealTypeModel> mAppealTypeList = (List<AppealTypeModel>) mResult;
                searchList.setListData(mAppealTypeList.toArray(new AppealTypeModel[0]));
            }

            @Override
            public void onError(Object mError) {
                hideDialog();
                errorDialog(((ErrorModel) mError).getmStatusMessage());
            }
        });
    }

    private void filterAdvocate() {
        // Reached only from searchFieldUpdate, at text length 3 under index 5.
        showProgressDialog("Searching Advocates...");
        FilterFilesRequest mRequest = new FilterFilesRequest();
        mRequest.setmSearchText(edtSearchWord.getText());
        mRequest.setmFileNameList(JudgementUtils.getInstance().getFileNameList());
        RestWebCaller.getInstance().filterAdvocatesFromFiles(mRequest, new Callback() {
            @Override
            public void onResult(Object mResult) {
                hideDialog();
                List<AdvocateModel> mAdvocateList = (List<AdvocateModel>) mResult;
                searchList.setListData(mAdvocateList.toArray(new AdvocateModel[0]));
            }

            @Override
            public void onError(Object mError) {
                hideDialog();
                errorDialog(((ErrorModel) mError).getmStatusMessage());
            }
        });
    }

    private void filterRespondent() {
        // Reached only from searchFieldUpdate, at text length 5 under index 4.
        showProgressDialog("Searching Respondents...");
        FilterFilesRequest mRequest = new FilterFilesRequest();
        mRequest.setmSearchText(edtSearchWord.getText());
        mRequest.setmFileNameList(JudgementUtils.getInstance().getFileNameList());
        RestWebCaller.getInstance().filterRespondentsFromFiles(mRequest, new Callback() {
            @Override
            public void onResult(Object mResult) {
                hideDialog();
                List<RespondentModel> mRespondentList = (List<RespondentModel>) mResult;
                searchList.setListData(mRespondentList.toArray(new RespondentModel[0]));
            }

            @Override
            public void onError(Object mError) {
                hideDialog();
                errorDialog(((ErrorModel) mError).getmStatusMessage());
            }
        });
    }

    private void filterAppellants() {
        // Reached only from searchFieldUpdate, at text length 5 under index 3.
        showProgressDialog("Searching Appellants...");
        FilterFilesRequest mRequest = new FilterFilesRequest();
        mRequest.setmSearchText(edtSearchWord.getText());
        mRequest.setmFileNameList(JudgementUtils.getInstance().getFileNameList());
        RestWebCaller.getInstance().filterAppellantsFromFiles(mRequest, new Callback() {
            @Override
            public void onResult(Object mResult) {
                hideDialog();
                List<AppellantModel> mAppellantList = (List<AppellantModel>) mResult;
                searchList.setListData(mAppellantList.toArray(new AppellantModel[0]));
            }

            @Override
            public void onError(Object mError) {
                hideDialog();
                errorDialog(((ErrorModel) mError).getmStatusMessage());
            }
        });
    }

    private void filterJudgeFromFiles() {
        // Reached only from searchFieldUpdate, at text length 3 under index 2.
        showProgressDialog("Searching Judges...");
        FilterFilesRequest mRequest = new FilterFilesRequest();
        mRequest.setmSearchText(edtSearchWord.getText());
        mRequest.setmFileNameList(JudgementUtils.getInstance().getFileNameList());
        RestWebCaller.getInstance().filterJudgeFromFiles(mRequest, new Callback() {
            @Override
            public void onResult(Object mResult) {
                hideDialog();
                List<JudgeModel> mJudgeList = (List<JudgeModel>) mResult;
                searchList.setListData(mJudgeList.toArray(new JudgeModel[0]));
            }

            @Override
            public void onError(Object mError) {
                hideDialog();
                errorDialog(((ErrorModel) mError).getmStatusMessage());
            }
        });
    }

    /**
     * Unlike the filter methods, this SearchTextRequest carries only the text and no file names.
     * Called at text length 3 under index 1.
     */
    private void searchTopicTextData() {
        showProgressDialog("Searching Topics...");
        SearchTextRequest mRequest = new SearchTextRequest();
        mRequest.setmSearchText(edtSearchWord.getText());
        RestWebCaller.getInstance().searchTopic(mRequest, new Callback() {
            @Override
            public void onResult(Object mResult) {
                hideDialog();
                List<WordResponse> mWords = (List<WordResponse>) mResult;
                searchList.setListData(mWords.toArray(new WordResponse[0]));
            }

            @Override
            public void onError(Object mError) {
                hideDialog();
                errorDialog(((ErrorModel) mError).getmStatusMessage());
            }
        });
    }

    /**
     * Same shape as searchTopicTextData but through searchFullTextWord, called at text length 3
     * under index 0.
     */
    private void searchFullTextData() {
        showProgressDialog("Searching Words...");
        SearchTextRequest mRequest = new SearchTextRequest();
        mRequest.setmSearchText(edtSearchWord.getText());
        RestWebCaller.getInstance().searchFullTextWord(mRequest, new Callback() {
            @Override
            public void onResult(Object mResult) {
                hideDialog();
                List<WordResponse> mWords = (List<WordResponse>) mResult;
                searchList.setListData(mWords.toArray(new WordResponse[0]));
            }

            @Override
            public void onError(Object mError) {
                hideDialog();
                errorDialog(((ErrorModel) mError).getmStatusMessage());
            }
        });
    }

    /**
     * DefaultListCellRenderer hands back the same JLabel for every row, so each call must reset
     * every property it changes.
     */
    private class MyPageListRenderer extends DefaultListCellRenderer {
        /**
         * One border is shared by all rows, since the renderer component itself is reused.
         */
        Border lineBorder = BorderFactory.createLineBorder(Color.GRAY, 1);

        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            // Opaque so that the selection background set by the superclass is actually painted.
            label.setOpaque(true);
            // filterSearchList matches against this same toString text, so what the user sees is
            // what gets matched.
            label.setText(value.toString());
            label.setBorder(lineBorder);
            return label;
        }
    }

    /**
     * Each call replaces this dialog's previous pick in the same criterion: the value it last
     * added to that list (mPicks), as added, with any quotes, is removed before the new value is
     * added, so one dialog contributes a single value per criterion. For name criteria
     * lastSelectedValue holds the name string, and for the model criteria the model object.
     * Removal matches by equals.
     */
    private void onListItemSelected(Object mResponse) {
        // The shared request is fetched again at every pick rather than relying on the one taken
        // in the constructor's deferred block.
        judgementRequest = JudgementRequest.getInstance();
        // This branch serves both Full-Text and Topic; the combo index, not the object, decides
        // which request list is used.
        if (mResponse instanceof WordResponse) {
            if (cmbSearchCriteria.getSelectedIndex() == 1) {
                // Before the first pick for this list mPicks.get returns null, and remove(null)
                // then leaves a list without null elements unchanged.
                judgementRequest.getTopicList().remove(mPicks.get(judgementRequest.getTopicList()));
                lastSelectedValue = ((WordResponse) mResponse).getWord();
                edtSearchWord.setText(String.valueOf(lastSelectedValue));
                if (chckbxMatchExact.isSelected()) {
                    // Example with Match Exact ticked: picking bail sets the field to bail and
                    // adds the quoted "bail" to the topic list. Picking bond next removes that
                    // quoted value before adding bond.
                    addPick(judgementRequest.getTopicList(), "\"" + edtSearchWord.getText() + "\"");
                } else {
                    addPick(judgementRequest.getTopicList(), edtSearchWord.getText());
                }
            } else {
                judgementRequest.getFulltextList().remove(mPicks.get(judgementRequest.getFulltextList()));
                lastSelectedValue = ((WordResponse) mResponse).getWord();
                edtSearchWord.setText(String.valueOf(lastSelectedValue));
                if (chckbxMatchExact.isSelected()) {
                    addPick(judgementRequest.getFulltextList(), "\"" + edtSearchWord.getText() + "\"");
                } else {
                    addPick(judgementRequest.getFulltextList(), edtSearchWord.getText());
                }
            }
        } else if (mResponse instanceof JudgeModel) {
            // Name criteria store the name string rather than the model, both in the request and
            // in lastSelectedValue.
            judgementRequest.getJudgeList().remove(mPicks.get(judgementRequest.getJudgeList()));
            lastSelectedValue = ((JudgeModel) mResponse).getmJudgeName();
            edtSearchWord.setText(String.valueOf(lastSelectedValue));
            addPick(judgementRequest.getJudgeList(), edtSearchWord.getText());
        } else if (mResponse instanceof AppellantModel) {
            judgementRequest.getAppellantList().remove(mPicks.get(judgementRequest.getAppellantList()));
            lastSelectedValue = ((AppellantModel) mResponse).getmAppellantName();
            edtSearchWord.setText(String.valueOf(lastSelectedValue));
            addPick(judgementRequest.getAppellantList(), edtSearchWord.getText());
        } else if (mResponse instanceof RespondentModel) {
            judgementRequest.getRespondentList().remove(mPicks.get(judgementRequest.getRespondentList()));
            lastSelectedValue = ((RespondentModel) mResponse).getmRespondentName();
            edtSearchWord.setText(String.valueOf(lastSelectedValue));
            addPick(judgementRequest.getRespondentList(), edtSearchWord.getText());
        } else if (mResponse instanceof AdvocateModel) {
            judgementRequest.getAdvocateList().remove(mPicks.get(judgementRequest.getAdvocateList()));
            lastSelectedValue = ((AdvocateModel) mResponse).getmAdvocateName();
            edtSearchWord.setText(String.valueOf(lastSelectedValue));
            addPick(judgementRequest.getAdvocateList(), edtSearchWord.getText());
        } else if (mResponse instanceof AppealTypeModel) {
            judgementRequest.getAppealtypesList().remove(mPicks.get(judgementRequest.getAppealtypesList()));
            // From here on the model object itself goes into the request, and only its display
            // name goes into the text field.
            lastSelectedValue = mResponse;
            edtSearchWord.setText(((AppealTypeModel) mResponse).getmAppealTypeName());
            addPick(judgementRequest.getAppealtypesList(), mResponse);
        } else if (mResponse instanceof AppealYearModel) {
            judgementRequest.getAppealyearsList().remove(mPicks.get(judgementRequest.getAppealyearsList()));
            lastSelectedValue = mResponse;
            edtSearchWord.setText(((AppealYearModel) mResponse).getmAppealYear());
            addPick(judgementRequest.getAppealyearsList(), mResponse);
        } else if (mResponse instanceof AppealNumberModel) {
            judgementRequest.getAppealnumbersList().remove(mPicks.get(judgementRequest.getAppealnumbersList()));
            lastSelectedValue = mResponse;
            edtSearchWord.setText(((AppealNumberModel) mResponse).getmAppealNumber());
            addPick(judgementRequest.getAppealnumbersList(), mResponse);
        } else if (mResponse instanceof PersonalNoteModel) {
            judgementRequest.getPersonalNoteList().remove(mPicks.get(judgementRequest.getPersonalNoteList()));
            lastSelectedValue = mResponse;
            edtSearchWord.setText(((PersonalNoteModel) mResponse).getmNoteTitle());
            addPick(judgementRequest.getPersonalNoteList(), mResponse);
        } else if (mResponse instanceof CaseReferModel) {
            judgementRequest.getCaserefferedList().remove(mPicks.get(judgementRequest.getCaserefferedList()));
            lastSelectedValue = mResponse;
            edtSearchWord.setText(((CaseReferModel) mResponse).getmCaseReferName());
            addPick(judgementRequest.getCaserefferedList(), mResponse);
        } else if (mResponse instanceof HighCourtModel) {
            judgementRequest.getHighcourtsList().remove(mPicks.get(judgementRequest.getHighcourtsList()));
            lastSelectedValue = mResponse;
            edtSearchWord.setText(((HighCourtModel) mResponse).getmHighCourtName());
            addPick(judgementRequest.getHighcourtsList(), mResponse);
        } else if (mResponse instanceof DivisionModel) {
            judgementRequest.getDivisionsList().remove(mPicks.get(judgementRequest.getDivisionsList()));
            lastSelectedValue = mResponse;
            edtSearchWord.setText(((DivisionModel) mResponse).getmDivisionName());
            addPick(judgementRequest.getDivisionsList(), mResponse);
        } else if (mResponse instanceof VerdictModel) {
            judgementRequest.getVerdictsList().remove(mPicks.get(judgementRequest.getVerdictsList()));
            lastSelectedValue = mResponse;
            edtSearchWord.setText(((VerdictModel) mResponse).getmVerdictName());
            addPick(judgementRequest.getVerdictsList(), mResponse);
        }

        // In local-search mode the request is narrowed to the file names held by JudgementUtils;
        // otherwise the file name list already on the request is left as it is.
        if (JudgementUtils.getInstance().ismIsLocalSearch())
            judgementRequest.setmFileNameList(JudgementUtils.getInstance().getFileNameList());
        // Every pick triggers a fresh count search over the whole accumulated request, including a
        // null pick from Enter.
        searchJudgement(judgementRequest);
    }

    /** Adds the value to the list and keeps it as this dialog's pick there. */
    private void addPick(List list, Object value) {
        list.add(value);
        // Keyed by list identity. List.equals compares contents, so an ordinary HashMap would
        // merge two criteria lists that happen to be equal, such as two empty ones. put replaces
        // the earlier pick for this list.
        mPicks.put(list, value);
        lastSelectedList = list;
    }

    /**
     * Asks for the judgements matching the whole accumulated request; only the count is shown, and
     * the response waits for Open.
     */
    private void searchJudgement(JudgementRequest judgementRequest) {
        showProgressDialog("Loading Judgements Please Wait...");
        RestWebCaller.getInstance().getJudgementList(judgementRequest, 0, new Callback() {
            @Override
            public void onResult(Object mResult) {
                hideDialog();
                // Each answer overwrites mResponse, so Open uses the most recently answered
                // search; a failed search leaves the previous response in place.
                mResponse = (JudgementResponse) mResult;
                lblSearchResultCount.setText(mResponse.getCounts() + " Cases");
            }

            @Override
            public void onError(Object mError) {
                hideDialog();
                errorDialog(((ErrorModel) mError).getmStatusMessage());
            }
        });
    }

    /**
     * Highlights the first row whose displayed text contains the typed text, ignoring case; if no
     * row matches, the previous selection stays. Example: with text sha and rows Asha and Shankar,
     * row 0 is selected, since asha contains sha. Empty text matches row 0.
     */
    private void filterSearchList() {
        if (searchList.getModel() != null && searchList.getModel().getSize() > 0) {
            for (int i = 0; i < searchList.getModel().getSize(); i++) {
                Object mResponse = searchList.getModel().getElementAt(i);
                // Both sides are lower-cased so the match ignores case; the text is read again for
                // each row.
                if (mResponse.toString().toLowerCase().contains(edtSearchWord.getText().toLowerCase())) {
                    searchList.setSelectedIndex(i);
                    searchList.ensureIndexIsVisible(i);
                    // The return stops at the first match, so a later matching row cannot be
                    // reached by typing alone.
                    return;
                }
            }
        }
    }
}
