/*
 * Shows judgements, acts and bookmarked pages as HTML in an internal frame of the dashboard. Pages
 * are loaded by setJudgementModel, setBareActModel, setBookMarkModel, setStringObject or a clicked
 * link. Each setPage load fires the "page" property listener, which reapplies the preferred font,
 * jumps to any pending anchor, reports the search hit count and then calls getFileInformations to
 * rewrite image sources and refresh the title from the REST service. The search terms taken from
 * the shared JudgementRequest are kept in queryParams and sent as the word parameter, and the
 * loaders append to the navigation history held on the enclosing DashboardFrame. A right-click
 * popup offers navigation, copy, find, print, translated views and e-mail; copy and the translated
 * views share a static counter on DashboardFrame that ends the process once it reaches its limit.
 */
package com.ixdalia.dialogs;

import com.ixdalia.BaseJInternalFrame;
import com.ixdalia.DashboardFrame;
import com.ixdalia.application.IXDALIAApplication;
import com.ixdalia.listeners.Callback;
import com.ixdalia.listeners.OnFindWordCallback;
import com.ixdalia.models.ErrorModel;
import com.ixdalia.models.request.JudgementMailRequest;
import com.ixdalia.models.request.JudgementRequest;
import com.ixdalia.models.request.JudgementStatutesRequest;
import com.ixdalia.models.response.JudgementMailResponse;
import com.ixdalia.models.response.JudgementModel;
import com.ixdalia.print.PreviewDialog;
import com.ixdalia.rest.RestWebCaller;
import com.ixdalia.utils.CommonUtils;
import com.ixdalia.utils.MyJEditorPane;
import com.ixdalia.utils.PreferenceUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Document;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

import org.jsoup.Jsoup;

/**
 * Internal frame whose one MyJEditorPane, wrapped in a scroll pane, holds all shown content. Most
 * actions cast getTopLevelAncestor to DashboardFrame, so the frame must sit inside a
 * DashboardFrame before links, menu items or loaders are used.
 */
public class JudgementViewFrame extends BaseJInternalFrame {
    private HTMLEditorKit kit;
    public MyJEditorPane editorPane;
    /**
     * Yellow painter whose class is the marker removeHighlights looks for. The find methods paint
     * with their own green DefaultHighlightPainter instead.
     */
    private MyHighlightPainter myHighlightPainter = new MyHighlightPainter(Color.YELLOW);
    /**
     * Offset into the plain document text that the find methods search from. doFindText moves it
     * to the end of a match, doFindPrevText moves it to the start, and a reset sets it back to 0.
     */
    private int lastFindPosition = 0;
    private JPopupMenu menu;
    /**
     * Last text received from the find dialog, passed on to doFindText or doFindPrevText.
     */
    private String searchText = "";
    /**
     * Space-separated search terms rebuilt from JudgementRequest before a judgement load. When it
     * is non-empty, the page listener reports a hit count, and loads URL-encode it as the word
     * parameter.
     */
    private StringBuilder queryParams = new StringBuilder();
    /**
     * Item the frame was opened for, later replaced by the JudgementModel returned for the loaded
     * file. The e-mail action sends party names only when this holds a JudgementModel.
     */
    private Object mSelectedObject;

    /**
     * 0 is full text view
     * 1 is summary view
     */
    public int isFullText = 0;

    public static void main(String[] args) {
    }

    /**
     * Anchor waiting for the next page load. It is set when a .jds link is redirected to .jdf, and
     * the page listener uses it once and then clears it, so later loads do not jump.
     */
    private String scrollToReference = null;

    /**
     * Stores the title in the inherited title field and shows it through updateTitle. All
     * listeners, the HTML editor kit, an empty document and the popup menu are installed before
     * the frame is made visible.
     */
    public JudgementViewFrame(String title, Object object) {
        EventQueue.invokeLater(() -> {
        });

        setBounds(100, 100, 450, 300);

        this.mSelectedObject = object;
        this.title = title;
        editorPane = new MyJEditorPane();
        updateTitle();

        this.setClosable(true);
        this.setIconifiable(true);
        this.setResizable(true);
        this.setFocusable(false);

        editorPane.setOpaque(true);
        editorPane.setFocusable(false);
        editorPane.setBackground(Color.WHITE);
        editorPane.addMouseListener(new PopupTriggerListener());
        // JEditorPane delivers hyperlink events only while it is not editable, so link following
        // depends on this setting.
        editorPane.setEditable(false);

        editorPane.setCaretPosition(0);

        this.setLayout(new BorderLayout());

        // Runs after each setPage finishes loading. The order matters: font, then pending anchor,
        // then hit count, then getFileInformations, because the last step may replace the document
        // text.
        editorPane.addPropertyChangeListener("page", evt -> {
            // A new page brings a fresh document without the earlier font attributes. A missing
            // preference gives size 12, which changeFont maps to "small".
            changeFont(PreferenceUtils.getInstance().getInteger("size", 12), PreferenceUtils.getInstance().getString("font", "Tahoma"));
            if (scrollToReference != null) {
                editorPane.scrollToReference(scrollToReference);
                scrollToReference = null;
            }

            // Counts occur only while search terms exist. The count is the number of highlight
            // class names found in the page body.
            if (queryParams.toString().length() > 0)
                ((DashboardFrame) getTopLevelAncestor()).setHitCount(getTotalHitCount(queryParams.toString().trim()));

            getFileInformations();
        });
        editorPane.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent e) {
                super.keyPressed(e);
            }
        });

        // Only ACTIVATED events (clicks) are handled. Hover enter and exit events are ignored.
        editorPane.addHyperlinkListener(e -> {
            if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {

                Runnable runner = () -> {
                    // Kept so the IOException handler can put back the page that was on screen if
                    // loading fails.
                    Document shownDocument = editorPane.getDocument();
                    try {
                        String desc = e.getURL().toString();

                        // Links with a fragment never add a history entry. A .jdf link scrolls
                        // within the current page. A .jds link loads the matching .jdf page and
                        // scrolls after loading; for example, x.jds#p5 loads x.jdf and queues
                        // anchor p5.
                        if (desc.contains("#")) {
                            String[] descArray = desc.split("#");
                            if (descArray[0] == null) {
                                return;
                            }
                            String url = descArray[0];
                            // Scrolls in place without reloading, which assumes the link targets
                            // the page already shown.
                            if (url.contains(".jdf") && descArray[1] != null) {
                                editorPane.scrollToReference(descArray[1]);
                            }

                            // The summary file is swapped for its full-text file, and the anchor
                            // is left for the page listener, because the new document is not
                            // loaded yet.
                            if (url.contains(".jds")) {
                                url = url.replace(".jds", ".jdf");
                                editorPane.setPage(url);
                                if (descArray[1] != null) {
                                    scrollToReference = descArray[1];
                                }
                                return;
                            }
                        } else {
                            ((DashboardFrame) getTopLevelAncestor()).currentHistoryIndex++;

                            // Builds the target from the link's raw description with backslashes
                            // turned into forward slashes, prefixed by the ixdalia.portal.url
                            // system property or its built-in default. For example, a description
                            // of \a\b.jdf becomes the base followed by /a/b.jdf.
                            String url = System.getProperty("ixdalia.portal.url", "http://www.portal.example:80") + e.getDescription().replace("\\", "/");
                            System.out.println("URLLINK : " + url);
                            ((DashboardFrame) getTopLevelAncestor()).mEditorPaneHistory.add(url);
                            // Act files load unchanged, and .adf ones also ask the dashboard for
                            // act, rule or section details. Any other link is treated as a
                            // judgement and receives the current search words.
                            if (url.contains(".adf") || url.contains(".AFT")) {
                                if (url.contains(".adf"))
                                    ((DashboardFrame) getTopLevelAncestor()).getActOrRuleOrSectionFromFile(url);
                                editorPane.setPage(url);
                            } else {
                                // Rebuilt here so the hit count after this load reflects the
                                // current request, not an older one.
                                queryParams = new StringBuilder();
                                url = url + "?from=web&word=";

                                if (JudgementRequest.getJudgementRequest() != null) {
                                    for (String mTopic : JudgementRequest.getJudgementRequest().getTopicList()) {
                                        // Quotes are stripped from topics and full-text terms, so
                                        // phrase quoting does not reach the URL.
                                        mTopic = mTopic.replaceAll("\"", "");
                                        queryParams.append(mTopic).append(" ");
                                    }
                                    for (String fulltext : JudgementRequest.getJudgementRequest().getFulltextList()) {
                                        fulltext = fulltext.replaceAll("\"", "");
                                        queryParams.append(fulltext).append(" ");
                                    }
                                    // Each non-null act and section of every statute filter
                                    // becomes a separate search term.
                                    for (JudgementStatutesRequest mRequest : JudgementRequest.getJudgementRequest().getmStatutesList()) {
                                        if (mRequest.getmAct1() != null)
                                            queryParams.append(mRequest.getmAct1()).append(" ");
                                        if (mRequest.getmAct2() != null)
                                            queryParams.append(mRequest.getmAct2()).append(" ");
                                        if (mRequest.getmSection1() != null)
                                            queryParams.append(mRequest.getmSection1()).append(" ");
                                        if (mRequest.getmSection2() != null)
                                            queryParams.append(mRequest.getmSection2()).append(" ");
                                    }
                                }

                                // The trailing space is trimmed before UTF-8 encoding, and
                                // URLEncoder turns spaces into "+". For example, the terms "bail"
                                // and "appeal" give word=bail+appeal.
                                url = url + URLEncoder.encode(queryParams.toString().trim(), "UTF-8");

                                System.out.println("URLLINK : " + url);
                                editorPane.setPage(url);
                            }
                        }
                    } catch (IOException ioException) {
                        // On a failed load the user sees an error dialog, and the previously shown
                        // document is put back.
                        ioException.printStackTrace();
                        JOptionPane.showMessageDialog(getRootPane(), "Error following link", "Invalid link", JOptionPane.ERROR_MESSAGE);
                        // Restore the previous document
                        editorPane.setDocument(shownDocument);
                    }
                };
                // Deferred so the event handler returns before the page load starts.
                SwingUtilities.invokeLater(runner);
            }
        });

        // changeFont and the find methods cast the document to HTMLDocument. Installing the HTML
        // kit and its default document makes that cast valid before any page is loaded.
        kit = new HTMLEditorKit();
        editorPane.setEditorKit(kit);
        Document doc = kit.createDefaultDocument();
        editorPane.setDocument(doc);
        menu = new JPopupMenu("Popup");

        // Must run after menu is created, because every item is added to it.
        setupMenuItems();

        JScrollPane scrollPane = new JScrollPane(editorPane);
        add(scrollPane, BorderLayout.CENTER);
        this.setVisible(true);
    }

    /**
     * Keys map to actions only when the modifiers exactly equal one mask. Alt+Left and Alt+Right
     * step the history, Ctrl+Left and Ctrl+Right step judgements, and Ctrl+C copies. A combination
     * such as Alt+Shift+Left matches no case and does nothing.
     */
    void handleKeyStroke(KeyEvent evt) {
        int code = evt.getKeyCode();
        int mod = evt.getModifiers();
        switch (code) {
            case KeyEvent.VK_LEFT:
                switch (mod) {
                    case KeyEvent.ALT_MASK:
                        ((DashboardFrame) getTopLevelAncestor()).setupPreviousHistoryButton();
                        return;
                    case KeyEvent.CTRL_MASK:
                        ((DashboardFrame) getTopLevelAncestor()).loadPreviousJudgement();
                        return;
                }
                return;
            case KeyEvent.VK_RIGHT:
                switch (mod) {
                    case KeyEvent.ALT_MASK:
                        ((DashboardFrame) getTopLevelAncestor()).setupNextHistoryButton();
                        return;
                    case KeyEvent.CTRL_MASK:
                        ((DashboardFrame) getTopLevelAncestor()).loadNextJudgement();
                        return;
                }
                return;
            case KeyEvent.VK_C:
                switch (mod) {
                    case KeyEvent.CTRL_MASK:
                        copyJudgement();
                        return;
                }
                return;
        }
    }

    /**
     * Rewrites relative image sources into absolute ones. For judgement files it also fetches the
     * judgement's details to set the title and the selected object. Pages that are neither
     * judgement nor act files are left untouched.
     */
    private void getFileInformations() {
        String path = editorPane.getPage().getPath();
        // Characters at indices 8 to 11 of the page path become a folder segment appended to the
        // image base, so the path must be at least 12 characters long.
        String jpgpath = path.substring(8, 12);

        if (!path.contains(".jdf") && !path.contains(".jds")) {
            if (path.contains(".adf") || path.contains(".adt")) {
                // Re-serialising through Jsoup gives attributes in double quotes, which the
                // replacement patterns below expect.
                org.jsoup.nodes.Document doc = Jsoup.parse(editorPane.getText());

                String headerValue = doc.html();
                // Turns img src="a.jpg" into img src='' followed by the image base, the folder
                // segment and a.jpg. The next line then closes the value with a single quote.
                headerValue = headerValue.replaceAll("img src=\"", "img src='http://static.portal.example/images/assets/landscapes" + jpgpath);
                headerValue = headerValue.replaceAll(".jpg\"", ".jpg'");

                // setText does not fire the "page" property, so this rewrite does not re-enter the
                // listener. The font has to be reapplied, though. With no stored size the default
                // of 16 is not in changeFont's table and falls back to "x-large".
                editorPane.setText(headerValue);
                changeFont(PreferenceUtils.getInstance().getInteger("size", 16), PreferenceUtils.getInstance().getString("font", "Tahoma"));
            }
            return;
        }

        // fix for jpg images in jdf files
        String[] parts = path.split("/");
        // The last path segment without its extension is the key sent to the service. For example,
        // /x/y/ABC123.jdf gives ABC123.
        String part = parts[parts.length - 1];
        part = part.replace(".jdf", "");
        part = part.replace(".jds", "");

        // The service call returns later through this callback, which rewrites the text that is on
        // screen at that moment.
        RestWebCaller.getInstance().getJudgementFromFileName(part, new Callback() {
            @Override
            public void onResult(Object mResult) {
                hideDialog();
                JudgementModel model = (JudgementModel) mResult;
                // The judgement on screen, such as one reached by a link, is the one the mail names.
                mSelectedObject = model;

                // The title becomes "appellant Vs. respondent" from the returned model and is
                // shown on a later event-thread turn.
                JudgementViewFrame.this.title = model.getAppellant() + " Vs. " + model.getRespondent();
                updateTitle();
                org.jsoup.nodes.Document doc = Jsoup.parse(editorPane.getText());

                String headerValue = doc.html();
                // The first image is renamed with placeholder text so the global replacements skip
                // it. Every later image gets an absolute source and a fixed 500 by 300 size, and
                // then the first image's markup is restored.
                headerValue = headerValue.replaceFirst("img src=", "ZXC VBN=");
                headerValue = headerValue.replaceFirst(".jpg", ".qqq");
                headerValue = headerValue.replaceAll("img src=\"", "img src='http://static.portal.example/images/assets/landscapes" + jpgpath);
                headerValue = headerValue.replaceAll(".jpg\"", ".jpg' WIDTH='500' HEIGHT='300'");
                headerValue = headerValue.replaceFirst("ZXC VBN=", "img src=");
                headerValue = headerValue.replaceFirst(".qqq", ".jpg");

                editorPane.setText(headerValue);
                changeFont(PreferenceUtils.getInstance().getInteger("size", 16), PreferenceUtils.getInstance().getString("font", "Tahoma"));
            }

            @Override
            public void onError(Object mError) {
                hideDialog();
                // Failures show the status message carried by the ErrorModel. The title and text
                // stay as they were.
                errorDialog(((ErrorModel) mError).getmStatusMessage());
            }
        });
    }

    /**
     * Shows the current value of the inherited title field, so callers assign title before calling
     * this.
     */
    private void updateTitle() {
        // The title is set on a later turn of the event thread; it may be called from a REST callback.
        SwingUtilities.invokeLater(() -> {
            setTitle(title);
            repaint();
        });
    }

    /**
     * Removes only the highlights painted with MyHighlightPainter and leaves every other highlight
     * in place. The loop runs over the array snapshot returned by getHighlights, so removing
     * entries while looping is fine.
     */
    private void removeHighlights(JTextComponent textComp) {
        Highlighter hilite = textComp.getHighlighter();
        Highlighter.Highlight[] hilites = hilite.getHighlights();

        for (int i = 0; i < hilites.length; i++) {
            if (hilites[i].getPainter() instanceof MyHighlightPainter) {
                hilite.removeHighlight(hilites[i]);
            }
        }
    }

    /**
     * Counts case-insensitive occurrences of the five highlight class names in the markup from
     * "<body" onward. For example, a body with two axpink spans and one axgreen span gives 3. The
     * head is skipped, so its style rules are not counted, and the text must contain "<body".
     */
    private int getTotalHitCount(String queryParam) {
        int totalCount = 0;
        String[] parts = {"axpink", "axorange", "axyellow", "axgreen", "axblue"};
        String values = editorPane.getText();
        values = values.substring(values.indexOf("<body"), values.length());

        for (int i = 0; i < parts.length; i++) {
            Pattern p = Pattern.compile(parts[i], Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(values);
            while (m.find()) {
                totalCount++;
            }
        }
        return totalCount;
    }

    /**
     * Forward find, case-insensitive, over the plain document text (not the markup), starting at
     * lastFindPosition. The match is selected and painted green. For example, finding "bail" in
     * "bail and bail" first covers 0 to 4, and the next call starts at 4 and finds the second
     * occurrence at 9.
     */
    private void doFindText(String find, boolean isReset) {
        if (isReset) {
            lastFindPosition = 0;
        }
        HTMLDocument doc = (HTMLDocument) editorPane.getDocument();
        String buf = null;
        try {
            DefaultHighlighter.DefaultHighlightPainter highlightPainter = new DefaultHighlighter.DefaultHighlightPainter(Color.GREEN);

            buf = doc.getText(0, doc.getLength());
            // Both the text and the search term are lower-cased, so "Bail" and "BAIL" match the
            // same places.
            int start = buf.toLowerCase().indexOf(find.toLowerCase(), lastFindPosition);
            int end = start + find.length();
            lastFindPosition = end;
            editorPane.setSelectedTextColor(Color.RED);
            editorPane.select(start, end);
            // Clears every highlight on the pane, including those from other painters, so only the
            // newest match is marked.
            editorPane.getHighlighter().removeAllHighlights();
            editorPane.getHighlighter().addHighlight(start + 1, end, highlightPainter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Backward find from just before the current match. If nothing earlier exists, it wraps to the
     * last occurrence in the whole text. lastFindPosition is left at the match start, so repeated
     * calls keep stepping back.
     */
    private void doFindPrevText(String find, boolean isReset) {
        if (isReset) {
            lastFindPosition = 0;
        }
        HTMLDocument doc = (HTMLDocument) editorPane.getDocument();
        String buf = null;
        try {
            DefaultHighlighter.DefaultHighlightPainter highlightPainter = new DefaultHighlighter.DefaultHighlightPainter(Color.GREEN);

            buf = doc.getText(0, doc.getLength());
            // The search starts length + 1 before lastFindPosition. After a forward match ending
            // at 104 for "bail", the search starts at 99, so the match at 100 is skipped and an
            // earlier one is found.
            int start = buf.toLowerCase().lastIndexOf(find.toLowerCase(), lastFindPosition - find.length() - 1);
            // lastIndexOf returns -1 when nothing lies before the start point, and this branch
            // then wraps to the final occurrence.
            if (start < 0) {
                start = buf.toLowerCase().lastIndexOf(find.toLowerCase());
            }
            int end = start + find.length();
            lastFindPosition = start;
            editorPane.setSelectedTextColor(Color.RED);
            editorPane.select(start, end);
            editorPane.getHighlighter().removeAllHighlights();
            editorPane.getHighlighter().addHighlight(start + 1, end, highlightPainter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the popup in its display order. Each item either calls back into this frame or into
     * the enclosing DashboardFrame.
     */
    private void setupMenuItems() {
        // 'Next Judgement'
        JMenuItem menuNextJudgement = new JMenuItem("Next Judgement");
        menuNextJudgement.addActionListener(e -> ((DashboardFrame) getTopLevelAncestor()).loadNextJudgement());
        menu.add(menuNextJudgement);

        // 'Previous Judgement'
        JMenuItem menuPreviousJudgement = new JMenuItem("Previous Judgement");
        menuPreviousJudgement.addActionListener(e -> ((DashboardFrame) getTopLevelAncestor()).loadPreviousJudgement());
        menu.add(menuPreviousJudgement);

        // 'Copy Judgement'
        JMenuItem menucopyJudgement = new JMenuItem("Copy");
        menucopyJudgement.addActionListener(e -> copyJudgement());
        menu.add(menucopyJudgement);

        // 'Find for word in current Judgement'
        JMenuItem menuFindWord = new JMenuItem("Find");
        // Each click opens a new FindWordDialog. Its callbacks store the text and run the matching
        // search direction, with isReset deciding whether the search restarts from offset 0.
        menuFindWord.addActionListener(e -> new FindWordDialog(new OnFindWordCallback() {
            @Override
            public void onFindPrevious(String text, boolean isReset) {
                searchText = text;
                doFindPrevText(searchText, isReset);
            }

            @Override
            public void onFindNext(String text, boolean isReset) {
                searchText = text;
                doFindText(searchText, isReset);
            }

            @Override
            public void onClose() {
                // do nothing
            }
        }));
        menu.add(menuFindWord);

        // 'Print Judgement'
        JMenuItem menuPrintJudgement = new JMenuItem("Print");
        menuPrintJudgement.addActionListener(e -> printJudgement());
        menu.add(menuPrintJudgement);

        // 'Gujarati View'
        JMenuItem menuGujJudgement = new JMenuItem("Gujarati View");
        menuGujJudgement.addActionListener(e -> ExGuJudgement());
        menu.add(menuGujJudgement);

        // 'Hindi View'
        JMenuItem menuHinJudgement = new JMenuItem("Hindi View");
        menuHinJudgement.addActionListener(e -> ExHinJudgement());
        menu.add(menuHinJudgement);

        // 'Send E-mail'
        JMenuItem menuEmailJudgement = new JMenuItem("E-Mail");
        // A progress dialog is shown first. Both service callbacks hide it before showing the
        // result message or the error.
        menuEmailJudgement.addActionListener(e -> {
            showProgressDialog("Sending E-Mail...");
            JudgementMailRequest mRequest = new JudgementMailRequest();
            // Both branches fill the same fields from the login and product data. Only the party
            // names differ: they come from the JudgementModel, or are "Not Available" otherwise.
            if (mSelectedObject instanceof JudgementModel) {
                mRequest.setEmail(IXDALIAApplication.getInstance().getLoginResponse().getmEmail());
                mRequest.setFileUrl(CommonUtils.getUrlWithoutParameters(editorPane.getPage().toString()));
                mRequest.setAdvocateName(IXDALIAApplication.getInstance().getLoginResponse().getmName());
                mRequest.setAppellantName(((JudgementModel) mSelectedObject).getmAppellant());
                mRequest.setRespondentName(((JudgementModel) mSelectedObject).getmRespondent());
                mRequest.setProductDBName(IXDALIAApplication.getInstance().getUserProductModel().getmProductDBName());
            } else {
                mRequest.setEmail(IXDALIAApplication.getInstance().getLoginResponse().getmEmail());
                mRequest.setFileUrl(CommonUtils.getUrlWithoutParameters(editorPane.getPage().toString()));
                mRequest.setAdvocateName(IXDALIAApplication.getInstance().getLoginResponse().getmName());
                mRequest.setAppellantName("Not Available");
                mRequest.setRespondentName("Not Available");
                mRequest.setProductDBName(IXDALIAApplication.getInstance().getUserProductModel().getmProductDBName());
            }
            RestWebCaller.getInstance().sendJudgementMail(mRequest, new Callback() {
                @Override
                public void onResult(Object mResult) {
                    hideDialog();
                    showMessageDialog(((JudgementMailResponse) mResult).getaMessage());
                }

                @Override
                public void onError(Object mError) {
                    hideDialog();
                    errorDialog(((ErrorModel) mError).getmStatusMessage());
                }
            });
        });
        menu.add(menuEmailJudgement);
    }

    /**
     * Writes the shown page into a temporary HTML file that carries web translation scripts for
     * English to Gujarati, then opens it. The check and the increment run before the visibility
     * test, so every call counts against the shared limit.
     */
    public boolean ExGuJudgement() {

        // nClipLength is static on DashboardFrame and shared with ExHinJudgement and
        // copyJudgement. Once it reaches 20, this call shows a message and ends the whole process.
        // For example, after 20 translated views, the 21st call exits.
        if (DashboardFrame.nClipLength >= 20) {
            showMessageDialog("Copy Paste Error");
            System.exit(0);
        }
        DashboardFrame.nClipLength++;
        if (editorPane.isVisible()) {
            try {
                StringBuilder sb;
                String text = editorPane.getText();

                String strFilePath = System.getProperty("java.io.tmpdir");
                String sep = System.getProperty("file.separator");
                sb = new StringBuilder();

                // The file name is fixed in the system temporary directory, so the Gujarati and
                // Hindi views write to the same file.
                sb.append(strFilePath).append(sep).append("HYPDOC.html");

                File htmlFile = new File(sb.toString());
                if (htmlFile.getName().indexOf("HYPDOC.html") > 0) {
                    if (!htmlFile.delete()) {
                        JOptionPane.showMessageDialog(this, "Unable to Locate HYPDOC.html, Please Restart Computer and try again", "Print", JOptionPane.ERROR_MESSAGE);
                        return false;
                    }
                }

                {
                    // Schedules the file for deletion when the JVM exits.
                    htmlFile.deleteOnExit();

                    // Link attributes are renamed to ref=, so links in the exported page do
                    // nothing.
                    text = text.replaceAll("align=JUSTIFY", "style='text-align:justify'");
                    text = text.replaceAll("<UL>", " ");
                    text = text.replaceAll("href=", "ref=");
                    text = text.replaceAll("HREF=", "ref=");
                    text = text.replaceAll("HREF =", "ref=");
                    // prtext is the head that marks the page as Gujarati and loads the translation
                    // scripts and styles. aftext triggers English to Gujarati translation when the
                    // page loads and closes the document.
                    String prtext = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\"><HTML lang=gu-x-mtfrom-en><HEAD> ";
                    prtext += "<script>(function(){var b=window,f=\"chrome\";(function(){function g(a){this.t={};this.tick=function(a,d,c){this.t[a]=[void 0!=c?c:(new Date).getTime(),d];if(void 0==c)try{b.console.timeStamp(\"CSI/\"+a)}catch(e){}};this.tick(\"start\",null,a)}var a;b.performance&&(a=b.performance.timing);var h=a?new g(a.responseStart):new g;b.jstiming={Timer:g,load:h};if(a){var d=a.navigationStart,e=a.responseStart;0<d&&e>=d&&(b.jstiming.srt=e-d)}if(a){var c=b.jstiming.load;0<d&&e>=d&&(c.tick(\"_wtsrt\",void 0,d),c.tick(\"wtsrt_\",\"_wtsrt\",e),c.tick(\"tbsd_\",\"wtsrt_\"))}try{a=null,b[f]&&b[f].csi&&(a=Math.floor(b[f].csi().pageT),c&&0<d&&(c.tick(\"_tbnd\",void 0,b[f].csi().startE),c.tick(\"tbnd_\",\"_tbnd\",d))),null==a&&b.gtbExternal&&(a=b.gtbExternal.pageT()),null==a&&b.external&&(a=b.external.pageT,c&&0<d&&(c.tick(\"_tbnd\",void 0,b.external.startE),c.tick(\"tbnd_\",\"_tbnd\",d))),a&&(b.jstiming.pt=a)}catch(k){}})();})();";
                    prtext += "</script><script src=\"https://translate.googleusercontent.com/translate/releases/twsfe_w_20150622_RC01/r/js/translate_c.js\"></script>";
                    prtext += "<script>_intlStrings._originalText = \"Original English text:\";_intlStrings._interfaceDirection=\"ltr\";_intlStrings._interfaceAlign=\"left\";_intlStrings._langpair=\"en|gu\";_intlStrings._feedbackUrl=\"https://translate.google.com/translate_suggestion\";_intlStrings._currentBy=\"Current translation on %1$s by %2$s\";_intlStrings._unknown=\"unknown\";_intlStrings._suggestTranslation=\"Contribute a better translation\"  ;_intlStrings._submit=\"Contribute\";_intlStrings._suggestThanks=\"Thank you for contributing your translation suggestion to Google Translate.\";_intlStrings._reverse=false;_intlStrings._staticContentPath=\"https://www.gstatic.com/translate/infowindow/\";</script>";
                    prtext += "<style type=\"text/css\">.google-src-text {display: none !important} .google-src-active-text {display: block!important;color:black!important; font-size:12px!important;font-family:arial,sans-serif!important}.google-src-active-text a {font-size:12px!important}.google-src-active-text a:link {color:#00c!important;text-decoration:underline!important}.google-src-active-text a:visited {color:purple!important;text-decoration:underline!important}.google-src-active-text a:active {color:red!important;text-decoration:underline!important}</style><meta http-equiv=\"X-Translated-By\" content=\"Google\"><link href=HYPDOC.html hreflang=en rel=\"alternate machine-translated-from\"><base href=\"\" target=_top /><META content=\"text/html; charset=UTF-8\" http-equiv=Content-Type><META name=GENERATOR content=\"MSHTML 8.00.7600.16385\"></HEAD>";
                    prtext += "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\"><HTML><HEAD><META content=\"text/html; charset=windows-1252\" http-equiv=Content-Type><META name=GENERATOR content=\"MSHTML 8.00.7600.16385\"></HEAD>";
                    String aftext = "<script>_addload(function(){_setupIW();_csi('en','gu','HYPDOC.html');});</script><script type=\"text/javascript\">function gtElInit() {var lib = new google.translate.TranslateService();lib.translatePage('en', 'gu', function () {});}</script><script type=\"text/javascript\" src=\"https://translate.google.com/translate_a/element.js?cb=gtElInit&client=wt\"></script></html>";
                    // Empty text writes no file and opens nothing, yet the method still returns
                    // true.
                    if (text.length() > 0) {
                        // The closing body and html tags are replaced with line breaks so the
                        // content sits inside the document that the header opens. Very small font
                        // sizes are raised to -1, and white-on-black table colouring is removed.
                        text = "<HTML><BODY>" + text + "</BODY></HTML>";
                        text = text.replaceAll("<font size=\"-4\">", "<font size=\"-1\">");
                        text = text.replaceAll("<font size=\"-3\">", "<font size=\"-1\">");
                        text = text.replaceAll("<font size=\"-2\">", "<font size=\"-1\">");
                        text = text.replaceAll("</BODY>", "<BR>");
                        text = text.replaceAll("</HTML>", "<BR>");
                        text = text.replaceAll("</html>", "<BR>");
                        text = text.replaceAll("tr color=\"white\"", "tr ");
                        text = text.replaceAll("bgcolor=\"black\">", ">");
                        text = text.replaceAll("tr bgcolor=\"black\"", "tr ");
                        text = text.replaceAll("color=\"white\">", ">");
                        text = text.replaceAll("</HTML >", " ");
                        text = text.replaceAll("</html >", " ");
                        text = text.replaceAll("</body >", " ");
                        text = text.replaceAll("</BODY >", " ");
                        text = text.replaceAll("<pre >", "<p style='text-align:justify' >");
                        text = text.replaceAll("</pre >", "</p >");
                        // remove empty paragraphs
                        text = text.replaceAll("<p style='text-align:justify'>\\W+</p>", " ");
                        text = text.replaceAll("<p>\\W+</p>", " ");
                        text = text.replaceAll("<BR>\\W+<BR>", "<BR>");
                        text = prtext + " " + text + aftext;

                        // The file is fully written and closed before its URI is handed to
                        // CommonUtils.openWebpage.
                        FileOutputStream fOut = new FileOutputStream(htmlFile);
                        fOut.write(text.getBytes());
                        fOut.close();

                        CommonUtils.openWebpage(htmlFile.toURI());
                    }
                }
            } catch (Exception e) {
                // Any failure is shown in a dialog. The method returns false only when the old
                // file cannot be deleted.
                JOptionPane.showMessageDialog(this, e.getMessage(), "Print", JOptionPane.ERROR_MESSAGE);
                return true;
            }
        }
        return true;
    }

    /**
     * Same steps as ExGuJudgement, but the page is marked as Hindi and translated from English to
     * Hindi. It writes the same temporary file and uses the same shared counter and limit of 20,
     * so a change to one method needs the same change in the other.
     */
    public boolean ExHinJudgement() {

        if (DashboardFrame.nClipLength >= 20) {
            showMessageDialog("Copy Paste Error");
            System.exit(0);
        }
        DashboardFrame.nClipLength++;
        if (editorPane.isVisible()) {
            try {
                StringBuilder sb;
                String text = editorPane.getText();

                String strFilePath = System.getProperty("java.io.tmpdir");
                String sep = System.getProperty("file.separator");
                sb = new StringBuilder();

                sb.append(strFilePath).append(sep).append("HYPDOC.html");

                File htmlFile = new File(sb.toString());
                if (htmlFile.getName().indexOf("HYPDOC.html") > 0) {
                    if (!htmlFile.delete()) {
                        JOptionPane.showMessageDialog(this, "Unable to Locate HYPDOC.html, Please Restart Computer and try again", "Print", JOptionPane.ERROR_MESSAGE);
                        return false;
                    }
                }

                {
                    htmlFile.deleteOnExit();

                    text = text.replaceAll("align=JUSTIFY", "style='text-align:justify'");
                    text = text.replaceAll("<UL>", " ");
                    text = text.replaceAll("href=", "ref=");
                    text = text.replaceAll("HREF=", "ref=");
                    text = text.replaceAll("HREF =", "ref=");
                    // Marks the exported page as Hindi. The Hindi language pair also appears in
                    // the scripts that follow.
                    String prtext = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\"><HTML lang=hi-x-mtfrom-en><HEAD> ";
                    prtext += "<script>(function(){var b=window,f=\"chrome\";(function(){function g(a){this.t={};this.tick=function(a,d,c){this.t[a]=[void 0!=c?c:(new Date).getTime(),d];if(void 0==c)try{b.console.timeStamp(\"CSI/\"+a)}catch(e){}};this.tick(\"start\",null,a)}var a;b.performance&&(a=b.performance.timing);var h=a?new g(a.responseStart):new g;b.jstiming={Timer:g,load:h};if(a){var d=a.navigationStart,e=a.responseStart;0<d&&e>=d&&(b.jstiming.srt=e-d)}if(a){var c=b.jstiming.load;0<d&&e>=d&&(c.tick(\"_wtsrt\",void 0,d),c.tick(\"wtsrt_\",\"_wtsrt\",e),c.tick(\"tbsd_\",\"wtsrt_\"))}try{a=null,b[f]&&b[f].csi&&(a=Math.floor(b[f].csi().pageT),c&&0<d&&(c.tick(\"_tbnd\",void 0,b[f].csi().startE),c.tick(\"tbnd_\",\"_tbnd\",d))),null==a&&b.gtbExternal&&(a=b.gtbExternal.pageT()),null==a&&b.external&&(a=b.external.pageT,c&&0<d&&(c.tick(\"_tbnd\",void 0,b.external.startE),c.tick(\"tbnd_\",\"_tbnd\",d))),a&&(b.jstiming.pt=a)}catch(k){}})();})();";
                    prtext += "</script><script src=\"https://translate.googleusercontent.com/translate/releases/twsfe_w_20150622_RC01/r/js/translate_c.js\"></script>";
                    prtext += "<script>_intlStrings._originalText = \"Original English text:\";_intlStrings._interfaceDirection=\"ltr\";_intlStrings._interfaceAlign=\"left\";_intlStrings._langpair=\"en|hi\";_intlStrings._feedbackUrl=\"https://translate.google.com/translate_suggestion\";_intlStrings._currentBy=\"Current translation on %1$s by %2$s\";_intlStrings._unknown=\"unknown\";_intlStrings._suggestTranslation=\"Contribute a better translation\"  ;_intlStrings._submit=\"Contribute\";_intlStrings._suggestThanks=\"Thank you for contributing your translation suggestion to Google Translate.\";_intlStrings._reverse=false;_intlStrings._staticContentPath=\"https://www.gstatic.com/translate/infowindow/\";</script>";
                    prtext += "<style type=\"text/css\">.google-src-text {display: none !important} .google-src-active-text {display: block!important;color:black!important; font-size:12px!important;font-family:arial,sans-serif!important}.google-src-active-text a {font-size:12px!important}.google-src-active-text a:link {color:#00c!important;text-decoration:underline!important}.google-src-active-text a:visited {color:purple!important;text-decoration:underline!important}.google-src-active-text a:active {color:red!important;text-decoration:underline!important}</style><meta http-equiv=\"X-Translated-By\" content=\"Google\"><link href=HYPDOC.html hreflang=en rel=\"alternate machine-translated-from\"><base href=\"\" target=_top /><META content=\"text/html; charset=UTF-8\" http-equiv=Content-Type><META name=GENERATOR content=\"MSHTML 8.00.7600.16385\"></HEAD>";
                    prtext += "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\"><HTML><HEAD><META content=\"text/html; charset=windows-1252\" http-equiv=Content-Type><META name=GENERATOR content=\"MSHTML 8.00.7600.16385\"></HEAD>";
                    String aftext = "<script>_addload(function(){_setupIW();_csi('en','hi','HYPDOC.html');});</script><script type=\"text/javascript\">function gtElInit() {var lib = new google.translate.TranslateService();lib.translatePage('en', 'hi', function () {});}</script><script type=\"text/javascript\" src=\"https://translate.google.com/translate_a/element.js?cb=gtElInit&client=wt\"></script></html>";
                    if (text.length() > 0) {
                        text = "<HTML><BODY>" + text + "</BODY></HTML>";
                        text = text.replaceAll("<font size=\"-4\">", "<font size=\"-1\">");
                        text = text.replaceAll("<font size=\"-3\">", "<font size=\"-1\">");
                        text = text.replaceAll("<font size=\"-2\">", "<font size=\"-1\">");
                        text = text.replaceAll("</BODY>", "<BR>");
                        text = text.replaceAll("</HTML>", "<BR>");
                        text = text.replaceAll("</html>", "<BR>");
                        text = text.replaceAll("tr color=\"white\"", "tr ");
                        text = text.replaceAll("bgcolor=\"black\">", ">");
                        text = text.replaceAll("tr bgcolor=\"black\"", "tr ");
                        text = text.replaceAll("color=\"white\">", ">");
                        text = text.replaceAll("</HTML >", " ");
                        text = text.replaceAll("</html >", " ");
                        text = text.replaceAll("</body >", " ");
                        text = text.replaceAll("</BODY >", " ");
                        text = text.replaceAll("<pre >", "<p style='text-align:justify' >");
                        text = text.replaceAll("</pre >", "</p >");
                        // remove empty paragraphs
                        text = text.replaceAll("<p style='text-align:justify'>\\W+</p>", " ");
                        text = text.replaceAll("<p>\\W+</p>", " ");
                        text = text.replaceAll("<BR>\\W+<BR>", "<BR>");
                        text = prtext + " " + text + aftext;

                        FileOutputStream fOut = new FileOutputStream(htmlFile);
                        fOut.write(text.getBytes());
                        fOut.close();

                        CommonUtils.openWebpage(htmlFile.toURI());
                    }
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, e.getMessage(), "Print", JOptionPane.ERROR_MESSAGE);
                return true;
            }
        }
        return true;
    }

    /**
     * Converts a size preference into a CSS keyword: 12 is small, 14 normal, 18 large, 24 x-large,
     * 36 xx-large, and any other value x-large (for example 16). Both attributes are applied to
     * the whole document. With replace set to false they merge into the existing attributes
     * instead of wiping them.
     */
    public void changeFont(int size, String font) {
        HTMLDocument doc = (HTMLDocument) editorPane.getDocument();
        MutableAttributeSet attr = new SimpleAttributeSet();
        doc.getStyleSheet().addCSSAttribute(attr, CSS.Attribute.FONT_FAMILY, font);
        doc.getStyleSheet().addCSSAttribute(attr, CSS.Attribute.FONT_SIZE,
                size == 12 ? "small" : size == 14 ? "normal" : size == 18 ? "large" : size == 24 ? "x-large" : size == 36 ? "xx-large" : "x-large");
        doc.setCharacterAttributes(0, this.editorPane.getDocument().getLength(), attr, false);
    }

    /**
     * Sets the mode to full text. A JudgementModel supplies its full-view path. Otherwise the
     * current URL's .jds is swapped for .jdf, and a page that is already .jdf is left as it is.
     */
    public void setFullTextView(Object mSelectedObject) {
        isFullText = 0;
        if (mSelectedObject instanceof JudgementModel) {
            setStringObject(((JudgementModel) mSelectedObject).getmFullViewPath());
        } else {
            String url = editorPane.getPage().toString();
            if (url.contains(".jds")) {
                url = url.replace(".jds", ".jdf");
                setStringObject(url);
            }
        }
    }

    /**
     * Sets the mode to summary. A JudgementModel supplies its summary path. Otherwise the current
     * URL's .jdf is swapped for .jds, and a page that is already a summary is left as it is.
     */
    public void setSummaryView(Object mSelectedObject) {
        isFullText = 1;
        if (mSelectedObject instanceof JudgementModel) {
            setStringObject(((JudgementModel) mSelectedObject).getSummaryViewPath());
        } else {
            String url = editorPane.getPage().toString();
            if (url.contains(".jdf")) {
                url = url.replace(".jdf", ".jds");
                setStringObject(url);
            }
        }
    }

    /**
     * Builds a print copy in a separate pane so the shown page is not altered. Font faces are
     * dropped and sizes set to 3, link targets are removed, the highlight style block is stripped
     * and paragraphs are made compact. The copy is then shown in a PreviewDialog under the frame
     * title.
     */
    public void printJudgement() {
        if (editorPane.isVisible()) {
            try {
                JEditorPane printPane = new JEditorPane();
                printPane.setContentType("text/html");
                org.jsoup.nodes.Document doc = Jsoup.parse(editorPane.getText());
                doc.select("font").removeAttr("face").attr("size", "3");
                doc.select("a").removeAttr("href"); // links are not printed

                String text = doc.html();
                // remove the highlight style block
                text = text.replaceAll("<style type=\"text/css\">\\W+<!--\\W+.axpink [{] background-color: #FFC0CB [}]\\W+.axorange [{] background-color: #FFA500 [}]\\W+.axyellow [{] background-color: #FFFF00 [}]\\W+.axgreen [{] background-color: #AAFCBE [}]\\W+.axblue [{] background-color: #00BFFF [}]\\W+-->\\W+</style>", "");
                text = text.replaceAll("<p align=\"center\">", "<p style='text-align:center; line-height:1em; margin:0;' >");
                text = text.replaceAll("<p align=\"justify\">", "<p style='text-align:justify; text-justify:newspaper; line-height:1em; margin:0;' >");
                text = text.replaceAll("<hr>", "<p style='text-align:justify; text-justify:newspaper; line-height:1em; margin:0;' >");
                text = text.replaceAll("<p style='text-align:justify'>", "<p style='text-align:justify; text-justify:newspaper; line-height:1em; margin:0;' >");
                text = text.replaceAll("<pre >", "<p style='text-align:justify; text-justify:newspaper; line-height:1em; margin:0;' >");
                text = text.replaceAll("</pre >", "</p >");
                // remove empty paragraphs
                text = text.replaceAll("<p style='text-align:justify; text-justify:newspaper; line-height:1em; margin:0;'>\\W+</p>", " ");
                text = text.replaceAll("<p>\\W+</p>", " ");
                text = text.replaceAll("</ul>\\W+<ul>", " ");
                text = text.replaceAll("<BR>\\W+<BR>", "<BR>");
                printPane.setText("<html><body style='font-size:1em'>" + text + "</body></html>");
                // The dialog is owned by the nearest JFrame ancestor of this internal frame.
                PreviewDialog dlg = new PreviewDialog((JFrame) SwingUtilities.getAncestorOfClass(JFrame.class, this), printPane, title);
                dlg.setVisible(true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Copies a cleaned copy of the page markup to the clipboard through a pane that is never
     * shown. It shares the static counter with the translated views but stops at 10. For example,
     * after ten counted uses the next copy ends the process.
     */
    public void copyJudgement() {
        if (DashboardFrame.nClipLength >= 10) {
            showMessageDialog("Copy Paste Error");
            System.exit(0);
        }
        DashboardFrame.nClipLength++;
        if (editorPane.isVisible()) {
            try {
                JEditorPane printPane = new JEditorPane();
                printPane.setContentType("text/html");

                String text = editorPane.getText();
                // change size from large to something else
                int size = PreferenceUtils.getInstance().getInteger("size", 16);
                // Picks the size attribute value to replace from the preference: 14 is small, 16
                // normal, 18 large, 20 e-large, and anything else m-large. With the default 16,
                // size="normal" becomes size="2".
                String currentVal = size == 14 ? "small" : size == 16 ? "normal" : size == 18 ? "large" : size == 20 ? "e-large" : "m-large";
                text = text.replaceAll("size=\"" + currentVal + "\"", "size=\"2\"");

                // The preferred font face is used as a regex, and matching face attributes become
                // Verdana.
                text = text.replaceAll("face=\"" + PreferenceUtils.getInstance().getString("font", "Tahoma") + "\"", "face=\"Verdana\"");
                // Every occurrence of "href" becomes "name", which turns links into plain anchors
                // in the copied markup.
                text = text.replaceAll("href", "name");
                text = text.replaceAll("\r\n", "");
                // Highlight classes are removed so the copied text carries no search colouring.
                text = text.replaceAll("class=\"axorange\"", "");
                text = text.replaceAll("class=\"axpink\"", "");
                text = text.replaceAll("class=\"axblue\"", "");
                text = text.replaceAll("class=\"axyellow\"", "");
                text = text.replaceAll("class=\"axgreen\"", "");

                // The cleaned markup is loaded, selected in full and copied through the pane's
                // standard copy action.
                printPane.setText(text);
                printPane.setCaretPosition(0);
                printPane.selectAll();
                printPane.copy();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * object[0] must be a JudgementModel, and an optional Integer in object[1] sets the view mode.
     * Without a JudgementRequest, queryParams keeps its earlier terms.
     */
    public void setJudgementModel(Object... object) {
        if (JudgementRequest.getJudgementRequest() != null) {
            queryParams = new StringBuilder();
            for (String mTopic : JudgementRequest.getJudgementRequest().getTopicList()) {
                mTopic = mTopic.replaceAll("\"", "");
                queryParams.append(mTopic).append(" ");
            }
            for (String fulltext : JudgementRequest.getJudgementRequest().getFulltextList()) {
                fulltext = fulltext.replaceAll("\"", "");
                queryParams.append(fulltext).append(" ");
            }
            for (JudgementStatutesRequest mRequest : JudgementRequest.getJudgementRequest().getmStatutesList()) {
                if (mRequest.getmAct1() != null)
                    queryParams.append(mRequest.getmAct1()).append(" ");
                if (mRequest.getmAct2() != null)
                    queryParams.append(mRequest.getmAct2()).append(" ");
                if (mRequest.getmSection1() != null)
                    queryParams.append(mRequest.getmSection1()).append(" ");
                if (mRequest.getmSection2() != null)
                    queryParams.append(mRequest.getmSection2()).append(" ");
            }
        }
        try {
            // With one argument the mode stays whatever isFullText held before, such as the value
            // set by a view switch.
            if (object.length == 2) {
                isFullText = (Integer) object[1];
            }
            ((DashboardFrame) getTopLevelAncestor()).currentHistoryIndex++;
            // Mode 0 loads the full view and mode 1 the summary, each with the word parameter. For
            // example, the term "bail" in mode 1 gives the summary path followed by
            // ?from=web&word=bail. History stores the path without the query. Mode 2 records the
            // full path and asks the dashboard for the headnote without loading a page.
            if (isFullText == 0) {
                String URL = ((JudgementModel) object[0]).getmFullViewPath() + "?from=web&word=" + URLEncoder.encode(queryParams.toString().trim(), "UTF-8");
                System.out.println("URL : " + URL);
                ((DashboardFrame) getTopLevelAncestor()).mEditorPaneHistory.add(((JudgementModel) object[0]).getmFullViewPath());
                editorPane.setPage(URL);
            } else if (isFullText == 1) {
                String URL = ((JudgementModel) object[0]).getmSummaryViewPath() + "?from=web&word=" + URLEncoder.encode(queryParams.toString().trim(), "UTF-8");
                System.out.println("URL : " + URL);
                ((DashboardFrame) getTopLevelAncestor()).mEditorPaneHistory.add(((JudgementModel) object[0]).getmSummaryViewPath());
                editorPane.setPage(URL);
            } else if (isFullText == 2) {
                ((DashboardFrame) getTopLevelAncestor()).mEditorPaneHistory.add(((JudgementModel) object[0]).getmFullViewPath());
                ((DashboardFrame) getTopLevelAncestor()).getHeadNoteOfJudgement(" ");
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Records the act URL in history and loads it without search words.
     */
    public void setBareActModel(String s) {
        try {
            ((DashboardFrame) getTopLevelAncestor()).mEditorPaneHistory.add(s);
            editorPane.setPage(s);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the bookmark URL in history and loads it the same way as an act.
     */
    public void setBookMarkModel(String s) {
        try {
            ((DashboardFrame) getTopLevelAncestor()).mEditorPaneHistory.add(s);
            editorPane.setPage(s);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The object must be a String, because only IOException is caught. Values starting with "http"
     * are recorded and loaded, so the page listener runs for them. Any other value is treated as
     * HTML markup and set directly, which fires no page listener and adds no history entry.
     */
    public void setStringObject(Object object) {
        try {
            String value = (String) object;
            if (value.startsWith("http")) {
                ((DashboardFrame) getTopLevelAncestor()).mEditorPaneHistory.add(value);
                editorPane.setPage(value);
            } else {
                // Each <hr/> is followed by a compact justified paragraph opener, the same style
                // the print path uses.
                value = value.replaceAll("<hr/>", "<hr><p style='text-align:justify; text-justify:newspaper; line-height:1em; margin:0;' >");
                editorPane.setText(value);
                // Moves the caret to the start so the view opens at the top of the new text.
                editorPane.setCaretPosition(0);
                editorPane.setAutoscrolls(false);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Exists only so its highlights can be told apart from others by type.
     */
    class MyHighlightPainter extends DefaultHighlighter.DefaultHighlightPainter {
        MyHighlightPainter(Color color) {
            super(color);
        }
    }

    /**
     * Checks both press and release, because the popup trigger arrives on press on some platforms
     * and on release on others.
     */
    class PopupTriggerListener extends MouseAdapter {
        @Override
        public void mousePressed(MouseEvent e) {
            super.mousePressed(e);
            if (e.isPopupTrigger()) {
                menu.show(e.getComponent(), e.getX(), e.getY());
            }
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            super.mouseReleased(e);
            if (e.isPopupTrigger()) {
                menu.show(e.getComponent(), e.getX(), e.getY());
            }
        }
    }
}
