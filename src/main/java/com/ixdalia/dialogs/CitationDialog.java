/*
 * Runs a modal citation search: opening the window loads publishers from the REST service,
 * choosing a publisher loads its years, choosing a year loads its volumes and a page list, and
 * choosing a volume reloads the page list. Each of the three combo boxes is led by a blank entry
 * at index 0, so an index above zero means a real choice. Pages show as numbers in the left list,
 * and selecting one loads its summary HTML into the editor pane. Open copies the fetched cases
 * into the shared JudgementUtils instance, narrows them to the selected page if there is one, and
 * hands off through OnCitationCallback.
 */
package com.ixdalia.dialogs;

import com.ixdalia.application.IXDALIAApplication;
import com.ixdalia.application.JudgementUtils;
import com.ixdalia.listeners.Callback;
import com.ixdalia.listeners.OnCitationCallback;
import com.ixdalia.models.ErrorModel;
import com.ixdalia.models.request.CitationPageRequest;
import com.ixdalia.models.request.SearchTextRequest;
import com.ixdalia.models.response.CitationPageResponse;
import com.ixdalia.models.response.CitationYearResponse;
import com.ixdalia.models.response.JudgementModel;
import com.ixdalia.models.response.PublisherResponse;
import com.ixdalia.models.response.VolumeResponse;
import com.ixdalia.rest.RestWebCaller;
import com.ixdalia.utils.MyJEditorPane;
import com.ixdalia.utils.PreferenceUtils;
import com.ixdalia.widget.JNumberTextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLEditorKit;

public class CitationDialog extends BaseDialog {
	private final JComboBox cmbYear;
	private final JComboBox cmbPublisher;
	private final JComboBox cmbVolume;
	private final JLabel lblTotalCases;
	private final JButton btnClose;
	private final JButton btnOpen;
	private final JList pageList;
	private final MyJEditorPane editorPane;
	/**
	 * Receives onOpen or onClose; it must be non-null, since the Open and Close handlers call it
	 * without a check.
	 */
	private OnCitationCallback onCitationCallback;
	private JPanel contentPane;
	private JNumberTextField edtSearchPage;
	/**
	 * Kept so filterPageList can detach it while selecting a typed page number and then attach a
	 * fresh one.
	 */
	private PageSelectionListener mPageSelectionListener;
	/**
	 * Latest cases returned by getCitationPageList; Open builds its judgement list from this even
	 * when the visible page list was not refreshed with it.
	 */
	private List<CitationPageResponse> mPageList = new ArrayList<>();
	
	public static void main(String[] args) {
		
	}


	/**
	 * Builds the layout and wires the listeners, then shows the dialog; because the dialog is
	 * application-modal, the closing setVisible call does not return until the dialog is disposed.
	 */
	public CitationDialog(OnCitationCallback onCitationCallback) {
		setModalityType(ModalityType.APPLICATION_MODAL);
		this.onCitationCallback=onCitationCallback;
		EventQueue.invokeLater(() -> {});
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Citation Search");
		setBounds(100, 100, 700, 500);
		setLocationRelativeTo(null);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.setLayout(new BorderLayout(0, 0));
		setContentPane(contentPane);

		JPanel topPanel = new JPanel();
		contentPane.add(topPanel, BorderLayout.NORTH);
		topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.Y_AXIS));

		JPanel panel = new JPanel();
		panel.setBorder(new SoftBevelBorder(BevelBorder.LOWERED, null, null, null, null));
		topPanel.add(panel);
		panel.setLayout(new GridLayout(0, 1, 0, 0));

		JLabel lblTitle = new JLabel("Citation Search (Select PUBLISHER, YEAR & VOLUME)");
		lblTitle.setHorizontalTextPosition(SwingConstants.LEFT);
		lblTitle.setHorizontalAlignment(SwingConstants.LEFT);
		panel.add(lblTitle);
		lblTitle.setFont(new Font("Verdana", Font.BOLD, 12));

		JPanel panel_1 = new JPanel();
		topPanel.add(panel_1);
		panel_1.setLayout(new GridLayout(1, 0, 0, 0));

		cmbPublisher = new JComboBox();
		cmbPublisher.setFont(new Font("Verdana", Font.PLAIN, 12));
		panel_1.add(cmbPublisher);
		// Picking any publisher, the blank one included, reloads the year list for it; the years
		// arrive through the callback and replace cmbYear's model.
		cmbPublisher.addItemListener(e -> {
			if(e.getStateChange()==ItemEvent.SELECTED) {
				PublisherResponse mCitationPublisher=(PublisherResponse) e.getItem();
				if(mCitationPublisher!=null) {
					getCitationYears(mCitationPublisher.getmPublisher());
				}
			}
		});
		cmbYear = new JComboBox();
		cmbYear.setFont(new Font("Verdana", Font.PLAIN, 12));
		panel_1.add(cmbYear);
		cmbYear.addItemListener(e -> {
			if(e.getStateChange()==ItemEvent.SELECTED) {
				CitationYearResponse mCitationYear=(CitationYearResponse) e.getItem();
				if(mCitationYear!=null) {
					PublisherResponse mPublisher=(PublisherResponse) cmbPublisher.getSelectedItem();
					searchVolumeFromPublisher(mPublisher.getmPublisher(),mCitationYear.getmYears());
				}
				// A real year fetches that year's cases at once, which updates the case count and
				// mPageList but not the visible list, because getCitationPageList shows the list
				// only when a volume is chosen.
				if(cmbYear.getSelectedIndex()>0) {
					getCitationPageList();
				}
			}
		});
		cmbVolume = new JComboBox();
		cmbVolume.setFont(new Font("Verdana", Font.PLAIN, 12));
		panel_1.add(cmbVolume);
		cmbVolume.addItemListener(e -> {
			if(e.getStateChange()==ItemEvent.SELECTED) {
				// Selecting the blank volume does nothing, so the previous results stay in place.
				if(cmbVolume.getSelectedIndex()>0) {
					getCitationPageList();
				}
			}
		});
		// Shows the size of the last fetched result, for example "12 Cases".
		lblTotalCases = new JLabel("");
		lblTotalCases.setFont(new Font("Verdana", Font.BOLD, 12));
		lblTotalCases.setHorizontalAlignment(SwingConstants.CENTER);
		lblTotalCases.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
		panel_1.add(lblTotalCases);


		JPanel bottomPanel=new JPanel();
		FlowLayout flowLayout=(FlowLayout)bottomPanel.getLayout();
		flowLayout.setHgap(0);
		flowLayout.setAlignment(FlowLayout.RIGHT);
		contentPane.add(bottomPanel, BorderLayout.SOUTH);

		btnClose = new JButton("Close");
		btnClose.setFont(new Font("Verdana", Font.PLAIN, 14));
		bottomPanel.add(btnClose);
		btnClose.addActionListener(e -> {
			dispose();
		});
		btnOpen=new JButton("Open");
		btnOpen.setFont(new Font("Verdana", Font.PLAIN, 14));
		bottomPanel.add(btnOpen);

		JPanel leftPanel = new JPanel();
		leftPanel.setAlignmentY(Component.TOP_ALIGNMENT);
		leftPanel.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
		leftPanel.setLayout(new BoxLayout(leftPanel, BoxLayout.Y_AXIS));
		contentPane.add(leftPanel, BorderLayout.WEST);
		
		JLabel lblPageno = new JLabel("Page No");
		lblPageno.setVerticalTextPosition(SwingConstants.TOP);
		lblPageno.setVerticalAlignment(SwingConstants.TOP);
		lblPageno.setAlignmentY(Component.TOP_ALIGNMENT);
		lblPageno.setAlignmentX(Component.CENTER_ALIGNMENT);
		lblPageno.setFont(new Font("Verdana", Font.BOLD, 12));
		leftPanel.add(lblPageno);
		
		edtSearchPage = new JNumberTextField();
		leftPanel.add(edtSearchPage);
		edtSearchPage.setPreferredSize(new Dimension(70, 20));
		edtSearchPage.setMaximumSize(new Dimension(100, 20));
		edtSearchPage.setColumns(10);
		edtSearchPage.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				super.keyReleased(e);
				// Each key release with text present runs the search again, so the selection
				// follows the number as it is typed: typing 1 then 2 jumps to page 1 and then to
				// page 12, if those pages are listed.
				if(edtSearchPage.getText().length()>0) {
					filterPageList();
				}
			}
			@Override
			public void keyPressed(KeyEvent e) {
				// filterPageList only highlights a page, so Enter is what loads the summary of the
				// selected page.
				if(e.getKeyCode() == KeyEvent.VK_ENTER) {
					setContent((CitationPageResponse) pageList.getSelectedValue());
				}
			}
		});
		
		JSeparator separator = new JSeparator();
		separator.setMaximumSize(new Dimension(32767, 2));
		leftPanel.add(separator);
		
		pageList = new JList();
		pageList.setFixedCellHeight(25);
		pageList.setFont(new Font("Verdana", Font.PLAIN, 12));
		leftPanel.add(new JScrollPane(pageList));
		// The listener is stored so filterPageList can swap it out.
		pageList.addListSelectionListener(mPageSelectionListener=new PageSelectionListener());
		pageList.setCellRenderer(new MyPageListRenderer());
		
		JPanel centerPanel = new JPanel();
		centerPanel.setBorder(new TitledBorder(new LineBorder(new Color(0, 0, 0), 2, true), "Case Details", TitledBorder.LEADING, TitledBorder.TOP, new Font("Verdana", Font.BOLD, 12), null));
		
		centerPanel.setLayout(new BoxLayout(centerPanel, BoxLayout.Y_AXIS));
		contentPane.add(centerPanel, BorderLayout.CENTER);
		
		editorPane = new MyJEditorPane();
		editorPane.setEditable(false);
		centerPanel.add(new JScrollPane(editorPane));
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				// Publishers are first requested when the window is first shown, not while the
				// layout is being built.
				getCitationPublishers();
			}
		});
		// Arrow keys wrap around at the ends of the page list
		pageList.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent ke) {
	            if (ke.getKeyCode() == KeyEvent.VK_DOWN && pageList.getSelectedIndex() == pageList.getModel().getSize() - 1) {
	                // Consuming the key stops JList's own arrow handling from moving the selection
	                // again after the wrap.
	                ke.consume();
	                pageList.setSelectedIndex(0);
	            } else if (ke.getKeyCode() == KeyEvent.VK_UP && pageList.getSelectedIndex() == 0) {
	                ke.consume();
	                pageList.setSelectedIndex(pageList.getModel().getSize() - 1);
	            }
			}
		});
		btnOpen.addActionListener(e -> {
			// With no fetched cases, Open does nothing and the dialog stays open.
			if(mPageList.size()>0) {
				List<JudgementModel> mJudgementList=new ArrayList<>();
				List<String> mFileList=new ArrayList<>();
				for(CitationPageResponse mResponse:mPageList) {
					JudgementModel mJudgement=new JudgementModel();
					mJudgement.setOverRuled(mResponse.getOverRuled());
					mJudgement.setAppellant(mResponse.getmAppellant());
					mJudgement.setRespondent(mResponse.getmRespondent());
					mJudgement.setFilename(mResponse.getmFilename());
					mJudgement.setFolderPath(mResponse.getmFolderPath());
					mJudgement.setmActName(mResponse.getmActName());
					mJudgement.setCitations(mResponse.getmCitations());
					mJudgement.setmJudgementDate(mResponse.getmJudgementDate());
					mJudgement.setJudgeName(mResponse.getmJudgeName());
					mJudgement.setSummaryViewPath(mResponse.getmSummaryViewPath());
					mJudgement.setFullViewPath(mResponse.getmFullViewPath());
					mJudgementList.add(mJudgement);
				}
				// Sorts in descending order of judgement date; mFileList is built afterwards, so
				// its entries stay index-aligned with mJudgementList.
				mJudgementList.sort((o1, o2) -> {
					return o2.getmJudgementDate().compareTo(o1.getmJudgementDate());
				});
				for(int i=0;i<mJudgementList.size();i++) {
					mFileList.add(mJudgementList.get(i).getFilename());
				}
				JudgementUtils.getInstance().setJudgementList(mJudgementList);
				JudgementUtils.getInstance().setmFileList(mFileList);
				// The is_auto_clear preference, false by default, decides the local-search flag:
				// when it is set the search is marked not local, and when it is unset it is marked
				// local.
				if(PreferenceUtils.getInstance().getBoolean("is_auto_clear", false)) {
					JudgementUtils.getInstance().setmIsLocalSearch(false);
				}
				else {
					JudgementUtils.getInstance().setmIsLocalSearch(true);
				}
				// With a page selected, the lists are cut down to that one case, found by filename
				// in the sorted list; with no match, model stays a new empty JudgementModel.
				// Either way onOpen receives index 0, the first entry of whichever list was
				// stored.
				if(pageList.getSelectedIndex()>=0) {
					CitationPageResponse mResponse=(CitationPageResponse) pageList.getSelectedValue();
					String mFileName=mResponse.getmFilename();
					JudgementModel model=new JudgementModel();
					for(int i=0;i<mFileList.size();i++) {
						if(mFileList.get(i).equals(mFileName)) {
							model=mJudgementList.get(i);
							break;
						}
					}
					// The lists handed to JudgementUtils just above are these same objects, which
					// are cleared, refilled and then set again.
					mJudgementList.clear();
					mFileList.clear();
					mJudgementList.add(model);
					mFileList.add(mFileName);
					JudgementUtils.getInstance().setJudgementList(mJudgementList);
					JudgementUtils.getInstance().setmFileList(mFileList);
					onCitationCallback.onOpen(0);
				}
				else {
					JudgementUtils.getInstance().setJudgementList(mJudgementList);
					JudgementUtils.getInstance().setmFileList(mFileList);
					onCitationCallback.onOpen(0);
				}
				dispose();
			}
		});
		// btnClose carries two action listeners, this one and the earlier plain dispose, so a
		// click calls onClose and disposes; closing from the title bar only disposes and never
		// calls onClose.
		btnClose.addActionListener(e -> {
			onCitationCallback.onClose();
			dispose();
		});
		
		setVisible(true);
	}


	/**
	 * Does nothing for a null selection. A new HTMLEditorKit and an empty document are installed
	 * before each load so the earlier page's document is not reused; setPage then loads the case's
	 * summary path, and on an IOException the stack trace is printed.
	 */
	private void setContent(CitationPageResponse mResponse) {
		if(mResponse==null) {
			return;
		}
		System.out.println("Selected : "+mResponse.toString());
		HTMLEditorKit kit = new HTMLEditorKit();
		editorPane.setEditorKit(kit);
		Document doc = kit.createDefaultDocument();
		editorPane.setDocument(doc);
		try {
			editorPane.setPage(mResponse.getmSummaryViewPath());
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
	/**
	 * Scans the list for the first page number equal to the typed text parsed as an int; with no
	 * match the selection is left unchanged. A new PageSelectionListener replaces the stored one,
	 * so the next call removes the listener that is actually attached.
	 */
	private void filterPageList() {
		if(pageList.getModel().getSize()>0) {
			for(int i=0;i<pageList.getModel().getSize();i++) {
				CitationPageResponse mResponse=(CitationPageResponse) pageList.getModel().getElementAt(i);
				if(mResponse.getmPageNo()==Integer.parseInt(edtSearchPage.getText())) {
					// Select the matching page without loading its content
					pageList.removeListSelectionListener(mPageSelectionListener);
					pageList.setSelectedIndex(i);
					pageList.addListSelectionListener(mPageSelectionListener=new PageSelectionListener());
					pageList.ensureIndexIsVisible(i);
					break;
				}
			}
		}
	}
	/**
	 * Builds the request from the product database name plus only those filters whose combo sits
	 * above the blank index 0; for example, with publisher and year chosen and volume blank, no
	 * volume is sent. A progress dialog covers the call and is hidden on both result and error.
	 */
	private void getCitationPageList() {
		showProgressDialog("Fetching Pages...");
		CitationPageRequest mRequest=new CitationPageRequest();
		mRequest.setmDatabaseName(IXDALIAApplication.getInstance().getUserProductModel().getmProductDBName());
		if(cmbPublisher.getSelectedIndex()>0) {
			mRequest.setmPublisher(((PublisherResponse) cmbPublisher.getSelectedItem()).getmPublisher());
		}
		if(cmbYear.getSelectedIndex()>0) {
			mRequest.setmYear(((CitationYearResponse) cmbYear.getSelectedItem()).getmYears());
		}
		if(cmbVolume.getSelectedIndex()>0) {
			mRequest.setmVolume(((VolumeResponse) cmbVolume.getSelectedItem()).getmVolume());
		}
		RestWebCaller.getInstance().getCitationPageList(mRequest, new Callback() {
			@Override
			public void onResult(Object mResult) {
				hideDialog();
				mPageList=(List<CitationPageResponse>) mResult;
				// A fresh single-selection model replaces the old one, which also drops any
				// selection left from the previous result.
				DefaultListSelectionModel m=new DefaultListSelectionModel();
				m.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
				m.setLeadAnchorNotificationEnabled(false);
				pageList.setSelectionModel(m);
				// The visible list is replaced, sorted ascending by page number, only when a
				// volume is chosen; otherwise the list keeps its earlier items while mPageList and
				// the count change.
				if(cmbVolume.getSelectedIndex()>0) {
					mPageList.sort(Comparator.comparingInt(CitationPageResponse::getmPageNo));
					pageList.setListData(mPageList.toArray(new CitationPageResponse[0]));
				}
				lblTotalCases.setText(mPageList.size()+" Cases");
			}

			@Override
			public void onError(Object mError) {
				hideDialog();
				errorDialog(((ErrorModel)mError).getmStatusMessage());
			}
		});
	}

	/**
	 * Asks for the years of one publisher in the user's product database. The blank entry is
	 * inserted at the front of the returned list before it becomes cmbYear's model, and errors go
	 * to errorDialog.
	 */
	private void getCitationYears(String mPublisher) {
		SearchTextRequest mRequest =new SearchTextRequest();
		mRequest.setmDatabaseName(IXDALIAApplication.getInstance().getUserProductModel().getmProductDBName());
		mRequest.setmSearchText(mPublisher);
		RestWebCaller.getInstance().getCitationYears(mRequest, new Callback() {
			@Override
			public void onResult(Object mResult) {
				List<CitationYearResponse> mYears=(List<CitationYearResponse>) mResult;
				mYears.add(0, new CitationYearResponse());
				DefaultComboBoxModel<CitationYearResponse> cmbYearModel = new DefaultComboBoxModel<>(mYears.toArray(new CitationYearResponse[0]));
				cmbYear.setModel(cmbYearModel);
			}
			@Override
			public void onError(Object mError) {
				errorDialog(((ErrorModel)mError).getmStatusMessage());
			}
		});
	}

	/**
	 * Sends a request with no fields set. Names are sorted before the blank entry is inserted, so
	 * the blank entry stays first.
	 */
	private void getCitationPublishers() {
		SearchTextRequest mRequest =new SearchTextRequest();
		RestWebCaller.getInstance().searchCitationPublisher(mRequest, new Callback() {
			@Override
			public void onResult(Object mResult) {
				List<PublisherResponse> mPublishers=(List<PublisherResponse>) mResult;
				mPublishers.sort(Comparator.comparing(PublisherResponse::getmPublisher));
				mPublishers.add(0, new PublisherResponse());
				DefaultComboBoxModel<PublisherResponse> cmbPublisherModel = new DefaultComboBoxModel<>(mPublishers.toArray(new PublisherResponse[0]));
				cmbPublisher.setModel(cmbPublisherModel);
			}
			@Override
			public void onError(Object mError) {
				errorDialog(((ErrorModel)mError).getmStatusMessage());
			}
		});
	}
	/**
	 * Searches volumes with publisher and year joined by a hyphen; for example, publisher ABC and
	 * year 1999 give ABC-1999.
	 */
	private void searchVolumeFromPublisher(String mPublisher, String mYear) {
		// The volumes of an earlier publisher or year no longer apply until this year's are
		// loaded, so the page request that follows asks for no volume.
		cmbVolume.setModel(new DefaultComboBoxModel());
		SearchTextRequest mRequest =new SearchTextRequest();
		mRequest.setmSearchText(mPublisher+"-"+mYear);
		RestWebCaller.getInstance().searchCitationVolume(mRequest, new Callback() {
			@Override
			public void onResult(Object mResult) {
				List<VolumeResponse> mVolume=(List<VolumeResponse>) mResult;
				mVolume.add(0, new VolumeResponse());
				DefaultComboBoxModel<VolumeResponse> cmbVolumeModel = new DefaultComboBoxModel<>(mVolume.toArray(new VolumeResponse[0]));
				cmbVolume.setModel(cmbVolumeModel);
			}
			@Override
			public void onError(Object mError) {
				errorDialog(((ErrorModel)mError).getmStatusMessage());
			}
		});
	}
	/**
	 * Ignores events sent while a selection is still changing, so a mouse drag loads only the
	 * final page.
	 */
	private class PageSelectionListener implements ListSelectionListener{
		@Override
		public void valueChanged(ListSelectionEvent e) {
			if(!e.getValueIsAdjusting()) {
				CitationPageResponse mResponse=(CitationPageResponse) pageList.getSelectedValue();
				setContent(mResponse);
			}
		}
	}
	/**
	 * Shows each cell as its page number only, using one gray line border object shared by all
	 * cells; every value must be a CitationPageResponse.
	 */
	private class MyPageListRenderer extends DefaultListCellRenderer{
		Border lineBorder = BorderFactory.createLineBorder(Color.GRAY,1);
		@Override
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
			JLabel label = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
			label.setOpaque(true);
			label.setText(String.valueOf(((CitationPageResponse)value).getmPageNo()));
			label.setBorder(lineBorder);
			return label;
		}
	}
}
