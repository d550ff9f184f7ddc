/*
 * Shows a modal search dialog that builds up a shared JudgementRequest from a date range, several
 * name fields and a full-text word, and runs a judgement search after every pick. Typing in a name
 * field fetches suggestions from RestWebCaller into the single searchList and selects the first
 * row that starts with the typed text. Enter or a double-click hands the chosen row to
 * onListItemSelected, which swaps out the value this dialog last put in the matching request list,
 * adds the current date range and calls searchJudgement. searchJudgement shows the case count and
 * stores the results in JudgementUtils. Open and Close end the dialog through the
 * OnCitationCallback, and Close first withdraws the latest pick.
 */
package com.ixdalia.dialogs;

import com.ixdalia.application.IXDALIAApplication;
import com.ixdalia.application.JudgementUtils;
import com.ixdalia.listeners.Callback;
import com.ixdalia.models.ErrorModel;
import com.ixdalia.models.request.DateLimitRequest;
import com.ixdalia.models.request.DateRequest;
import com.ixdalia.models.request.FilterFilesRequest;
import com.ixdalia.models.request.JudgementRequest;
import com.ixdalia.models.request.SearchTextRequest;
import com.ixdalia.models.response.AdvocateModel;
import com.ixdalia.models.response.AppellantModel;
import com.ixdalia.models.response.DateResponse;
import com.ixdalia.models.response.HighCourtModel;
import com.ixdalia.models.response.JudgeModel;
import com.ixdalia.models.response.JudgementResponse;
import com.ixdalia.models.response.RespondentModel;
import com.ixdalia.models.response.WordResponse;
import com.ixdalia.rest.RestWebCaller;
import com.ixdalia.utils.DateLabelFormatter;
import com.ixdalia.listeners.OnCitationCallback;
import com.ixdalia.utils.PreferenceUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Panel;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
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

import org.jdatepicker.impl.JDatePanelImpl;
import org.jdatepicker.impl.JDatePickerImpl;
import org.jdatepicker.impl.UtilCalendarModel;

/**
 * Every field's suggestions land in the one searchList, so what Enter or a double-click picks
 * depends on which fetch filled the list last, not on which field has focus; onListItemSelected
 * then routes the row by its runtime type.
 */
public class AdvanceSearchDialog extends BaseDialog {

    private JPanel contentPane;
    private final JDatePickerImpl endDateImpl;
    private final JDatePickerImpl startDateImpl;
    private JTextField edtJudgeName;
    private JTextField edtAppellantName;
    private JList searchList = new JList();
    private JTextField edtRespondentName;
    private JTextField edtAdvocateName;
    private JTextField edtHighCourtName;
    private JTextField edtWord;
    private UtilCalendarModel startDateModel = new UtilCalendarModel();
    private UtilCalendarModel endDateModel = new UtilCalendarModel();
    private JLabel lblSearchResultCount;
    /**
     * Holds the last single pick for Close to withdraw; it stays null until the first pick, so a
     * Close before any pick only calls onClose and disposes.
     */
    private Object lastSelectedValue;
    /**
     * The value this dialog last added to each list of the request, so that a new pick in the
     * same field replaces it, and the list of the most recent pick, which Close withdraws.
     */
    private final Map<List, Object> mPicks = new IdentityHashMap<>();
    private List lastSelectedList;
    /**
     * Null until the first pick, when onListItemSelected sets it from
     * JudgementRequest.getInstance(); the Close branches that use it run only when
     * lastSelectedValue is non-null, which means such a pick has happened.
     */
    private JudgementRequest judgementRequest;
    /**
     * Both start at the current time and are overwritten in place by getDateLimits; the date
     * models are then given these same Calendar objects.
     */
    private Calendar minDate = Calendar.getInstance(Locale.getDefault());
    private Calendar maxDate = Calendar.getInstance(Locale.getDefault());
    /**
     * simpleDateFormat reads the picker text and serverDateFormat writes the request value, so a
     * date shown as 05/03/2020 is sent as 2020-03-05.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    private SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public static void main(String[] args) {
    }

    /**
     * Builds the layout and all listeners, then calls setVisible(true) last; for an
     * application-modal dialog that call blocks until the dialog is hidden, so the caller regains
     * control only after the dialog closes.
     */
    public AdvanceSearchDialog(OnCitationCallback dialogCallback) {
        setModalityType(ModalityType.APPLICATION_MODAL);
        setTitle("Advance Search");

        // Queued on the event dispatch thread rather than called here; its callback later fills
        // both date pickers with the server's earliest and latest dates.
        EventQueue.invokeLater(() -> getDateLimits());

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setBounds(0, 0, 700, 500);
        setLocationRelativeTo(null);
        contentPane = new JPanel();
        contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
        contentPane.setLayout(new BorderLayout(0, 0));

        setContentPane(contentPane);

        JPanel topPanel = new JPanel();
        contentPane.add(topPanel, BorderLayout.NORTH);
        topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.Y_AXIS));

        Panel datePanel = new Panel();
        datePanel.setLayout(new BoxLayout(datePanel, BoxLayout.X_AXIS));

        JLabel lblStartDate = new JLabel("Start Date");
        lblStartDate.setOpaque(true);
        lblStartDate.setFont(new Font("Verdana", Font.BOLD, 14));
        datePanel.add(lblStartDate);

        Properties properties = new Properties();
        properties.put("text.today", "Today");
        properties.put("text.month", "Month");
        properties.put("text.year", "Year");

        // Both pickers share one Properties object for their button labels and accept typed text,
        // which onListItemSelected parses later.
        startDateImpl = new JDatePickerImpl(new JDatePanelImpl(startDateModel, properties),
                new DateLabelFormatter());
        startDateImpl.setTextEditable(true);
        startDateImpl.setFont(new Font("Verdana", Font.PLAIN, 14));
        datePanel.add(startDateImpl);

        JLabel lblEndDate = new JLabel("End Date");
        lblEndDate.setOpaque(true);
        lblEndDate.setFont(new Font("Verdana", Font.BOLD, 14));
        datePanel.add(lblEndDate);

        endDateImpl = new JDatePickerImpl(new JDatePanelImpl(endDateModel, properties),
                new DateLabelFormatter());
        endDateImpl.setTextEditable(true);
        endDateImpl.setFont(new Font("Verdana", Font.PLAIN, 14));
        datePanel.add(endDateImpl);

        topPanel.add(datePanel);

        Panel judgePanel = new Panel();
        judgePanel.setLayout(new BoxLayout(judgePanel, BoxLayout.X_AXIS));

        JLabel lblJudgeNames = new JLabel("Judge Names");
        lblJudgeNames.setOpaque(true);
        lblJudgeNames.setFont(new Font("Verdana", Font.BOLD, 14));
        judgePanel.add(lblJudgeNames);

        edtJudgeName = new JTextField();
        judgePanel.add(edtJudgeName);
        edtJudgeName.setColumns(10);

        edtJudgeName.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                super.keyReleased(e);
                // A fetch is sent whenever a key is released while the field holds exactly three
                // characters, so typing the third letter, or deleting back from four, refreshes
                // the suggestions; longer text only moves the selection through filterList.
                if (edtJudgeName.getText().length() == 3)
                    filterJudgeFromFiles();
                if (edtJudgeName.getText().length() > 0) {
                    // The number tells filterList which field's text to match: 1 advocate, 2
                    // appellant, 3 high court, 4 judge, 5 respondent.
                    filterList(4);
                }
            }

            @Override
            public void keyPressed(KeyEvent e) {
                // Enter takes the list's current selection whatever kind of rows the list holds;
                // with nothing selected it passes null, which matches no branch in
                // onListItemSelected but still adds the date range and runs a search.
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    onListItemSelected(searchList.getSelectedValue());
                }
            }
        });
        topPanel.add(judgePanel);

        Panel appellantPanel = new Panel();
        appellantPanel.setLayout(new BoxLayout(appellantPanel, BoxLayout.X_AXIS));

        JLabel lblAppellantName = new JLabel("Appellants");
        lblAppellantName.setOpaque(true);
        appellantPanel.add(lblAppellantName);
        lblAppellantName.setFont(new Font("Verdana", Font.BOLD, 14));

        edtAppellantName = new JTextField();
        edtAppellantName.setColumns(10);
        appellantPanel.add(edtAppellantName);
        edtAppellantName.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                super.keyReleased(e);
                // Same three-character rule as the judge field, here fetching appellants.
                if (edtAppellantName.getText().length() == 3)
                    filterAppellants();
                if (edtAppellantName.getText().length() > 0) {
                    filterList(2);
                }
            }

            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    onListItemSelected(searchList.getSelectedValue());
                }
            }
        });
        topPanel.add(appellantPanel);

        Panel respondentPanel = new Panel();
        respondentPanel.setLayout(new BoxLayout(respondentPanel, BoxLayout.X_AXIS));

        JLabel lblRespondentName = new JLabel("Respondents");
        lblRespondentName.setOpaque(true);
        lblRespondentName.setFont(new Font("Verdana", Font.BOLD, 14));
        respondentPanel.add(lblRespondentName);

        edtRespondentName = new JTextField();
        edtRespondentName.setColumns(10);
        respondentPanel.add(edtRespondentName);
        edtRespondentName.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                super.keyReleased(e);
                // Same three-character rule, here fetching respondents.
                if (edtRespondentName.getText().length() == 3)
                    filterRespondent();
                if (edtRespondentName.getText().length() > 0) {
                    filterList(5);
                }
            }

            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    onListItemSelected(searchList.getSelectedValue());
                }
            }
        });
        topPanel.add(respondentPanel);

        Panel advocatePanel = new Panel();
        advocatePanel.setLayout(new BoxLayout(advocatePanel, BoxLayout.X_AXIS));

        JLabel lblAdvocate = new JLabel("Advocate");
        lblAdvocate.setOpaque(true);
        lblAdvocate.setFont(new Font("Verdana", Font.BOLD, 14));
        advocatePanel.add(lblAdvocate);

        edtAdvocateName = new JTextField();
        edtAdvocateName.setColumns(10);
        advocatePanel.add(edtAdvocateName);
        edtAdvocateName.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                super.keyReleased(e);
                // Same three-character rule, here fetching advocates.
                if (edtAdvocateName.getText().length() == 3)
                    filterAdvocate();
                if (edtAdvocateName.getText().length() > 0) {
                    filterList(1);
                }
            }

            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    onListItemSelected(searchList.getSelectedValue());
                }
            }
        });
        topPanel.add(advocatePanel);

        Panel highCourtPanel = new Panel();
        highCourtPanel.setLayout(new BoxLayout(highCourtPanel, BoxLayout.X_AXIS));

        JLabel lblHighCourt = new JLabel("High Court");
        lblHighCourt.setOpaque(true);
        lblHighCourt.setFont(new Font("Verdana", Font.BOLD, 14));
        highCourtPanel.add(lblHighCourt);

        edtHighCourtName = new JTextField();
        highCourtPanel.add(edtHighCourtName);
        // Pressing the mouse in the field fetches the high courts for the current file names; no
        // typed text is sent, so typing in this field only narrows the selection.
        edtHighCourtName.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                super.mousePressed(e);
                filterHighCourt();
            }
        });
        edtHighCourtName.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                super.keyReleased(e);
                if (edtHighCourtName.getText().length() > 0) {
                    filterList(3);
                }
            }

            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    // Enter here always passes a List, even for one selected court, so the pick
                    // goes to the request's AdvHighcourtList through the List branch, while a
                    // double-click on one court takes the HighCourtModel branch instead.
                    List<Object> data = searchList.getSelectedValuesList();
                    onListItemSelected(data);
                }
            }
        });
        topPanel.add(highCourtPanel);

        JSeparator separator_1 = new JSeparator();
        separator_1.setPreferredSize(new Dimension(0, 10));
        topPanel.add(separator_1);

        JPanel panel = new JPanel();
        // A JPanel's default layout is FlowLayout, which is what makes this cast hold.
        FlowLayout flowLayout_1 = (FlowLayout) panel.getLayout();
        flowLayout_1.setAlignment(FlowLayout.RIGHT);
        topPanel.add(panel);

        // Starts empty and is filled with the case count after each successful search.
        lblSearchResultCount = new JLabel("");
        panel.add(lblSearchResultCount);
        lblSearchResultCount.setAlignmentX(1.0f);
        lblSearchResultCount.setFont(new Font("Verdana", Font.BOLD, 14));

        JPanel wordLayout = new JPanel();
        topPanel.add(wordLayout);
        wordLayout.setLayout(new BoxLayout(wordLayout, BoxLayout.X_AXIS));

        JLabel lblWord = new JLabel("Search Full-Text");
        lblWord.setFont(new Font("Verdana", Font.BOLD, 14));
        wordLayout.add(lblWord);

        edtWord = new JTextField();
        edtWord.setColumns(10);
        edtWord.setFont(new Font("Verdana", Font.PLAIN, 14));
        wordLayout.add(edtWord);
        edtWord.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                super.keyReleased(e);
                // Full-text suggestions are fetched only on a key release while the text is
                // exactly four characters long.
                if (edtWord.getText().length() == 4)
                    searchFullTextData();
            }
        });

        JButton btnSearch = new JButton("Search");
        btnSearch.setFont(new Font("Verdana", Font.BOLD, 14));
        wordLayout.add(btnSearch);
        // Wraps the typed text in a WordResponse so it takes the same path as a picked suggestion,
        // at any length, including empty.
        btnSearch.addActionListener(e -> {
            WordResponse mResponse = new WordResponse();
            mResponse.setWord(edtWord.getText());
            onListItemSelected(mResponse);
        });

        JPanel bottomPanel = new JPanel();
        FlowLayout flowLayout = (FlowLayout) bottomPanel.getLayout();
        flowLayout.setHgap(0);
        flowLayout.setAlignment(FlowLayout.RIGHT);
        contentPane.add(bottomPanel, BorderLayout.SOUTH);

        JCheckBox chckbxMatchExact = new JCheckBox("Match Exact");
        chckbxMatchExact.setFont(new Font("Verdana", Font.PLAIN, 14));
        chckbxMatchExact.setHorizontalAlignment(SwingConstants.LEFT);
        bottomPanel.add(chckbxMatchExact);

        JButton btnClose = new JButton("Close");
        btnClose.setFont(new Font("Verdana", Font.PLAIN, 14));
        bottomPanel.add(btnClose);

        JButton btnOpen = new JButton("Open");
        btnOpen.setFont(new Font("Verdana", Font.PLAIN, 14));
        bottomPanel.add(btnOpen);

        JScrollPane scrollPane = new JScrollPane(searchList);
        contentPane.add(scrollPane, BorderLayout.CENTER);

        searchList.setCellRenderer(new MyPageListRenderer());

        btnOpen.addActionListener(e -> {
            // The local-search flag is set to the opposite of the is_auto_clear preference, and
            // only when auto-clear is off is this dialog's request handed to
            // JudgementRequest.setJudgementRequest before the dialog is disposed and onOpen(0) is
            // called.
            if (PreferenceUtils.getInstance().getBoolean("is_auto_clear", false)) {
                JudgementUtils.getInstance().setmIsLocalSearch(false);
            } else {
                JudgementUtils.getInstance().setmIsLocalSearch(true);
                JudgementRequest.setJudgementRequest(judgementRequest);
            }

            dispose();
            dialogCallback.onOpen(0);
        });

        btnClose.addActionListener(e -> {
            // Withdraws only the most recent single pick: after a judge pick and then an appellant
            // pick, the appellant name leaves the request, but the judge name and the added date
            // range stay in it.
            if (lastSelectedValue instanceof WordResponse) {
                // lastSelectedValue is a String for text picks, so these instanceof checks only
                // match the HighCourtModel case; text picks take the last branch.
                judgementRequest.getFulltextList().remove(lastSelectedValue);
            } else if (lastSelectedValue instanceof JudgeModel) {
                judgementRequest.getJudgeList().remove(lastSelectedValue);
            } else if (lastSelectedValue instanceof AppellantModel) {
                judgementRequest.getAppellantList().remove(lastSelectedValue);
            } else if (lastSelectedValue instanceof RespondentModel) {
                judgementRequest.getRespondentList().remove(lastSelectedValue);
            } else if (lastSelectedValue instanceof AdvocateModel) {
                judgementRequest.getAdvocateList().remove(lastSelectedValue);
            } else if (lastSelectedValue instanceof HighCourtModel) {
                judgementRequest.getHighcourtsList().remove(lastSelectedValue);
            } else if (lastSelectedValue != null) {
                // mPicks holds the value last added to lastSelectedList, so this removes the first
                // element equal to that pick.
                lastSelectedList.remove(mPicks.get(lastSelectedList));
            }

            dialogCallback.onClose();
            dispose();
        });

        searchList.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2 && searchList.locationToIndex(e.getPoint()) != -1) {
                    // locationToIndex gives the nearest cell, so a double-click below the last
                    // item selects that last item; it returns -1 on an empty list, which picks
                    // nothing.
                    Object object = searchList.getModel().getElementAt(searchList.locationToIndex(e.getPoint()));
                    onListItemSelected(object);
                }
            }
        });

        searchList.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent ke) {
                // Down on the last row wraps to the first and Up on the first wraps to the last;
                // consuming the event keeps the list's own arrow-key handling from also moving the
                // selection.
                if ((ke.getKeyCode() == KeyEvent.VK_DOWN) && (searchList.getSelectedIndex() == searchList.getModel().getSize() - 1)) {
                    ke.consume();
                    searchList.setSelectedIndex(0);
                } else if ((ke.getKeyCode() == KeyEvent.VK_UP) && (searchList.getSelectedIndex() == 0)) {
                    ke.consume();
                    searchList.setSelectedIndex(searchList.getModel().getSize() - 1);
                } else if (ke.getKeyCode() == KeyEvent.VK_ENTER) {
                    // With nothing selected the empty list falls to the else branch, where the
                    // List branch adds no court and sets the high court field to empty text.
                    List<Object> data = searchList.getSelectedValuesList();
                    // One selected item is passed as itself so it takes its type's branch; several
                    // high courts are passed as a List, which onListItemSelected treats as high
                    // courts. Of several other rows, the first is picked.
                    if (data.size() == 1 || !data.isEmpty() && !(data.get(0) instanceof HighCourtModel)) {
                        onListItemSelected(data.get(0));
                    } else {
                        onListItemSelected(data);
                    }
                }
            }
        });
        setVisible(true);
    }

    /**
     * Asks for the date limits of the database named in the user's product model;
     * showProgressDialog here is paired with hideDialog in both callbacks, and on error the
     * ErrorModel's message is shown.
     */
    private void getDateLimits() {
        showProgressDialog("Getting Date Limits...");
        DateLimitRequest mRequest = new DateLimitRequest();
        mRequest.setDbName(IXDALIAApplication.getInstance().getUserProductModel().getmProductDBName());
        RestWebCaller.getInstance().getMetaInfo(mRequest, new Callback() {
            @Override
            public void onResult(Object mResult) {
                hideDialog();
                DateResponse mDateResponse = (DateResponse) mResult;
                // Fills the shared Calendars in place and hands them to the models, so the pickers
                // show the full available range until the user changes them.
                minDate.setTime(mDateResponse.getMinorDate());
                maxDate.setTime(mDateResponse.getMajorDate());
                startDateModel.setValue(minDate);
                endDateModel.setValue(maxDate);
            }

            @Override
            public void onError(Object mError) {
                hideDialog();
                errorDialog(((ErrorModel) mError).getmStatusMessage());
            }
        });
    }

    /**
     * Sends the typed three letters with the file names held in JudgementUtils and replaces
     * searchList's contents with the returned judges; the list is replaced, not merged, and an
     * empty result empties it. The appellant, respondent and advocate fetches below follow the
     * same pattern with their own RestWebCaller call and model type.
     */
    private void filterJudgeFromFiles() {
        showProgressDialog("Searching Judges...");
        FilterFilesRequest mRequest = new FilterFilesRequest();
        mRequest.setmFileNameList(JudgementUtils.getInstance().getFileNameList());
        mRequest.setmSearchText(edtJudgeName.getText());

        RestWebCaller.getInstance().filterJudgeFromFiles(mRequest, new Callback() {
            @Override
            public void onResult(Object mResult) {
                hideDialog();
                // The cast relies on the callback delivering a List of JudgeModel; toArray with a
                // zero-length array returns a new array of the right type and size.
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
     * Same pattern as filterJudgeFromFiles, with appellant rows.
     */
    private void filterAppellants() {
        showProgressDialog("Searching Appellants...");
        FilterFilesRequest mRequest = new FilterFilesRequest();
        mRequest.setmFileNameList(JudgementUtils.getInstance().getFileNameList());
        mRequest.setmSearchText(edtAppellantName.getText());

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

    /**
     * Same pattern as filterJudgeFromFiles, with respondent rows.
     */
    private void filterRespondent() {
        showProgressDialog("Searching Respondents...");
        FilterFilesRequest mRequest = new FilterFilesRequest();
        mRequest.setmFileNameList(JudgementUtils.getInstance().getFileNameList());
        mRequest.setmSearchText(edtRespondentName.getText());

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

    /**
     * Same pattern as filterJudgeFromFiles, with advocate rows.
     */
    private void filterAdvocate() {
        showProgressDialog("Searching Advocates...");
        FilterFilesRequest mRequest = new FilterFilesRequest();
        mRequest.setmFileNameList(JudgementUtils.getInstance().getFileNameList());
        mRequest.setmSearchText(edtAdvocateName.getText());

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

    /**
     * Sets no search text, so what comes back depends only on the file name list.
     */
    private void filterHighCourt() {
        showProgressDialog("Searching High Court...");
        FilterFilesRequest mRequest = new FilterFilesRequest();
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

    /**
     * Sends only the typed text, with no file name list, and fills searchList with WordResponse
     * rows.
     */
    private void searchFullTextData() {
        showProgressDialog("Searching Words...");
        SearchTextRequest mRequest = new SearchTextRequest();
        mRequest.setmSearchText(edtWord.getText());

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
     * Applies one pick to the shared request and then searches: the value goes into the list for
     * its type, replacing this dialog's earlier value there, the field shows the picked name, the
     * date range from the pickers is added, and searchJudgement runs. Every call ends in a search,
     * even one whose argument matches no branch.
     */
    private void onListItemSelected(Object mResponse) {
        judgementRequest = JudgementRequest.getInstance();
        if (mResponse instanceof WordResponse) {
            // Before the first word pick mPicks has no entry for this list, so remove(null)
            // changes nothing unless the list holds a null.
            judgementRequest.getFulltextList().remove(mPicks.get(judgementRequest.getFulltextList()));
            // The value removed is the one this dialog last added to the same list (mPicks), so
            // a pick in another field in between does not change what is replaced.
            // lastSelectedValue holds the name String for word, judge, appellant, respondent and
            // advocate picks, but the HighCourtModel itself for a high court pick.
            lastSelectedValue = ((WordResponse) mResponse).getWord();
            edtWord.setText(String.valueOf(lastSelectedValue));
            // The value added is the field text just set, so it equals String.valueOf of the
            // picked word.
            addPick(judgementRequest.getFulltextList(), edtWord.getText());
        } else if (mResponse instanceof JudgeModel) {
            judgementRequest.getJudgeList().remove(mPicks.get(judgementRequest.getJudgeList()));
            lastSelectedValue = ((JudgeModel) mResponse).getmJudgeName();
            edtJudgeName.setText(String.valueOf(lastSelectedValue));
            addPick(judgementRequest.getJudgeList(), edtJudgeName.getText());
        } else if (mResponse instanceof AppellantModel) {
            judgementRequest.getAppellantList().remove(mPicks.get(judgementRequest.getAppellantList()));
            lastSelectedValue = ((AppellantModel) mResponse).getmAppellantName();
            edtAppellantName.setText(String.valueOf(lastSelectedValue));
            addPick(judgementRequest.getAppellantList(), edtAppellantName.getText());
        } else if (mResponse instanceof RespondentModel) {
            judgementRequest.getRespondentList().remove(mPicks.get(judgementRequest.getRespondentList()));
            lastSelectedValue = ((RespondentModel) mResponse).getmRespondentName();
            edtRespondentName.setText(String.valueOf(lastSelectedValue));
            addPick(judgementRequest.getRespondentList(), edtRespondentName.getText());
        } else if (mResponse instanceof AdvocateModel) {
            judgementRequest.getAdvocateList().remove(mPicks.get(judgementRequest.getAdvocateList()));
            lastSelectedValue = ((AdvocateModel) mResponse).getmAdvocateName();
            edtAdvocateName.setText(String.valueOf(lastSelectedValue));
            addPick(judgementRequest.getAdvocateList(), edtAdvocateName.getText());
        } else if (mResponse instanceof HighCourtModel) {
            judgementRequest.getHighcourtsList().remove(mPicks.get(judgementRequest.getHighcourtsList()));
            lastSelectedValue = mResponse;
            edtHighCourtName.setText(((HighCourtModel) lastSelectedValue).getmHighCourtName());
            addPick(judgementRequest.getHighcourtsList(), lastSelectedValue);
        } else if (mResponse instanceof List) {
            // Courts picked together go to AdvHighcourtList, not HighcourtsList, and are recorded
            // neither in mPicks nor in lastSelectedValue.
            List<HighCourtModel> highCourtModels = (List<HighCourtModel>) mResponse;
            // The same courts picked again are not added twice.
            judgementRequest.getAdvHighcourtList().removeAll(highCourtModels);

            StringBuilder sb = new StringBuilder();
            for (HighCourtModel highCourtModel : highCourtModels) {
                // Courts named X and Y leave the field showing "X,Y," with a trailing comma.
                sb.append(highCourtModel.getmHighCourtName() + ",");
                judgementRequest.getAdvHighcourtList().add(highCourtModel);
            }
            edtHighCourtName.setText(sb.toString());
        }

        // Only in local-search mode does the request carry the file names JudgementUtils holds at
        // this moment.
        if (JudgementUtils.getInstance().ismIsLocalSearch()) {
            judgementRequest.setmFileNameList(JudgementUtils.getInstance().getFileNameList());
        }

        DateRequest mRequest = new DateRequest();
        try {
            // If either text does not parse as dd/MM/yyyy, the stack trace is printed and neither
            // date is set, since both are parsed before either is stored; that DateRequest is
            // still handled below.
            Date startDate = simpleDateFormat.parse(startDateImpl.getJFormattedTextField().getText());
            Date endDate = simpleDateFormat.parse(endDateImpl.getJFormattedTextField().getText());
            mRequest.setmStartDate(serverDateFormat.format(startDate));
            mRequest.setmEndDate(serverDateFormat.format(endDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Adds the range only if an equal one is not already present, so repeated picks with
        // unchanged dates do not grow the list; equality is whatever DateRequest defines. The
        // range this dialog added before gives way to the current one.
        judgementRequest.getmDateList().remove(mPicks.put(judgementRequest.getmDateList(), mRequest));
        if (!judgementRequest.getmDateList().contains(mRequest))
            judgementRequest.getmDateList().add(mRequest);
        searchJudgement(judgementRequest);
    }

    /** Adds the value to the list and keeps it as this dialog's pick there. */
    private void addPick(List list, Object value) {
        list.add(value);
        // Keyed by the list object itself: List.equals compares contents, so in an ordinary
        // HashMap two lists with the same items, such as two empty lists, would share one entry,
        // and adding to a stored list would change its hash.
        mPicks.put(list, value);
        // Tells Close which list to withdraw the last pick from.
        lastSelectedList = list;
    }

    /**
     * On success the label shows the count, such as "42 Cases", and JudgementUtils receives the
     * judgement list and file names; on error the ErrorModel's message is shown.
     */
    private void searchJudgement(JudgementRequest judgementRequest) {
        showProgressDialog("Loading Judgements Please Wait...");
        RestWebCaller.getInstance().getJudgementList(judgementRequest, 0, new Callback() {
            @Override
            public void onResult(Object mResult) {
                hideDialog();
                JudgementResponse mResponse = (JudgementResponse) mResult;
                lblSearchResultCount.setText(mResponse.getCounts() + " Cases");
                JudgementUtils.getInstance().setJudgementList(mResponse.getmJudgementList());
                JudgementUtils.getInstance().setmFileList(mResponse.getmFileNameList());
                // Sets local search the same way the Open button does; with is_auto_clear off it
                // turns on, so the next pick's request carries file names.
                if (PreferenceUtils.getInstance().getBoolean("is_auto_clear", false)) {
                    JudgementUtils.getInstance().setmIsLocalSearch(false);
                } else {
                    JudgementUtils.getInstance().setmIsLocalSearch(true);
                }
            }

            @Override
            public void onError(Object mError) {
                hideDialog();
                errorDialog(((ErrorModel) mError).getmStatusMessage());
            }
        });
    }

    /**
     * Renders every row as its model's toString with a 1-pixel gray line border; filterList
     * matches against the same toString text.
     */
    private class MyPageListRenderer extends DefaultListCellRenderer {

        Border lineBorder = BorderFactory.createLineBorder(Color.GRAY, 1);

        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

            JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

            label.setOpaque(true);
            label.setText(value.toString());
            label.setBorder(lineBorder);
            return label;
        }
    }

    // Selects the first list entry that starts with the text typed in the field of the given type
    private void filterList(int type) {
        // Returns at once when the list is empty, so typing before any fetch has filled it does
        // nothing.
        if (searchList.getModel() == null || searchList.getModel().getSize() <= 0) return;

        for (int i = 0; i < searchList.getModel().getSize(); i++) {
            Object mResponse = searchList.getModel().getElementAt(i);

            String value = "";
            if (type == 1)
                value = edtAdvocateName.getText().toLowerCase();
            else if (type == 2) {
                value = edtAppellantName.getText().toLowerCase();
            } else if (type == 3) {
                value = edtHighCourtName.getText().toLowerCase();
            } else if (type == 4) {
                value = edtJudgeName.getText().toLowerCase();
            } else if (type == 5) {
                value = edtRespondentName.getText().toLowerCase();
            }

            // Case-insensitive prefix match in list order: with rows shown as Kumar, Rao, Rathi
            // and "ra" typed, index 1 (Rao) is selected and scrolled into view. With no match the
            // selection is left as it was; a type outside 1 to 5 leaves value empty, which every
            // row starts with, so row 0 is selected.
            if ((mResponse.toString().toLowerCase().startsWith(value))) {
                searchList.setSelectedIndex(i);
                searchList.ensureIndexIsVisible(i);
                break;
            }
        }
    }

}
