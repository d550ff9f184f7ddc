/*
 * Builds the main window of a case-law reader, in which one CENTER region of the content pane
 * holds a logo, a scrollable index of judgements, or a JudgementViewFrame. Toolbar buttons,
 * category buttons and bottom labels open dialogs or call RestWebCaller, and search results land
 * in the shared JudgementUtils lists. setupIndexViewPanel lists those results and fetches further
 * pages as the list scrolls. Opening any item goes through setContent, which replaces the viewer
 * and records the shown object in mSelectedObject. Next, previous, summary, full text, head note
 * and act-judgement actions read that field together with currentJudgementIndex and
 * mSelectedBareAct, so the open paths keep those three in step.
 */
package com.ixdalia;

import com.ixdalia.application.IXDALIAApplication;
import com.ixdalia.application.JudgementUtils;
import com.ixdalia.dialogs.ActDialog;
import com.ixdalia.dialogs.AdvanceSearchDialog;
import com.ixdalia.dialogs.BookmarkDialog;
import com.ixdalia.dialogs.CitationDialog;
import com.ixdalia.dialogs.FontDialog;
import com.ixdalia.dialogs.GenericDialog;
import com.ixdalia.dialogs.JudgementViewFrame;
import com.ixdalia.dialogs.PersonalNoteDialog;
import com.ixdalia.dialogs.StatutesDialog;
import com.ixdalia.listeners.Callback;
import com.ixdalia.listeners.ClassClickListener;
import com.ixdalia.listeners.OnBookmarkCallback;
import com.ixdalia.listeners.OnCitationCallback;
import com.ixdalia.models.ErrorModel;
import com.ixdalia.models.HeadNoteModel;
import com.ixdalia.models.request.BookmarkRequest;
import com.ixdalia.models.request.HeadNoteRequest;
import com.ixdalia.models.request.JudgementRequest;
import com.ixdalia.models.response.BareActModel;
import com.ixdalia.models.response.BookmarkModel;
import com.ixdalia.models.response.BookmarkResponse;
import com.ixdalia.models.response.JudgementModel;
import com.ixdalia.models.response.JudgementResponse;
import com.ixdalia.rest.RestWebCaller;
import com.ixdalia.utils.CommonUtils;
import com.ixdalia.utils.OnActCallback;
import com.ixdalia.utils.OnFontChangeCallback;
import com.ixdalia.utils.PreferenceUtils;
import com.ixdalia.utils.StringUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Besides the anonymous callbacks it hands to its dialogs, the frame is an OnCitationCallback
 * itself through its own onOpen and onClose.
 */
public class DashboardFrame extends BaseFrame implements OnCitationCallback {

	/**
	 * Buttons with no filled content area serve as read-only text here; setHitCount writes into
	 * this one.
	 */
	private JButton lblHitCount;
	/**
	 * Disabled until something is listed or opened: the dialog open paths and the latest-cases
	 * load enable it, and clicking it disables it again.
	 */
	private JButton imbClearSearch;
	/**
	 * Visible only while the last setContent call showed a BareActModel, which is what lets
	 * getJudgementOfAct cast mSelectedObject to that type.
	 */
	private JLabel lblShowJudgementOfAct;

	private StringBuilder queryParams;
	/**
	 * Shows the case count and, when a static JudgementRequest exists, its formatted text; cleared
	 * when an act or bookmark is shown.
	 */
	private JLabel mRequestLabel;
	/**
	 * Shows the open judgement's position over the total, such as 5/120, and is blank for any
	 * other content.
	 */
	private JButton lblDocumentPagesCount;
	private HTMLEditorKit kit;
	private JPanel contentPane;
	private JPanel topRootPanel;
	private JPanel iconPanel;
	private JPanel buttonPanel;
	private JPanel bottomRootPanel;
	private JPanel firstPanel;
	private JPanel secondPanel;
	/**
	 * HTML copy of the index, built alongside the JList model in setupIndexViewPanel.
	 */
	private String indexv;
	/**
	 * Number of the last entry written to sb1; page-load callbacks continue counting from it.
	 */
	private int index;
	/**
	 * Kept as a field so page-load callbacks can keep appending to the index HTML that
	 * setupIndexViewPanel started.
	 */
	private StringBuilder sb1;
	private JLabel centerLogo;
	/**
	 * Formats the Decided On dates in both the index HTML and the list cells as day-month-year
	 * with dashes.
	 */
	private SimpleDateFormat mFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
	/**
	 * The viewer most recently placed in CENTER; setContent builds a new one per load, and the
	 * print, font, note and bookmark actions work on it.
	 */
	private JudgementViewFrame judgementFrame;

	/**
	 * Last page number requested for the index; setupIndexViewPanel resets it to 0 because the
	 * listed results start with page 0.
	 */
	private int page = 0;

	// selected judgement object
	private Object mSelectedObject;
	/**
	 * The act chosen from an act dialog or a file link; next and previous walk its section list
	 * when mSelectedObject is not a JudgementModel.
	 */
	private Object mSelectedBareAct;

	// current judgement index
	private int currentJudgementIndex = -1;

	// history
	public int currentHistoryIndex = -1;
	/**
	 * Public, so code outside this class can add entries; the dialog open paths and Clear Query
	 * empty it and set currentHistoryIndex back to -1.
	 */
	public List<String> mEditorPaneHistory = new ArrayList<>();

	/**
	 * The scroll pane from the latest setupIndexViewPanel call, kept so it can be taken out of
	 * CENTER before another view goes in.
	 */
	private JScrollPane indexPane;
	/**
	 * True while a page request is in flight, so repeated scroll events do not ask for the same
	 * page twice.
	 */
	private boolean isLoad;

	/**
	 * Set only by main.
	 */
	private static DashboardFrame frame;
	public static int nClipLength;

	/**
	 * Launch the application.
	 */
	public static void main(final String[] args) {
		// The frame is built on the Swing event thread, where Swing components belong; any
		// exception while building it is only printed.
		EventQueue.invokeLater(() -> {
			try {
				frame = new DashboardFrame();
				frame.setVisible(true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public DashboardFrame() {
		// The title reads the product name from the application-wide user product model, so that
		// model has to be set before this frame is created.
		setTitle("Dashboard | IXDALIA - " + IXDALIAApplication.getInstance().getUserProductModel().getmProductName());
		setBounds(100, 100, 1366, 768);
		nClipLength = 0;
		indexv = "";
		// setBounds gives the size used when the window is restored, and the frame then opens
		// maximized.
		setExtendedState(MAXIMIZED_BOTH);
		contentPane = new JPanel();
		contentPane.setLayout(new BorderLayout(0, 0));
		setContentPane(contentPane);

		topRootPanel = new JPanel();
		contentPane.add(topRootPanel, BorderLayout.NORTH);
		topRootPanel.setLayout(new BoxLayout(topRootPanel, BoxLayout.Y_AXIS));

		// GridLayout(1, 0) makes a single row with one column per added button, so the order of
		// the setup calls below is the left-to-right order of the icons.
		iconPanel = new JPanel(new GridLayout(1, 0));
		topRootPanel.add(iconPanel);

		setupHomeButton();

		setupPreviousHistoryButton();

		setupNextHistoryButton();

		setupBasicQueryButton();

		setupAdvanceQueryButton();

		setupTopicQueryButton();

		setupSearchInActButton();

		setupClearQueryButton();

		setupHeadNoteViewButton();

		setupFullTextViewButton();

		setupSummaryViewButton();

		setupIndexViewButton();

		setupPreviousActButton();

		setupNextActButton();

		setupBookmarkButton();

		setupPersonalNoteButton();

		setupChangeProductButton();

		setupPrintButton();

		setupChangeTextStyleButton();

		setupHelpButton();

		// request label panel
		final JPanel requestLabelPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		mRequestLabel = new JLabel("");
		mRequestLabel.setFont(new Font("Verdana", Font.PLAIN, 14));
		requestLabelPanel.add(mRequestLabel);
		topRootPanel.add(requestLabelPanel);
		// Holds the category buttons; Home and setContent make it visible again.
		buttonPanel = new JPanel(new GridLayout(1, 0));
		topRootPanel.add(buttonPanel);

		// Statutes, like Find Act below, has only a mnemonic and no extra window-wide key binding.
		final JButton btnStatutes = new JButton("Statutes");
		btnStatutes.setToolTipText("Statutes");
		btnStatutes.setMnemonic(KeyEvent.VK_S);
		btnStatutes.setFont(new Font("Verdana", Font.PLAIN, 14));
		btnStatutes.setAlignmentX(0.5f);
		buttonPanel.add(btnStatutes);

		final JButton btnAppellant = new JButton("Appellants");
		btnAppellant.setMnemonic(KeyEvent.VK_A);

		// A WHEN_IN_FOCUSED_WINDOW binding fires while any component of this window has focus; the
		// keystroke maps to an action name, and the button's own ActionMap maps that name to a
		// ClassClickListener built around the button.
		final InputMap inputMap = btnAppellant.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		final KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.ALT_MASK);
		inputMap.put(keyStroke, "Appellants");
		btnAppellant.getActionMap().put("Appellants", new ClassClickListener(btnAppellant));

		btnAppellant.setFont(new Font("Verdana", Font.PLAIN, 14));
		btnAppellant.setToolTipText("Appellant");
		buttonPanel.add(btnAppellant);

		// Respondent button
		final JButton btnRespondent = new JButton("Respondents");
		btnRespondent.setMnemonic(KeyEvent.VK_R);

		// The action name Appellants is reused here, but input and action maps belong to each
		// button, so this binding does not clash with the one above.
		final InputMap inputMap1 = btnRespondent.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		final KeyStroke keyStroke1 = KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.ALT_MASK);
		inputMap1.put(keyStroke1, "Appellants");
		btnRespondent.getActionMap().put("Appellants", new ClassClickListener(btnRespondent));

		btnRespondent.setFont(new Font("Verdana", Font.PLAIN, 14));
		btnRespondent.setToolTipText("Respondent");
		buttonPanel.add(btnRespondent);

		// Judges button
		final JButton btnJudges = new JButton("Judges");
		btnJudges.setMnemonic(KeyEvent.VK_J);

		final InputMap inputMap2 = btnJudges.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		final KeyStroke keyStroke2 = KeyStroke.getKeyStroke(KeyEvent.VK_J, InputEvent.ALT_MASK);
		inputMap2.put(keyStroke2, "Judges");
		btnJudges.getActionMap().put("Judges", new ClassClickListener(btnJudges));

		btnJudges.setFont(new Font("Verdana", Font.PLAIN, 14));
		btnJudges.setToolTipText("Judges");
		buttonPanel.add(btnJudges);

		// Topics button
		final JButton btnTopics = new JButton("Topics");
		btnTopics.setMnemonic(KeyEvent.VK_P);

		final InputMap inputMap3 = btnTopics.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		final KeyStroke keyStroke3 = KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.ALT_MASK);
		inputMap3.put(keyStroke3, "Topics");
		btnTopics.getActionMap().put("Topics", new ClassClickListener(btnTopics));

		btnTopics.setFont(new Font("Verdana", Font.PLAIN, 14));
		btnTopics.setToolTipText("Topics");
		buttonPanel.add(btnTopics);

		// Full text button
		final JButton btnFullText = new JButton("Full Text");
		btnFullText.setMnemonic(KeyEvent.VK_T);

		final InputMap inputMap4 = btnFullText.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		final KeyStroke keyStroke4 = KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.ALT_MASK);
		inputMap4.put(keyStroke4, "Full Text");
		btnFullText.getActionMap().put("Full Text", new ClassClickListener(btnFullText));

		btnFullText.setFont(new Font("Verdana", Font.PLAIN, 14));
		btnFullText.setToolTipText("Full Text");
		buttonPanel.add(btnFullText);

		// Find act button
		final JButton btnFindAct = new JButton("Find Act");
		btnFindAct.setMnemonic(KeyEvent.VK_C);
		btnFindAct.setFont(new Font("Verdana", Font.PLAIN, 14));
		btnFindAct.setToolTipText("Find Act");
		buttonPanel.add(btnFindAct);

		final JButton btnLatestCases = new JButton("Latest Cases");
		btnLatestCases.setMnemonic(KeyEvent.VK_L);
		btnLatestCases.setToolTipText("Latest Cases");
		btnLatestCases.setFont(new Font("Verdana", Font.PLAIN, 14));
		// Requests page 0 of the latest judgements. On success the shared lists are replaced,
		// Clear Query is enabled and the index view is rebuilt; the callbacks cast the result to
		// JudgementResponse and the error to ErrorModel.
		btnLatestCases.addActionListener(e -> {
			final JudgementRequest mRequest = new JudgementRequest();
			mRequest.setLatest(true);
			showProgressDialog("Loading Judgements Please Wait...");
			RestWebCaller.getInstance().getJudgementList(mRequest, 0, new Callback() {
				@Override
				public void onResult(final Object mResult) {
					hideDialog();
					final JudgementResponse mResponse = (JudgementResponse) mResult;
					JudgementUtils.getInstance().setJudgementList(mResponse.getmJudgementList());
					JudgementUtils.getInstance().setmFileList(mResponse.getmFileNameList());
					imbClearSearch.setEnabled(true);
					setupIndexViewPanel();
				}

				@Override
				public void onError(final Object mError) {
					hideDialog();
					errorDialog(((ErrorModel) mError).getmStatusMessage());
				}
			});
		});
		buttonPanel.add(btnLatestCases);

		// Bottom area: a colored bar with the citation, bookmark and act links, then a row with
		// the auto-clear toggle and the page and hit counters.
		bottomRootPanel = new JPanel();
		contentPane.add(bottomRootPanel, BorderLayout.SOUTH);
		bottomRootPanel.setLayout(new BoxLayout(bottomRootPanel, BoxLayout.Y_AXIS));

		firstPanel = new JPanel();

		firstPanel.setBackground(new Color(100, 149, 237));
		firstPanel.setForeground(new Color(100, 149, 237));
		bottomRootPanel.add(firstPanel);

		final JLabel lblOpenJudgement = new JLabel("Citation Search");
		lblOpenJudgement.setForeground(new Color(255, 255, 255));
		lblOpenJudgement.setFont(new Font("Verdana", Font.BOLD, 14));
		// Icons load from the images folder on the classpath; getResource returns null when a file
		// is missing there.
		lblOpenJudgement.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/folder.png")));
		lblOpenJudgement.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(final MouseEvent e) {
				// The dialog calls back with an index into the shared judgement list, and the
				// judgement at that index is opened with the history reset.
				new CitationDialog(new OnCitationCallback() {
					@Override
					public void onOpen(final int index) {
						imbClearSearch.setEnabled(true);

						currentJudgementIndex = -1;
						mEditorPaneHistory.clear();
						currentHistoryIndex = -1;

						currentJudgementIndex = index;
						// Cleared first; setContent sets it again to the judgement being opened.
						mSelectedObject = null;
						final JudgementModel judgementModel = JudgementUtils.getInstance().getJudgementList()
								.get(currentJudgementIndex);
						setContent(
								" " + judgementModel.getAppellant() + " Vs. " + judgementModel.getmRespondent(),
								judgementModel);
					}

					@Override
					public void onClose() {

					}
				});
			}
		});
		firstPanel.add(lblOpenJudgement);

		final JLabel lblBookmarks = new JLabel("Show Bookmarks");
		lblBookmarks.setForeground(new Color(255, 255, 255));
		lblBookmarks.setFont(new Font("Verdana", Font.BOLD, 14));
		lblBookmarks.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/bookmark.gif")));
		lblBookmarks.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(final MouseEvent e) {
				// Only a BookmarkModel result is shown; any other object still resets the history
				// and selection but leaves the current view on screen.
				new BookmarkDialog(new OnBookmarkCallback() {
					@Override
					public void onOpen(final Object judgementModel) {
						imbClearSearch.setEnabled(true);

						currentJudgementIndex = -1;
						mEditorPaneHistory.clear();

						mSelectedObject = null;
						currentHistoryIndex = -1;
						if (judgementModel instanceof BookmarkModel) {
							setContent(" " + ((BookmarkModel) judgementModel).getAppellant() + " Vs. "
									+ ((BookmarkModel) judgementModel).getRespondent(), judgementModel);
						}
					}

					@Override
					public void onClose() {

					}
				});
			}
		});
		firstPanel.add(lblBookmarks);

		final JPanel showPanel = new JPanel();
		final FlowLayout flowLayout = (FlowLayout) showPanel.getLayout();
		// Trailing alignment keeps the act label at the right end of the colored bar.
		flowLayout.setAlignment(FlowLayout.TRAILING);
		showPanel.setAlignmentX(Component.RIGHT_ALIGNMENT);
		showPanel.setBackground(new Color(100, 149, 237));
		showPanel.setForeground(new Color(100, 149, 237));

		lblShowJudgementOfAct = new JLabel("Show Judgement Of Act/Section", SwingConstants.RIGHT);
		lblShowJudgementOfAct.setHorizontalTextPosition(SwingConstants.RIGHT);
		lblShowJudgementOfAct.setForeground(new Color(255, 255, 255));
		lblShowJudgementOfAct.setFont(new Font("Verdana", Font.BOLD, 14));
		lblShowJudgementOfAct
				.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/full_text_view.gif")));
		lblShowJudgementOfAct.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(final MouseEvent e) {
				getJudgementOfAct();
			}
		});
		// Stays hidden until an act or section is shown.
		lblShowJudgementOfAct.setVisible(false);
		showPanel.add(lblShowJudgementOfAct);
		firstPanel.add(showPanel);
		// The logo fills CENTER until a list or a document replaces it.
		setupDefaultIcon();
		secondPanel = new JPanel(new GridLayout(1, 0));
		bottomRootPanel.add(secondPanel);
		final JToggleButton cbAutoClear = new JToggleButton("Auto Clear Mode");
		// The stored preference, false by default, sets the starting state; the label pairs the
		// selected state with Auto Clear Mode and the unselected one with Auto Refine Mode.
		cbAutoClear.setSelected(PreferenceUtils.getInstance().getBoolean("is_auto_clear", false));
		if (cbAutoClear.isSelected()) {
			cbAutoClear.setText("<html><img src='" + this.getClass().getClassLoader().getResource("images/check_off.gif")
					+ "'> Auto Clear Mode</html>");
		} else {
			cbAutoClear.setText("<html><img src='" + this.getClass().getClassLoader().getResource("images/check_on.gif")
					+ "'> Auto Refine Mode</html>");
		}
		cbAutoClear.setFont(new Font("Verdana", Font.BOLD, 14));
		// Each toggle relabels the button and writes the new state back under the same preference
		// key, so later reads of that key see the user's choice.
		cbAutoClear.addActionListener(e -> {

			final AbstractButton abstractButton = (AbstractButton) e.getSource();
			final boolean mIsSelected = abstractButton.getModel().isSelected();
			System.out.println("SElected : " + mIsSelected);
			if (mIsSelected) {
				cbAutoClear
						.setText("<html><img src='" + this.getClass().getClassLoader().getResource("images/check_off.gif")
								+ "'> Auto Clear Mode</html>");
			} else {
				cbAutoClear.setText(
						"<html><img src='" + this.getClass().getClassLoader().getResource("images/check_on.gif")
								+ "'> Auto Refine Mode</html>");
			}
			PreferenceUtils.getInstance().setBoolean("is_auto_clear", mIsSelected);
		});
		secondPanel.add(cbAutoClear);
		lblDocumentPagesCount = new JButton("");
		lblDocumentPagesCount.setContentAreaFilled(false);
		lblDocumentPagesCount.setToolTipText("Document Index");
		lblDocumentPagesCount.setFont(new Font("Verdana", Font.BOLD, 14));
		secondPanel.add(lblDocumentPagesCount);
		lblHitCount = new JButton("");
		lblHitCount.setContentAreaFilled(false);
		lblHitCount.setToolTipText("Hit Count");
		lblHitCount.setFont(new Font("Verdana", Font.BOLD, 14));
		secondPanel.add(lblHitCount);
		// Statutes and the Topic Query toolbar button both open StatutesDialog.
		btnStatutes.addActionListener(e -> new StatutesDialog(DashboardFrame.this));

		// Each category button opens GenericDialog with its own code: Full Text 0, Topics 1,
		// Judges 2, Appellants 3, Respondents 4; the toolbar Basic Query also passes 0.
		btnAppellant.addActionListener(e -> new GenericDialog(3, DashboardFrame.this));

		btnRespondent.addActionListener(e -> new GenericDialog(4, DashboardFrame.this));

		btnJudges.addActionListener(e -> new GenericDialog(2, DashboardFrame.this));

		btnTopics.addActionListener(e -> new GenericDialog(1, DashboardFrame.this));

		btnFullText.addActionListener(e -> new GenericDialog(0, DashboardFrame.this));

		// The dialog returns an act and the file name picked in it. When the act's own file name
		// contains that name, the whole act is shown with index -1; otherwise the first section
		// whose file name contains it is shown, and its position becomes currentJudgementIndex,
		// from which next and previous move. When no section matches, nothing is shown, although
		// the history and mSelectedBareAct have already been reset.
		btnFindAct.addActionListener(e -> new ActDialog(new OnActCallback() {
			@Override
			public void onClose() {

			}

			@Override
			public void onOpen(final BareActModel bareActModel, final String selectedFileName) {
				imbClearSearch.setEnabled(true);
				mEditorPaneHistory.clear();
				currentHistoryIndex = -1;
				mSelectedBareAct = bareActModel;
				if (!bareActModel.getFileName().contains(selectedFileName)) {
					// For a name found only in the third section's file name, the loop stops at i
					// = 2 and opens that section.
					for (int i = 0; i < bareActModel.getSectionList().size(); i++) {
						final BareActModel bareAct = bareActModel.getSectionList().get(i);
						if (bareAct.getFileName().contains(selectedFileName)) {
							currentJudgementIndex = i;
							setContent("Act - " + bareActModel.getTitle(), bareAct);
							return;
						}
					}
				} else {
					currentJudgementIndex = -1;
					System.out.println("Bare Act : " + bareActModel);
					setContent("Act - " + bareActModel.getTitle(), bareActModel);
				}
			}
		}));
	}

	private void setupHelpButton() {
		final JButton imbHelp = new JButton();

		// F1 anywhere in the window maps to the Help action; a click opens the help page through
		// CommonUtils, and a malformed URI is only printed.
		final InputMap inputMap = imbHelp.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		final KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0);
		inputMap.put(keyStroke, "Help");
		imbHelp.getActionMap().put("Help", new ClassClickListener(imbHelp));

		imbHelp.setToolTipText("Help");
		imbHelp.setContentAreaFilled(false);
		imbHelp.setMargin(new Insets(2, 8, 2, 8));
		imbHelp.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/help.gif")));
		imbHelp.setPreferredSize(new Dimension(40, 40));
		imbHelp.addActionListener(e -> {
			try {
				CommonUtils.openWebpage(new URI("http://www.casebook.example:80/help/help.htm"));
			} catch (final URISyntaxException e1) {
				e1.printStackTrace();
			}
		});
		iconPanel.add(imbHelp);
	}

	private void setupChangeTextStyleButton() {
		final JButton imbChangeTextStyle = new JButton();

		imbChangeTextStyle.setToolTipText("Change Text Style");
		imbChangeTextStyle.setContentAreaFilled(false);
		imbChangeTextStyle.setMargin(new Insets(2, 8, 2, 8));
		imbChangeTextStyle.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/font_size.gif")));
		imbChangeTextStyle.setPreferredSize(new Dimension(40, 40));
		// The chosen size and font go only to the viewer on screen; with no viewer the choice has
		// no effect here.
		imbChangeTextStyle.addActionListener(e -> new FontDialog(new OnFontChangeCallback() {
			@Override
			public void onFontChange(final int size, final String font) {
				if (judgementFrame != null) {
					judgementFrame.changeFont(size, font);
				}
			}

			@Override
			public void onCancel() {
			}
		}));
		iconPanel.add(imbChangeTextStyle);
	}

	private void setupPrintButton() {
		final JButton imbPrint = new JButton();

		final InputMap inputMap = imbPrint.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		// Ctrl+P prints the open document, and nothing happens when no viewer exists; Alt+P
		// belongs to the Topics button.
		final KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK);
		inputMap.put(keyStroke, "Print");
		imbPrint.getActionMap().put("Print", new ClassClickListener(imbPrint));

		imbPrint.setToolTipText("Print");
		imbPrint.setContentAreaFilled(false);
		imbPrint.setMargin(new Insets(2, 8, 2, 8));
		imbPrint.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/printer.gif")));
		imbPrint.setPreferredSize(new Dimension(40, 40));
		imbPrint.addActionListener(e -> {
			if (judgementFrame != null) {
				judgementFrame.printJudgement();
			}
		});
		iconPanel.add(imbPrint);
	}

	private void setupChangeProductButton() {
		final JButton imbChangeProduct = new JButton();

		final InputMap inputMap = imbChangeProduct.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		final KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_MASK);
		inputMap.put(keyStroke, "Change Product");
		imbChangeProduct.getActionMap().put("Change Product", new ClassClickListener(imbChangeProduct));

		imbChangeProduct.setToolTipText("Change Product");
		imbChangeProduct.setContentAreaFilled(false);
		imbChangeProduct.setMargin(new Insets(2, 8, 2, 8));
		imbChangeProduct
				.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/change_product.png")));
		imbChangeProduct.setPreferredSize(new Dimension(40, 40));
		iconPanel.add(imbChangeProduct);
		// The static request and the shared judgement lists are cleared before the frame is
		// disposed, so the product chooser and any dashboard built after it start with no results.
		imbChangeProduct.addActionListener(e -> {
			JudgementRequest.setJudgementRequest(null);
			JudgementUtils.getInstance().clearJudgements();
			this.dispose();
			new UserProductFrame().setVisible(true);
		});
	}

	private void setupPersonalNoteButton() {
		final JButton imbViewNote = new JButton();

		final InputMap inputMap = imbViewNote.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		final KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_MASK);
		inputMap.put(keyStroke, "View Notes");
		imbViewNote.getActionMap().put("View Notes", new ClassClickListener(imbViewNote));

		imbViewNote.setToolTipText("View Notes");
		imbViewNote.setContentAreaFilled(false);
		imbViewNote.setMargin(new Insets(2, 8, 2, 8));
		imbViewNote.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/notes.gif")));
		imbViewNote.setPreferredSize(new Dimension(40, 40));
		imbViewNote.addActionListener(e -> {
			URI uri = null;
			// Nothing is open, or the head note view shows generated HTML, which has no page.
			if (judgementFrame == null || judgementFrame.editorPane.getPage() == null) {
				return;
			}
			try {
				// The note key is the last path segment of the page URL; personalNoteForJudgement
				// then strips a .jds or .jdf extension.
				uri = judgementFrame.editorPane.getPage().toURI();
				final String[] segments = uri.getPath().split("/");
				final String filename = segments[segments.length - 1];
				personalNoteForJudgement(filename);
			} catch (final URISyntaxException e1) {
				e1.printStackTrace();
			}
		});
		iconPanel.add(imbViewNote);
	}

	private void setupBookmarkButton() {
		final JButton imbBookmark = new JButton();

		final InputMap inputMap = imbBookmark.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		final KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_M, InputEvent.CTRL_MASK);
		inputMap.put(keyStroke, "Bookmark");
		imbBookmark.getActionMap().put("Bookmark", new ClassClickListener(imbBookmark));

		imbBookmark.setToolTipText("Bookmark");
		imbBookmark.setContentAreaFilled(false);
		imbBookmark.setMargin(new Insets(2, 8, 2, 8));
		imbBookmark.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/bookmark.gif")));
		imbBookmark.setPreferredSize(new Dimension(40, 40));
		imbBookmark.addActionListener(e -> {
			URI uri = null;
			// Nothing is open, or the head note view shows generated HTML, which has no page.
			if (judgementFrame == null || judgementFrame.editorPane.getPage() == null) {
				return;
			}
			try {
				// The last URL segment of the page on screen, with its extension still attached.
				// bookmarkJudgement removes the extension.
				uri = judgementFrame.editorPane.getPage().toURI();
				final String[] segments = uri.getPath().split("/");
				final String filename = segments[segments.length - 1];
				bookmarkJudgement(filename);
			} catch (final URISyntaxException e1) {
				e1.printStackTrace();
			}
		});
		iconPanel.add(imbBookmark);
	}

	private void setupNextActButton() {
		final JButton imbNextJudgement = new JButton();

		final InputMap inputMap = imbNextJudgement.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		// Ctrl+Right and Ctrl+Left step through documents, while Alt+Right and Alt+Left step
		// through the history.
		final KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, InputEvent.CTRL_MASK);
		inputMap.put(keyStroke, "Next document");
		imbNextJudgement.getActionMap().put("Next document", new ClassClickListener(imbNextJudgement));

		imbNextJudgement.setToolTipText("Go to next document");
		imbNextJudgement.setContentAreaFilled(false);
		imbNextJudgement.setMargin(new Insets(2, 8, 2, 8));
		imbNextJudgement
				.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/next_judgement.gif")));
		imbNextJudgement.setPreferredSize(new Dimension(40, 40));
		imbNextJudgement.addActionListener(e -> {
			loadNextJudgement();
		});
		iconPanel.add(imbNextJudgement);
	}

	private void setupPreviousActButton() {
		final JButton imbPreviousJudgement = new JButton();

		final InputMap inputMap = imbPreviousJudgement.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		final KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, InputEvent.CTRL_MASK);
		inputMap.put(keyStroke, "Previous Document");
		imbPreviousJudgement.getActionMap().put("Previous Document", new ClassClickListener(imbPreviousJudgement));

		imbPreviousJudgement.setToolTipText("Go to previous document");
		imbPreviousJudgement.setContentAreaFilled(false);
		imbPreviousJudgement.setMargin(new Insets(2, 8, 2, 8));
		imbPreviousJudgement
				.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/previous_judgement.gif")));
		imbPreviousJudgement.setPreferredSize(new Dimension(40, 40));
		imbPreviousJudgement.addActionListener(e -> {
			loadPreviousJudgement();
		});
		iconPanel.add(imbPreviousJudgement);
	}

	private void setupIndexViewButton() {
		final JButton imbIndexView = new JButton();

		final InputMap inputMap = imbIndexView.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		final KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0);
		inputMap.put(keyStroke, "Index View");
		imbIndexView.getActionMap().put("Index View", new ClassClickListener(imbIndexView));

		imbIndexView.setToolTipText("Index View");
		imbIndexView.setContentAreaFilled(false);
		imbIndexView.setMargin(new Insets(2, 8, 2, 8));
		imbIndexView.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/index_view.gif")));
		imbIndexView.setPreferredSize(new Dimension(40, 40));
		// Rebuilds the index from whatever the shared lists hold, so after Home it shows the last
		// results again.
		imbIndexView.addActionListener(e -> setupIndexViewPanel());
		iconPanel.add(imbIndexView);
	}

	private void setupSummaryViewButton() {
		final JButton imbSummaryView = new JButton();

		final InputMap inputMap = imbSummaryView.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		final KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0);
		inputMap.put(keyStroke, "Summary View");
		imbSummaryView.getActionMap().put("Summary View", new ClassClickListener(imbSummaryView));

		imbSummaryView.setToolTipText("Summary View");
		imbSummaryView.setContentAreaFilled(false);
		imbSummaryView.setMargin(new Insets(2, 8, 2, 8));
		imbSummaryView.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/summary_view.gif")));
		imbSummaryView.setPreferredSize(new Dimension(40, 40));
		imbSummaryView.addActionListener(e -> {
			// Only a judgement can be shown again in summary form; the 1 reaches setJudgementModel
			// as the second element of setContent's argument array.
			if (mSelectedObject instanceof JudgementModel) {
				final JudgementModel judgementModel = (JudgementModel) mSelectedObject;
				setContent(" " + judgementModel.getAppellant() + " Vs. " + judgementModel.getRespondent(),
						judgementModel, 1);
			}
		});
		iconPanel.add(imbSummaryView);
	}

	private void setupFullTextViewButton() {
		final JButton imbFullTextView = new JButton();

		final InputMap inputMap = imbFullTextView.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		final KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0);
		inputMap.put(keyStroke, "Full Text View");
		imbFullTextView.getActionMap().put("Full Text View", new ClassClickListener(imbFullTextView));

		imbFullTextView.setToolTipText("Full Text View");
		imbFullTextView.setContentAreaFilled(false);
		imbFullTextView.setMargin(new Insets(2, 8, 2, 8));
		imbFullTextView.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/full_text_view.gif")));
		imbFullTextView.setPreferredSize(new Dimension(40, 40));
		imbFullTextView.addActionListener(e -> {
			// Works like the summary button but passes 0 as the second element.
			if (mSelectedObject instanceof JudgementModel) {
				final JudgementModel judgementModel = (JudgementModel) mSelectedObject;
				setContent(" " + judgementModel.getAppellant() + " Vs. " + judgementModel.getRespondent(), judgementModel,
						0);
			}
		});
		iconPanel.add(imbFullTextView);
	}

	private void setupHeadNoteViewButton() {
		final JButton imbHeadNoteView = new JButton();

		final InputMap inputMap = imbHeadNoteView.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		// Shift+F2 asks for the head note of the selected object; getHeadNoteOfJudgement ignores
		// anything that is not a judgement.
		final KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F2, InputEvent.SHIFT_MASK);
		inputMap.put(keyStroke, "Head Note View");
		imbHeadNoteView.getActionMap().put("Head Note View", new ClassClickListener(imbHeadNoteView));

		imbHeadNoteView.setToolTipText("Head Note View");
		imbHeadNoteView.setContentAreaFilled(false);
		imbHeadNoteView.setMargin(new Insets(2, 8, 2, 8));
		imbHeadNoteView
				.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/head_note_view.gif")));
		imbHeadNoteView.setPreferredSize(new Dimension(40, 40));
		imbHeadNoteView.addActionListener(e -> {
			getHeadNoteOfJudgement(mSelectedObject);
		});
		iconPanel.add(imbHeadNoteView);
	}

	private void setupClearQueryButton() {
		imbClearSearch = new JButton();

		final InputMap inputMap = imbClearSearch.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		final KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0);
		inputMap.put(keyStroke, "Clear Query");
		imbClearSearch.getActionMap().put("Clear Query", new ClassClickListener(imbClearSearch));

		imbClearSearch.setToolTipText("Clear Query");
		imbClearSearch.setContentAreaFilled(false);
		imbClearSearch.setMargin(new Insets(2, 8, 2, 8));
		imbClearSearch.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/clear_search.gif")));
		imbClearSearch.setPreferredSize(new Dimension(40, 40));
		// Resets all search and view state: both labels, the history, both selections and the
		// shared judgement lists, then swaps the viewer or index out for the logo. It also
		// disables itself until something new is listed or opened.
		imbClearSearch.addActionListener(e -> {
			imbClearSearch.setEnabled(false);
			lblHitCount.setText("");
			mRequestLabel.setText("");
			mEditorPaneHistory.clear();
			currentHistoryIndex = -1;

			lblShowJudgementOfAct.setVisible(false);
			mSelectedBareAct = null;
			mSelectedObject = null;
			lblDocumentPagesCount.setText("");
			JudgementUtils.getInstance().clearJudgements();
			if (judgementFrame != null) {
				contentPane.remove(judgementFrame);
				contentPane.revalidate();
				contentPane.repaint();
			}
			if (indexPane != null) {
				contentPane.remove(indexPane);
				contentPane.revalidate();
				contentPane.repaint();
			}
			setupDefaultIcon();
		});
		iconPanel.add(imbClearSearch);
		// Starts disabled because nothing is listed yet.
		imbClearSearch.setEnabled(false);
	}

	private void setupSearchInActButton() {
		final JButton imbSearchInAct = new JButton();

		final InputMap inputMap = imbSearchInAct.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		// Ctrl+F8 opens the act dialog, while plain F8 is Clear Query.
		final KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F8, InputEvent.CTRL_MASK);
		inputMap.put(keyStroke, "Search In Act");
		imbSearchInAct.getActionMap().put("Search In Act", new ClassClickListener(imbSearchInAct));

		imbSearchInAct.setToolTipText("Search In Act");
		imbSearchInAct.setContentAreaFilled(false);
		imbSearchInAct.setMargin(new Insets(2, 8, 2, 8));
		imbSearchInAct.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/search_in_act.gif")));
		imbSearchInAct.setPreferredSize(new Dimension(40, 40));
		iconPanel.add(imbSearchInAct);
		imbSearchInAct.addActionListener(e -> new ActDialog(new OnActCallback() {

			@Override
			public void onOpen(final BareActModel bareActModel, final String mSelectedFileName) {
				imbClearSearch.setEnabled(true);
				mEditorPaneHistory.clear();
				currentHistoryIndex = -1;
				mSelectedBareAct = bareActModel;
				// Same selection rule as the Find Act callback.
				if (!bareActModel.getFileName().contains(mSelectedFileName)) {
					for (int i = 0; i < bareActModel.getSectionList().size(); i++) {
						final BareActModel bareAct = bareActModel.getSectionList().get(i);
						if (bareAct.getFileName().contains(mSelectedFileName)) {
							currentJudgementIndex = i;
							setContent("Act - " + bareActModel.getTitle(), bareAct);
							return;
						}
					}
				} else {
					currentJudgementIndex = -1;
					System.out.println("Bare Act : " + bareActModel);
					setContent("Act - " + bareActModel.getTitle(), bareActModel);
				}
			}

			@Override
			public void onClose() {
			}
		}));
	}

	private void setupTopicQueryButton() {
		final JButton imbSubjectIndexQuery = new JButton();

		final InputMap inputMap = imbSubjectIndexQuery.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		final KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F7, InputEvent.CTRL_MASK);
		inputMap.put(keyStroke, "Topic Query");
		imbSubjectIndexQuery.getActionMap().put("Topic Query", new ClassClickListener(imbSubjectIndexQuery));

		imbSubjectIndexQuery.setToolTipText("Topic Query");
		imbSubjectIndexQuery.setContentAreaFilled(false);
		imbSubjectIndexQuery.setMargin(new Insets(2, 8, 2, 8));
		imbSubjectIndexQuery
				.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/subject_index_query.gif")));
		imbSubjectIndexQuery.setPreferredSize(new Dimension(40, 40));
		iconPanel.add(imbSubjectIndexQuery);
		imbSubjectIndexQuery.addActionListener(e -> {
			new StatutesDialog(DashboardFrame.this);
		});
	}

	private void setupAdvanceQueryButton() {
		final JButton imbAdvanceQuery = new JButton();

		final InputMap inputMap = imbAdvanceQuery.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		final KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F6, InputEvent.CTRL_MASK);
		inputMap.put(keyStroke, "Advance Query");
		imbAdvanceQuery.getActionMap().put("Advance Query", new ClassClickListener(imbAdvanceQuery));

		imbAdvanceQuery.setToolTipText("Advance Query");
		imbAdvanceQuery.setContentAreaFilled(false);
		imbAdvanceQuery.setMargin(new Insets(2, 8, 2, 8));
		imbAdvanceQuery.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/advance_query.gif")));
		imbAdvanceQuery.setPreferredSize(new Dimension(40, 40));
		iconPanel.add(imbAdvanceQuery);
		imbAdvanceQuery.addActionListener(e -> {
			new AdvanceSearchDialog(DashboardFrame.this);
		});
	}

	private void setupBasicQueryButton() {
		final JButton imbBasicQuery = new JButton();

		final InputMap inputMap = imbBasicQuery.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		final KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F5, InputEvent.CTRL_MASK);
		inputMap.put(keyStroke, "Basic Query");
		imbBasicQuery.getActionMap().put("Basic Query", new ClassClickListener(imbBasicQuery));

		imbBasicQuery.setToolTipText("Basic Query");
		imbBasicQuery.setContentAreaFilled(false);
		imbBasicQuery.setMargin(new Insets(2, 8, 2, 8));
		imbBasicQuery.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/basic_query.gif")));
		imbBasicQuery.setPreferredSize(new Dimension(40, 40));
		iconPanel.add(imbBasicQuery);
		imbBasicQuery.addActionListener(e -> {
			// Opens the same dialog with the same code as the Full Text category button.
			new GenericDialog(0, this);
		});
	}

	public void setupNextHistoryButton() {
		final JButton imbNextHistory = new JButton();

		final InputMap inputMap = imbNextHistory.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		final KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, InputEvent.ALT_MASK);
		inputMap.put(keyStroke, "Go Forward");
		imbNextHistory.getActionMap().put("Go Forward", new ClassClickListener(imbNextHistory));

		imbNextHistory.setToolTipText("Go Forward");
		imbNextHistory.setContentAreaFilled(false);
		imbNextHistory.setMargin(new Insets(2, 8, 2, 8));
		imbNextHistory.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/next_hit.gif")));
		imbNextHistory.setPreferredSize(new Dimension(40, 40));
		// Moves one entry forward and clamps at the last entry: with 3 entries at index 2 the
		// index stays 2 and that entry loads again. With an empty list it clamps to -1 and
		// showHistoryEntry loads nothing.
		imbNextHistory.addActionListener(e -> {
			currentHistoryIndex++;
			if (currentHistoryIndex >= mEditorPaneHistory.size()) {
				currentHistoryIndex = mEditorPaneHistory.size() - 1;
			}
			showHistoryEntry();
		});
		iconPanel.add(imbNextHistory);
	}

	public void setupPreviousHistoryButton() {
		final JButton imbPreviousHistory = new JButton();

		final InputMap inputMap = imbPreviousHistory.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		final KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, InputEvent.ALT_MASK);
		inputMap.put(keyStroke, "Go Backward");
		imbPreviousHistory.getActionMap().put("Go Backward", new ClassClickListener(imbPreviousHistory));

		imbPreviousHistory.setToolTipText("Go Backward");
		imbPreviousHistory.setContentAreaFilled(false);
		imbPreviousHistory.setMargin(new Insets(2, 8, 2, 8));
		imbPreviousHistory.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/previous_hit.gif")));
		imbPreviousHistory.setPreferredSize(new Dimension(40, 40));
		// Moves one entry back and clamps at 0: from -1 it becomes 0, which loads the first entry
		// if there is one.
		imbPreviousHistory.addActionListener(e -> {
			currentHistoryIndex--;
			if (currentHistoryIndex < 0) {
				currentHistoryIndex = 0;
			}
			showHistoryEntry();
		});
		iconPanel.add(imbPreviousHistory);
	}

	/**
	 * Shows the history entry at currentHistoryIndex; with no history nothing is shown. The load
	 * made here is not recorded in the history again.
	 */
	private void showHistoryEntry() {
		if (mEditorPaneHistory.isEmpty()) {
			return;
		}
		// The length is taken before the load, and the subList from that length to the new size is
		// cleared afterwards; with 4 entries before the load and 5 after, the entry at index 4 is
		// removed.
		final int recorded = mEditorPaneHistory.size();
		// The list holds strings, so setContent takes its String branch, which leaves
		// mSelectedObject unchanged.
		setContent("Judgement", mEditorPaneHistory.get(currentHistoryIndex));
		mEditorPaneHistory.subList(recorded, mEditorPaneHistory.size()).clear();
	}

	private void setupHomeButton() {
		final JButton imbHome = new JButton();

		final InputMap inputMap = imbHome.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		final KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F12, 0);
		inputMap.put(keyStroke, "Home");
		imbHome.getActionMap().put("Home", new ClassClickListener(imbHome));

		imbHome.setToolTipText("Home");
		imbHome.setContentAreaFilled(false);
		imbHome.setMargin(new Insets(2, 8, 2, 8));
		imbHome.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/home.gif")));
		imbHome.setPreferredSize(new Dimension(40, 40));
		// Unlike Clear Query, Home keeps the shared lists, the selections and the history, so the
		// index, next, previous and history buttons still work from the last state.
		imbHome.addActionListener(e -> {
			lblHitCount.setText("");
			buttonPanel.setVisible(true);
			if (judgementFrame != null) {
				contentPane.remove(judgementFrame);
				contentPane.revalidate();
				contentPane.repaint();
			}
			if (indexPane != null) {
				contentPane.remove(indexPane);
				contentPane.revalidate();
				contentPane.repaint();
			}
			setupDefaultIcon();
		});
		iconPanel.add(imbHome);
	}

	/**
	 * A new logo label replaces the previous one in the CENTER region. Callers remove the viewer
	 * and index pane first.
	 */
	private void setupDefaultIcon() {
		// The old label is taken out of the container first, so repeated calls do not pile up logo
		// labels.
		if (centerLogo != null) {
			contentPane.remove(centerLogo);
		}
		centerLogo = new JLabel();
		centerLogo.setFont(new Font("Verdana", Font.BOLD, 28));
		centerLogo.setHorizontalAlignment(SwingConstants.CENTER);
		// The label shows the logo image with the product name under it as HTML.
		centerLogo.setText("<html><body><div style='text-align: center;'><img src='"
				+ this.getClass().getClassLoader().getResource("images/glhelhc.png")
				+ "'/><br/><a style=\"color: #0000FF; padding: 15px\">"
				+ IXDALIAApplication.getInstance().getUserProductModel().getmProductName() + "</a></div></body></html>");
		contentPane.add(centerLogo, BorderLayout.CENTER);
		contentPane.repaint();
		contentPane.revalidate();
	}

	/**
	 * Rebuilds CENTER as a list of the loaded judgements and, alongside it, an HTML copy in sb1
	 * and indexv. The list fetches more results as the user scrolls, and Enter or a double-click
	 * opens an entry through setContent.
	 */
	private void setupIndexViewPanel() {
		// for loading
		page = 0;
		sb1 = new StringBuilder();
		// The count comes from the file-name list, which holds every match, and the formatted
		// static request follows when one exists.
		if (JudgementRequest.getJudgementRequest() != null) {
			mRequestLabel.setText(JudgementUtils.getInstance().getFileNameList().size() + " Cases "
					+ JudgementRequest.getJudgementRequest().getFormattedString());
		} else {
			mRequestLabel.setText(JudgementUtils.getInstance().getFileNameList().size() + " Cases ");
		}
		// The index heading embeds the request label text set just above.
		sb1.append("<html><body><head>" + "INDEX OF JUDGMENTS:" + mRequestLabel.getText() + "</head><HR><br>");
		// -1 means no entry from this list is open yet.
		currentJudgementIndex = -1;
		if (judgementFrame != null) {
			contentPane.remove(judgementFrame);
		}
		if (indexPane != null) {
			contentPane.remove(indexPane);
		}
		// A fresh model and list are built on each call, filled from the shared judgement list in
		// its order.
		final DefaultListModel model = new DefaultListModel();
		final JList indexList = new JList();
		indexList.setFont(new Font(PreferenceUtils.getInstance().getString("font", "Tahoma"), Font.PLAIN,
				PreferenceUtils.getInstance().getInteger("size", 12)));
		indexList.setCellRenderer(new MyPageListRenderer());
		// index is incremented before each entry is written, so numbering starts at 1.
		index = 0;
		for (final JudgementModel judgementModel : JudgementUtils.getInstance().getJudgementList()) {
			model.addElement(judgementModel);
			index++;
			sb1.append("<a href='#'><font size='4' >" + index + "&nbsp;&nbsp;&nbsp;" + judgementModel.getAppellant()
					+ " Vs. " + judgementModel.getRespondent() + "</font></a>");
			// An entry is marked Overruled when getOverRuled() returns 0.
			if (judgementModel.getOverRuled() == 0) {
				sb1.append("<br/>"
						+ "<font color='#FF0000'> Overruled</font>");
			}
			sb1.append("<br/>&nbsp;&nbsp;&nbsp;&nbsp;<font color='#FF0000'><b>Decided On: "
					+ mFormatter.format(judgementModel.getJudgementDate()) + "</b></font>"
					+ " &nbsp;&nbsp;&nbsp;&nbsp; <b>Judges:</b> " + judgementModel.getJudgeName());
			// Citations are joined with commas and no spaces.
			sb1.append("<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>Citation:</b> "
					+ String.join(",", judgementModel.getCitations()));
			sb1.append("<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>Act:</b> " + judgementModel.getmActName() + "<br/><br>");
		}
		sb1.append("</body></html>");
		indexv = sb1.toString();

		indexList.setModel(model);
		indexList.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(final KeyEvent ke) {
				// Enter opens the selected entry; with no selection, -1, it does nothing.
				if (ke.getKeyCode() == KeyEvent.VK_ENTER && indexList.getSelectedIndex() != -1) {
					currentJudgementIndex = indexList.getSelectedIndex();
					final Object object = indexList.getModel().getElementAt(indexList.getSelectedIndex());
					setContent(" " + ((JudgementModel) object).getAppellant() + " Vs. "
							+ ((JudgementModel) object).getmRespondent(), object);
				} else if (ke.getKeyCode() == KeyEvent.VK_DOWN) {// Down Arrow: wrap to the first entry
					// Consuming the event stops the list's own arrow handling, so only this wrap
					// logic moves the selection; Down on the last of 5 entries, index 4, goes to
					// 0.
					ke.consume();
					if (indexList.getSelectedIndex() == indexList.getModel().getSize() - 1) {
						indexList.setSelectedIndex(0);
					} else {
						indexList.setSelectedIndex(indexList.getSelectedIndex() + 1);
					}
				} else if (ke.getKeyCode() == KeyEvent.VK_UP) {// Up Arrow: wrap to the last entry
					// Up on index 0 goes to the last entry, index 4 in a list of 5.
					ke.consume();
					if (indexList.getSelectedIndex() == 0) {
						indexList.setSelectedIndex(indexList.getModel().getSize() - 1);
					} else {
						indexList.setSelectedIndex(indexList.getSelectedIndex() - 1);
					}
				}
				// Runs after any key, scrolling so the selection stays in view.
				indexList.ensureIndexIsVisible(indexList.getSelectedIndex());
			}
		});

		indexList.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(final MouseEvent e) {
				// The element comes from the row under the pointer, while currentJudgementIndex
				// comes from the selection, which the first click of the double-click has already
				// moved to that row.
				if (e.getClickCount() == 2) {
					currentJudgementIndex = indexList.getSelectedIndex();
					final Object object = indexList.getModel().getElementAt(indexList.locationToIndex(e.getPoint()));
					setContent(" " + ((JudgementModel) object).getAppellant() + " Vs. "
							+ ((JudgementModel) object).getmRespondent(), object);
				}
			}
		});
		// Removing a component that is not in the pane has no effect, so this line also runs when
		// the logo is already gone.
		contentPane.remove(centerLogo);
		contentPane.revalidate();
		contentPane.repaint();
		indexPane = new JScrollPane(indexList);
		contentPane.add(indexPane, BorderLayout.CENTER);
		// load the next page once the last loaded judgement scrolls into view
		indexPane.getVerticalScrollBar().addAdjustmentListener(e -> {
			// The file-name list counts every match and the judgement list only those loaded so
			// far, so paging stops once the two sizes are equal. A page is asked for when the last
			// visible row is the last loaded one: with 20 of 100 loaded and row 19 visible, 19 + 1
			// = 20 and page 1 is fetched.
			if (JudgementUtils.getInstance().getJudgementList().size() != JudgementUtils.getInstance().getFileNameList().size()
					&& indexList.getLastVisibleIndex() + 1 == JudgementUtils.getInstance().getJudgementList().size()) {
				if (!isLoad) {
					// Set before the call so the adjustment events that keep arriving while the
					// dialog shows are ignored.
					isLoad = true;
					page++;
					showProgressDialog("Loading Judgements Please Wait...");
					// Uses the static request of the last search, with the incremented page
					// number.
					RestWebCaller.getInstance().getJudgementList(JudgementRequest.getJudgementRequest(), page,
							new Callback() {
								@Override
								public void onResult(final Object mResult) {
									hideDialog();
									final JudgementResponse mResponse = (JudgementResponse) mResult;
									// New judgements go into the shared list first, so next and
									// previous can reach them, then into this list's model and the
									// HTML copy, numbered on from index.
									JudgementUtils.getInstance().getJudgementList().addAll(mResponse.getmJudgementList());
									for (final JudgementModel judgementModel : mResponse.getmJudgementList()) {
										model.addElement(judgementModel);
										index++;
										sb1.append("<a href='#'><font size='4' >" + index + "&nbsp;&nbsp;&nbsp;"
												+ judgementModel.getAppellant() + " Vs. "
												+ judgementModel.getRespondent() + "</font></a>");
										if (judgementModel.getOverRuled() == 0) {
											sb1.append("<br/>" + "<font color='#FF0000'> Overruled</font>");
										}
										sb1.append(
												"<br/>&nbsp;&nbsp;&nbsp;&nbsp;<font color='#FF0000'><b>Decided On: "
														+ mFormatter.format(judgementModel.getJudgementDate())
														+ "</b></font>"
														+ " &nbsp;&nbsp;&nbsp;&nbsp; <b>Judges:</b> "
														+ judgementModel.getJudgeName());
										sb1.append("<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>Citation:</b> " + String
												.join(",", judgementModel.getCitations()));
										sb1.append("<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>Act:</b> "
												+ judgementModel.getmActName() + "<br/><br>");
									}
									// Cleared only after every entry is added, so the next page
									// can be asked for once the user scrolls to the new end.
									isLoad = false;
								}

								@Override
								public void onError(final Object mError) {
									// The cast needs the error to be an ErrorModel.
									hideDialog();
									// A failed page may be asked for again by the next scroll.
									isLoad = false;
									errorDialog(((ErrorModel) mError).getmStatusMessage());
								}
							});
				}
			}
		});
		sb1.append("</body></html>");
		indexv = sb1.toString();
		// judgementFrame keeps the last viewer after its removal from the pane, and that viewer's
		// editor pane is given the index HTML.
		if (judgementFrame != null) {
			judgementFrame.editorPane.setText(indexv);
		}
		contentPane.revalidate();
		contentPane.repaint();
	}

	/**
	 * Opens the act, rule or section a file link points to: the last path segment without .adf is
	 * the id, so a path ending in abc.adf gives abc. The reply is opened with the same rule as the
	 * act dialogs, except that the whole act is chosen when its act id, not its file name,
	 * contains the id. URI.create throws IllegalArgumentException for a string that is not a valid
	 * URI.
	 */
	public void getActOrRuleOrSectionFromFile(final String url) {
		final URI uri = URI.create(url);
		final String[] segments = uri.getPath().split("/");
		String actId = segments[segments.length - 1];
		// replace removes every occurrence of .adf, not only a trailing one.
		actId = actId.replace(".adf", "");
		final HeadNoteRequest mRequest = new HeadNoteRequest();
		mRequest.setmDatabaseName(IXDALIAApplication.getInstance().getUserProductModel().getmProductDBName());
		mRequest.setmFileName(actId);
		// Copied into a final local so the anonymous callback can read it.
		final String finalActId = actId;
		RestWebCaller.getInstance().getActOrRuleOrSectionFromActId(mRequest, new Callback() {
			@Override
			public void onResult(final Object mResult) {
				hideDialog();
				final BareActModel bareActModel = (BareActModel) mResult;
				mSelectedBareAct = bareActModel;
				if (!bareActModel.getActId().contains(finalActId)) {
					for (int i = 0; i < bareActModel.getSectionList().size(); i++) {
						final BareActModel bareAct = bareActModel.getSectionList().get(i);
						if (bareAct.getFileName().contains(finalActId)) {
							currentJudgementIndex = i;
							setContent("Act - " + bareActModel.getTitle(), bareAct);
							return;
						}
					}
				} else {
					currentJudgementIndex = -1;
					System.out.println("Bare Act : " + bareActModel);
					setContent("Act - " + bareActModel.getTitle(), bareActModel);
				}
			}

			@Override
			public void onError(final Object mError) {
				hideDialog();
				errorDialog(((ErrorModel) mError).getmStatusMessage());
			}
		});
	}

	/**
	 * Asks for the judgements tied to the act or section on screen; the reply replaces the shared
	 * lists and the index view is rebuilt from them.
	 */
	private void getJudgementOfAct() {
		showProgressDialog("Loading Judgements from act...");

		final HeadNoteRequest mRequest = new HeadNoteRequest();
		mRequest.setmDatabaseName(IXDALIAApplication.getInstance().getUserProductModel().getmProductDBName());
		// The act or section on screen, which setContent keeps, is the one whose judgements are
		// asked for.
		mRequest.setmFileName(((BareActModel) mSelectedObject).getFileName());
		RestWebCaller.getInstance().getJudgementListFromAct(mRequest, new Callback() {
			@Override
			public void onResult(final Object mResult) {
				// The lists are stored before setupIndexViewPanel runs, because it reads them.
				JudgementUtils.getInstance().setJudgementList(((JudgementResponse) mResult).getmJudgementList());
				JudgementUtils.getInstance().setmFileList(((JudgementResponse) mResult).getmFileNameList());
				hideDialog();
				setupIndexViewPanel();
			}

			@Override
			public void onError(final Object mError) {
				hideDialog();
				errorDialog(((ErrorModel) mError).getmStatusMessage());
			}
		});
	}

	/**
	 * The parameter hides the field of the same name; only a JudgementModel starts a request, and
	 * any other value is ignored with no dialog shown.
	 */
	public void getHeadNoteOfJudgement(final Object mSelectedObject) {
		if (mSelectedObject instanceof JudgementModel) {
			showProgressDialog("Loading Headnote...");
			final JudgementModel mJudgement = (JudgementModel) mSelectedObject;

			final HeadNoteRequest mRequest = new HeadNoteRequest();
			mRequest.setmDatabaseName(IXDALIAApplication.getInstance().getUserProductModel().getmProductDBName());
			mRequest.setmFileName(mJudgement.getFilename());
			RestWebCaller.getInstance().getHeadNoteViewOfJudgement(mRequest, new Callback() {
				@Override
				public void onResult(final Object mResult) {
					hideDialog();
					final HeadNoteModel headNoteModel = (HeadNoteModel) mResult;

					// Builds a one-page HTML head note from the reply: parties, citations, judges,
					// the date, acts, the subject text and the important paragraphs.
					final StringBuilder sb = new StringBuilder("<html><body>");
					sb.append("<center><h3>" + headNoteModel.getmAppellant() + " <br/> Vs.<br/> "
							+ headNoteModel.getmRespondent() + "</h3></center>");
					// Citations are joined with a spaced semicolon here, unlike the commas of the
					// index.
					sb.append("<center><h3>Equivalent Citations : " + StringUtils.join(headNoteModel.getmCitations(), " ; ")
							+ "</h3></center>");
					sb.append("<hr/>");
					sb.append("<center><h3>Hon'ble Judges: " + headNoteModel.getmJudgeName() + "</h3></center>");
					// The date reads as day/month/year, then a literal comma, then the full
					// weekday name in the default locale.
					sb.append("JDATE: "
							+ new SimpleDateFormat("dd/MM/yyyy','EEEE").format(headNoteModel.getmJudgementDate()));
					sb.append("<br/>ACTS: " + headNoteModel.getmActName() + "<br/>");
					sb.append("<hr/>");
					sb.append("<b>SUBJECT</b>");
					sb.append("<hr/>");
					String headNoteTopic = headNoteModel.getHeadnoteTopic();
					// Line breaks in the topic become HTML line-break tags so they still show when
					// rendered.
					headNoteTopic = headNoteTopic.replace("\n", "<br/>");
					sb.append(headNoteTopic);
					sb.append("<hr/>");
					sb.append("IMP(s): [" + headNoteModel.getImportantPara() + "]");
					sb.append("<hr/>");
					sb.append("</body></html>");
					// A String takes setContent's String branch, which keeps mSelectedObject on
					// the judgement, so the summary and full text buttons can still return to it.
					setContent(headNoteModel.getmAppellant() + " Vs. " + headNoteModel.getmRespondent(), sb.toString());
				}

				@Override
				public void onError(final Object mError) {
					hideDialog();
					errorDialog(((ErrorModel) mError).getmStatusMessage());
				}
			});
		}
	}

	private void personalNoteForJudgement(String fileName) {
		// Only the first extension found is handled, and every occurrence of it is removed:
		// abc.jds gives abc, and a name with neither is passed on unchanged.
		if (fileName.contains(".jds")) {
			fileName = fileName.replace(".jds", "");
		} else if (fileName.contains(".jdf")) {
			fileName = fileName.replace(".jdf", "");
		}
		new PersonalNoteDialog(fileName);
	}

	private void bookmarkJudgement(String fileName) {
		// Strips the same extensions, by the same rule, as personalNoteForJudgement.
		if (fileName.contains(".jds")) {
			fileName = fileName.replace(".jds", "");
		} else if (fileName.contains(".jdf")) {
			fileName = fileName.replace(".jdf", "");
		}
		// The request carries the product database, the user id and the bare file name; on success
		// the message from the reply is shown.
		showProgressDialog("Bookmarking Judgement...");
		final BookmarkRequest mRequest = new BookmarkRequest();
		mRequest.setmDatabaseName(IXDALIAApplication.getInstance().getUserProductModel().getmProductDBName());
		mRequest.setUserId(IXDALIAApplication.getInstance().getUserProductModel().getmUserId());
		mRequest.setmFileName(fileName);
		RestWebCaller.getInstance().bookmarkJudgement(mRequest, new Callback() {
			@Override
			public void onResult(final Object mResult) {
				hideDialog();
				final BookmarkResponse mResponse = (BookmarkResponse) mResult;
				showMessageDialog(mResponse.getMessage());
			}

			@Override
			public void onError(final Object mError) {
				hideDialog();
				errorDialog(((ErrorModel) mError).getmStatusMessage());
			}
		});
	}

	public void loadNextJudgement() {
		// Judgement mode applies when mSelectedObject holds a judgement; otherwise a selected
		// act's sections are cycled. With 20 loaded judgements, index 19 wraps to 0; the wrap uses
		// the loaded count while the label's total is the file-name count, so the label goes from
		// 20/100 to 1/100.
		if (mSelectedObject instanceof JudgementModel) {
			currentJudgementIndex++;
			if (currentJudgementIndex == JudgementUtils.getInstance().getJudgementList().size()) {
				currentJudgementIndex = 0;
			}
			// setContent writes the same label again.
			lblDocumentPagesCount
					.setText(currentJudgementIndex + 1 + "/" + JudgementUtils.getInstance().getFileNameList().size());
			final JudgementModel model = JudgementUtils.getInstance().getJudgementList().get(currentJudgementIndex);
			setContent(" " + model.getAppellant() + " Vs. " + model.getRespondent(), model);
		} else if (mSelectedBareAct instanceof BareActModel) {
			// Sections wrap to the first: with 5 sections, index 4 goes to 0, and from -1, the
			// whole act, the index moves to section 0.
			currentJudgementIndex++;
			if (currentJudgementIndex == ((BareActModel) mSelectedBareAct).getSectionList().size()) {
				currentJudgementIndex = 0;
			}
			setContent("Act - " + ((BareActModel) mSelectedBareAct).getTitle(),
					((BareActModel) mSelectedBareAct).getSectionList().get(currentJudgementIndex));
		}
	}

	public void loadPreviousJudgement() {
		// Wraps from the first loaded judgement to the last loaded one.
		if (mSelectedObject instanceof JudgementModel) {
			currentJudgementIndex--;
			if (currentJudgementIndex < 0) {
				currentJudgementIndex = JudgementUtils.getInstance().getJudgementList().size() - 1;
			}
			lblDocumentPagesCount
					.setText(currentJudgementIndex + 1 + "/" + JudgementUtils.getInstance().getFileNameList().size());
			final JudgementModel judgementModel = JudgementUtils.getInstance().getJudgementList()
					.get(currentJudgementIndex);
			setContent(" " + judgementModel.getAppellant() + " Vs. " + judgementModel.getRespondent(), judgementModel);
		} else if (mSelectedBareAct instanceof BareActModel) {
			currentJudgementIndex--;
			// Going back from section 0 shows the whole act with index -1, and going back again
			// stays on the act instead of wrapping to the last section.
			if (currentJudgementIndex < 0) {
				currentJudgementIndex = -1;
				setContent("Act - " + ((BareActModel) mSelectedBareAct).getTitle(), mSelectedBareAct);
			} else {
				setContent("Act - " + ((BareActModel) mSelectedBareAct).getTitle(),
						((BareActModel) mSelectedBareAct).getSectionList().get(currentJudgementIndex));
			}
		}
	}

	/**
	 * Opens the judgement at the given index of the shared list with the history reset; an index
	 * outside the loaded list makes get throw.
	 */
	@Override
	public void onOpen(final int index) {
		imbClearSearch.setEnabled(true);
		mEditorPaneHistory.clear();
		currentHistoryIndex = -1;
		imbClearSearch.setEnabled(true);
		currentJudgementIndex = -1;
		mEditorPaneHistory.clear();

		currentJudgementIndex = index;
		// Cleared so setContent sets it again from the judgement being opened.
		mSelectedObject = null;
		final JudgementModel judgementModel = JudgementUtils.getInstance().getJudgementList()
				.get(currentJudgementIndex);
		setContent(" " + judgementModel.getAppellant() + " Vs. " + judgementModel.getmRespondent(), judgementModel);
	}

	@Override
	public void onClose() {

	}

	/**
	 * Shows one object in a new JudgementViewFrame in CENTER. Only object[0] picks the branch, so
	 * at least one argument is needed; for a judgement the whole array goes to setJudgementModel,
	 * carrying extra values such as the view code. A JudgementModel, BareActModel or BookmarkModel
	 * becomes mSelectedObject; a String does not.
	 */
	private void setContent(final String title, final Object... object) {
		if (indexPane != null) {
			contentPane.remove(indexPane);
		}
		// Hidden on every load and shown again below only for a BareActModel.
		lblShowJudgementOfAct.setVisible(false);
		buttonPanel.setVisible(true);
		if (judgementFrame != null) {
			contentPane.remove(judgementFrame);
			contentPane.revalidate();
			contentPane.repaint();
		}
		// The index pane, the old viewer and the logo all leave CENTER before the new viewer is
		// added.
		contentPane.remove(centerLogo);
		judgementFrame = new JudgementViewFrame(title, object[0]);
		contentPane.add(judgementFrame, BorderLayout.CENTER);
		contentPane.revalidate();
		contentPane.repaint();
		// Cleared here and filled in again only for judgements.
		lblDocumentPagesCount.setText("");

		if (object[0] instanceof JudgementModel) {
			mSelectedObject = object[0];
			if (JudgementRequest.getJudgementRequest() != null) {
				mRequestLabel.setText(JudgementUtils.getInstance().getFileNameList().size() + " Cases "
						+ JudgementRequest.getJudgementRequest().getFormattedString());
			} else {
				mRequestLabel.setText(JudgementUtils.getInstance().getFileNameList().size() + " Cases ");
			}
			// currentJudgementIndex 4 with 120 file names gives 5/120.
			lblDocumentPagesCount
					.setText(currentJudgementIndex + 1 + "/" + JudgementUtils.getInstance().getFileNameList().size());
			judgementFrame.setJudgementModel(object);
		} else if (object[0] instanceof BareActModel) {
			mSelectedObject = object[0];
			lblShowJudgementOfAct.setVisible(true);
			mRequestLabel.setText("");
			// Each act or section load moves the history index forward by one.
			currentHistoryIndex++;
			judgementFrame.setBareActModel(((BareActModel) object[0]).getnFile());
		} else if (object[0] instanceof BookmarkModel) {
			mSelectedObject = object[0];
			mRequestLabel.setText("");
			// A bookmark is shown from its full view path.
			judgementFrame.setBookMarkModel(((BookmarkModel) object[0]).getmFullViewPath());
		} else if (object[0] instanceof String) {
			// Generated HTML, such as a head note or a history entry, is shown as is.
			judgementFrame.setStringObject(object[0]);
		}
	}

	/**
	 * Public so other components can report a count; the text reads HIT COUNT : followed by the
	 * number.
	 */
	public void setHitCount(final int length) {
		lblHitCount.setText("HIT COUNT : " + length);
	}

	/**
	 * Renders each judgement as a bordered HTML label with the same fields as the index HTML,
	 * numbered from index + 1. The font is read from preferences on each call, so a font change
	 * shows on the next repaint.
	 */
	private class MyPageListRenderer extends DefaultListCellRenderer {
		Border lineBorder = BorderFactory.createLineBorder(Color.GRAY, 1);

		@Override
		public Component getListCellRendererComponent(final JList list, final Object value, final int index,
				final boolean isSelected, final boolean cellHasFocus) {
			// The cast needs every model element to be a JudgementModel, which setupIndexViewPanel
			// provides.
			final JudgementModel judgementModel = (JudgementModel) value;

			// The superclass applies the selection colors and returns its reusable label, which is
			// then filled in.
			final JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected,
					cellHasFocus);

			label.setOpaque(true);
			label.setFont(new Font(PreferenceUtils.getInstance().getString("font", "Tahoma"), Font.PLAIN,
					PreferenceUtils.getInstance().getInteger("size", 12)));
			final StringBuilder sb = new StringBuilder();
			sb.append("<html>" + "<body>" + "<a href='#'><font size='4' >" + (index + 1) + "&nbsp;&nbsp;&nbsp;"
					+ judgementModel.getAppellant() + " Vs. " + judgementModel.getRespondent() + "</font></a>");
			// Here Overruled stays on the title line, whereas the index HTML puts it on a line of
			// its own.
			if (judgementModel.getOverRuled() == 0) {
				sb.append("<font color='#FF0000'> Overruled</font>");
			}
			sb.append("<br/>&nbsp;&nbsp;&nbsp;&nbsp;<font color='#FF0000'><b>Decided On: "
					+ mFormatter.format(judgementModel.getJudgementDate()) + "</b></font>"
					+ " &nbsp;&nbsp;&nbsp;&nbsp; <b>Judges:</b> " + judgementModel.getJudgeName());
			sb.append("<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>Citation:</b> " + String.join(",", judgementModel.getCitations()));
			sb.append("<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>Act:</b> " + judgementModel.getmActName() + "<br/>"
					+ "</body>" + "</html>");
			indexv = indexv + sb.toString();
			label.setText(sb.toString());
			label.setBorder(lineBorder);
			return label;
		}
	}
}
