/*
 * A modal search dialog where the user picks an act, then optionally a rule, then a section or
 * form, all from one shared result list. Each text field fetches matching rows through
 * RestWebCaller into actList, and typing then only highlights the first matching row rather than
 * removing rows. currentFocus records which field is active, and onListItemSelected uses it to
 * decide which field a picked row fills and which key goes into the shared mActRequest. An act or
 * rule pick is kept in mSelectedObject and enables the section field, and Search passes that
 * object and the selected row's file name to the OnActCallback before closing.
 */
package com.ixdalia.dialogs;

import com.ixdalia.application.IXDALIAApplication;
import com.ixdalia.listeners.Callback;
import com.ixdalia.models.ErrorModel;
import com.ixdalia.models.request.ActRequest;
import com.ixdalia.models.response.BareActModel;
import com.ixdalia.rest.RestWebCaller;
import com.ixdalia.utils.OnActCallback;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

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

public class ActDialog extends BaseDialog {

    private JPanel contentPane;
    private JTextField edtAct;
    private JTextField edtRules;
    private JTextField edtFormSectionTitle;
    /**
     * When checked, it is sent as the any-part flag with every fetch and makes act highlighting
     * match anywhere in the text instead of only at the start; rule and section highlighting
     * always match prefixes.
     */
    private final JCheckBox chckbxAnyPart;
    /**
     * The one list shared by all three fields; its rows are replaced by whichever fetch finished
     * last, and every row is cast to BareActModel on pick and on Search.
     */
    private JList actList = new JList();
    private JComboBox cmbSearchCriteria;
    /**
     * 1 means the act field, 2 the rules field and 3 the section/form field; focus and click
     * handlers set it and onListItemSelected reads it to route a pick. It starts at 1, so a pick
     * before any field gains focus fills the act field.
     */
    private int currentFocus = 1;
    /**
     * One request object reused by every fetch, so act and rule keys stored by earlier picks carry
     * into later rule and section searches until a fetch clears them because their field is empty.
     */
    private ActRequest mActRequest = new ActRequest();
    /**
     * The last row picked while the act or rules field was active; section picks do not replace
     * it. While it is null the combo box does not search and Search does nothing.
     */
    private Object mSelectedObject;

    public static void main(String[] args) {
    }

    /**
     * Builds the whole dialog and shows it at the end; because the dialog is application-modal,
     * the closing setVisible call blocks until the dialog is closed.
     */
    public ActDialog(OnActCallback onActCallback) {
        setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
        EventQueue.invokeLater(new Runnable() {
            public void run() {

            }
        });

        setTitle("Find Acts/Rules Or Regulations");
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setBounds(100, 100, 600, 450);
        this.setLocationRelativeTo(null);

        contentPane = new JPanel();
        contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
        contentPane.setLayout(new BorderLayout(0, 0));
        setContentPane(contentPane);

        JPanel topPanel = new JPanel();
        contentPane.add(topPanel, BorderLayout.NORTH);
        topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.Y_AXIS));

        Panel actPanel = new Panel();
        actPanel.setBounds(new Rectangle(0, 0, 0, 32));
        topPanel.add(actPanel);
        // With no layout manager, the label and field below are placed only by their explicit
        // bounds.
        actPanel.setLayout(null);

        JLabel lblActTitle = new JLabel("Act");
        lblActTitle.setOpaque(true);
        lblActTitle.setBounds(5, 8, 21, 16);
        lblActTitle.setFont(new Font("Verdana", Font.BOLD, 12));
        actPanel.add(lblActTitle);


        edtAct = new JTextField();
        edtAct.setBounds(136, 5, 428, 22);
        edtAct.setMargin(new Insets(2, 10, 2, 2));
        edtAct.setFont(new Font("Verdana", Font.PLAIN, 12));
        actPanel.add(edtAct);
        edtAct.setColumns(10);
        // Entering the act field clears the rule and section texts, which depend on the chosen
        // act, and routes later picks to the act field.
        edtAct.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                super.focusGained(e);
                if (edtAct.isEnabled()) {
                    edtRules.setText("");
                    edtFormSectionTitle.setText("");
                    currentFocus = 1;
                }
            }
        });

        edtAct.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                super.keyReleased(e);
                // the act list is fetched from the server once five characters have been typed
                if (edtAct.getText().length() == 5) {
                    getActList(edtAct.getText());
                }
                // Each key release with text present re-highlights within the rows already loaded,
                // so after the fetch at five characters the sixth and later characters narrow the
                // highlight without another request.
                if (edtAct.getText().length() > 0) {
                    filterActList();
                    edtRules.setEnabled(true);
                } else {
                    edtRules.setEnabled(true);
                }
                // The section field stays disabled while both texts are empty; only a pick in
                // onListItemSelected enables it again.
                if (edtAct.getText().length() == 0 && edtRules.getText().length() == 0) {
                    edtFormSectionTitle.setEnabled(false);
                }
            }

            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    // Enter in a text field takes the row already highlighted by filtering; with no
                    // row highlighted, onListItemSelected picks nothing.
                    onListItemSelected(actList.getSelectedValue());
                }
            }
        });

        Panel rulePanel = new Panel();
        rulePanel.setBounds(new Rectangle(0, 0, 0, 28));
        topPanel.add(rulePanel);
        rulePanel.setLayout(null);

        JLabel lblRule = new JLabel("Rules/Rg/Or/Sc");
        lblRule.setOpaque(true);
        lblRule.setBounds(5, 2, 110, 19);
        lblRule.setFont(new Font("Verdana", Font.BOLD, 12));
        rulePanel.add(lblRule);

        edtRules = new JTextField();
        edtRules.setBounds(137, 0, 427, 20);
        rulePanel.add(edtRules);
        edtRules.setColumns(10);
        edtRules.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() > 1) {
                    // Double click only. An empty rules text with an act entered lists every rule
                    // for that act, since the empty search text sends only the act key.
                    if (edtAct.getText().length() > 0 && edtRules.getText().length() == 0) {
                        getRuleList("");
                    } else if (edtRules.getText().length() == 5) {
                        getRuleList(edtRules.getText());
                    }
                    if (edtRules.getText().length() > 0) {
                        filterRuleList();
                        edtAct.setEnabled(true);
                    } else {
                        edtAct.setEnabled(true);
                    }
                    if (edtAct.getText().length() == 0 && edtRules.getText().length() == 0) {
                        edtFormSectionTitle.setEnabled(false);
                    }
                }
            }
        });
        // On entry an empty rules field fetches all rules for the chosen act; a picked rule's text
        // stays.
        edtRules.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                super.focusGained(e);
                if (edtRules.getText().length() == 0) {
                    currentFocus = 2;
                    if (edtAct.getText().length() > 0 && edtRules.getText().length() == 0) {
                        getRuleList("");
                    } else if (edtRules.getText().length() == 5) {
                        getRuleList(edtRules.getText());
                    }
                }

                // Entering the rules field clears the section text, which depends on the chosen
                // rule, and routes later picks to the rules field.
                if (edtRules.isEnabled()) {
                    edtFormSectionTitle.setText("");
                    currentFocus = 2;
                }
            }
        });
        edtRules.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                super.keyReleased(e);
                // With an act entered, emptying the field reloads the full rule list.
                if (edtAct.getText().length() > 0 && edtRules.getText().length() == 0) {
                    getRuleList("");
                } else if (edtRules.getText().length() == 5) {
                    getRuleList(edtRules.getText());
                }
                // Rule highlighting is always a case-insensitive prefix match, whatever the
                // any-part box says.
                if (edtRules.getText().length() > 0) {
                    filterRuleList();
                    edtAct.setEnabled(true);
                } else {
                    edtAct.setEnabled(true);
                }
                if (edtAct.getText().length() == 0 && edtRules.getText().length() == 0) {
                    edtFormSectionTitle.setEnabled(false);
                }
            }

            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    onListItemSelected(actList.getSelectedValue());
                }
            }
        });

        Panel sectionPanel = new Panel();
        sectionPanel.setLayout(null);
        sectionPanel.setBounds(new Rectangle(0, 0, 0, 28));
        topPanel.add(sectionPanel);

        // Index 0 makes getSectionTitleList ask for sections and index 1 for forms.
        cmbSearchCriteria = new JComboBox();
        cmbSearchCriteria.setBounds(5, 2, 110, 19);
        cmbSearchCriteria.setFont(new Font("Verdana", Font.BOLD, 12));
        cmbSearchCriteria.setModel(new DefaultComboBoxModel(new String[]{"Sec./Title", "Form/Others"}));
        cmbSearchCriteria.addItemListener(e -> {
            // Before an act or rule is picked there is no key to search sections of.
            if (e.getStateChange() == ItemEvent.SELECTED && mSelectedObject != null) {
                edtFormSectionTitle.setText("");
                getSectionTitleList();
            }
        });
        sectionPanel.add(cmbSearchCriteria);

        edtFormSectionTitle = new JTextField();
        edtFormSectionTitle.setColumns(10);
        edtFormSectionTitle.setBounds(137, 0, 427, 20);
        sectionPanel.add(edtFormSectionTitle);
        // Disabled until an act or rule is picked, so section searches always have a picked row to
        // attach results to.
        edtFormSectionTitle.setEnabled(false);
        edtFormSectionTitle.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                super.mouseClicked(e);
                if (edtFormSectionTitle.isEnabled()) {
                    // A click claims focus 3 and lists the sections or forms.
                    currentFocus = 3;
                    getSectionTitleList();
                }
            }
        });
        // Moving into this field by keyboard claims focus 3 too, so a pick fills this field only.
        edtFormSectionTitle.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                if (edtFormSectionTitle.isEnabled()) {
                    currentFocus = 3;
                }
            }
        });
        // Typing here never fetches; it only highlights among the section or form rows already
        // loaded.
        edtFormSectionTitle.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                super.keyReleased(e);
                if (edtFormSectionTitle.getText().length() > 0) {
                    filterSectionList();
                }
            }

            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    onListItemSelected(actList.getSelectedValue());
                }
            }
        });

        JSeparator separator_1 = new JSeparator();
        separator_1.setPreferredSize(new Dimension(0, 10));
        topPanel.add(separator_1);

        JPanel panel = new JPanel();
        FlowLayout flowLayout_1 = (FlowLayout) panel.getLayout();
        flowLayout_1.setAlignment(FlowLayout.RIGHT);
        topPanel.add(panel);

        JLabel lblSearchResultCount = new JLabel("");
        panel.add(lblSearchResultCount);
        lblSearchResultCount.setAlignmentX(Component.RIGHT_ALIGNMENT);
        lblSearchResultCount.setFont(new Font("Verdana", Font.BOLD, 12));


        JPanel bottomPanel = new JPanel();
        FlowLayout flowLayout = (FlowLayout) bottomPanel.getLayout();
        flowLayout.setHgap(0);
        flowLayout.setAlignment(FlowLayout.RIGHT);
        contentPane.add(bottomPanel, BorderLayout.SOUTH);

        chckbxAnyPart = new JCheckBox("Search with any part");
        chckbxAnyPart.setFont(new Font("Verdana", Font.PLAIN, 13));
        chckbxAnyPart.setHorizontalAlignment(SwingConstants.LEFT);
        bottomPanel.add(chckbxAnyPart);

        JButton btnClose = new JButton("Close");
        btnClose.setFont(new Font("Verdana", Font.PLAIN, 14));
        bottomPanel.add(btnClose);

        JButton btnSearch = new JButton("Search");
        btnSearch.setFont(new Font("Verdana", Font.PLAIN, 14));
        bottomPanel.add(btnSearch);

        // The scroll pane holds the shared list in the centre, taking the space between the search
        // fields and the buttons.
        contentPane.add(new JScrollPane(actList), BorderLayout.CENTER);
        actList.setCellRenderer(new MyPageListRenderer());

        btnSearch.addActionListener(e -> {
            // Needs an earlier act or rule pick (mSelectedObject) and a current list selection;
            // without them Search does nothing. The list row, which after a section search is a
            // section entry, supplies the file name.
            if (mSelectedObject == null || actList.getSelectedValue() == null) {
                return;
            }
            // Both the picked object and the selected row are cast to BareActModel, and the dialog
            // is disposed only after the callback returns.
            onActCallback.onOpen((BareActModel) mSelectedObject, ((BareActModel) actList.getSelectedValue()).getFileName());
            dispose();
        });

        // Close notifies the callback before disposing; closing the window from its title bar
        // disposes it under DISPOSE_ON_CLOSE without calling onClose.
        btnClose.addActionListener(e -> {
            onActCallback.onClose();
            dispose();
        });

        actList.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent ke) {
                // Down on the last row wraps to the first and Up on the first wraps to the last;
                // consuming the event stops the list's own key handling from moving the selection
                // a second time. For example, with four rows, Down at index 3 selects index 0.
                if (ke.getKeyCode() == KeyEvent.VK_DOWN
                        && actList.getSelectedIndex() == actList.getModel().getSize() - 1) {
                    ke.consume();
                    actList.setSelectedIndex(0);
                } else if (ke.getKeyCode() == KeyEvent.VK_UP && actList.getSelectedIndex() == 0) {
                    ke.consume();
                    actList.setSelectedIndex(actList.getModel().getSize() - 1);
                } else if (ke.getKeyCode() == KeyEvent.VK_ENTER && actList.getSelectedIndex() != -1) {
                    // With nothing selected (index -1) Enter picks nothing.
                    Object object = actList.getModel().getElementAt(actList.getSelectedIndex());
                    onListItemSelected(object);
                }
            }
        });

        actList.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // locationToIndex returns the nearest row, so a click below the last row picks the
                // last row. On an empty list it gives -1, and nothing is picked.
                if (actList.locationToIndex(e.getPoint()) == -1) {
                    return;
                }
                Object object = actList.getModel().getElementAt(actList.locationToIndex(e.getPoint()));
                onListItemSelected(object);
            }
        });
        setVisible(true);
    }

    /**
     * Routes a picked row by currentFocus: focus 1 fills the act field and stores the act key,
     * focus 2 fills the rules field and stores the rule key, and both keep the row as
     * mSelectedObject and enable the section field; focus 3 only fills the section text. Both keys
     * are read from getActId, so a rule row's id is sent as the rule key.
     */
    private void onListItemSelected(Object object) {
        // getSelectedValue gives null when no row is highlighted, and then nothing changes.
        if (object == null) {
            return;
        }
        if (currentFocus == 1) {
            mSelectedObject = object;
            edtAct.setText(object.toString());
            mActRequest.setActPkey(((BareActModel) object).getActId());
            edtFormSectionTitle.setEnabled(true);
        }
        if (currentFocus == 2) {
            mSelectedObject = object;
            edtRules.setText(object.toString());
            mActRequest.setRulePkey(((BareActModel) object).getActId());
            edtFormSectionTitle.setEnabled(true);
        }
        if (currentFocus == 3) {
            edtFormSectionTitle.setText(object.toString());
        }
    }

    /**
     * Sends the act search with the current any-part flag and the user's product database, showing
     * a loading popup until the callback; success replaces the list rows, failure shows the
     * server's status message.
     */
    private void getActList(String text) {
        mActRequest.setmIsAnyPart(chckbxAnyPart.isSelected());
        mActRequest.setmSearchText(text);
        showProgressDialog("Loading Act List...");
        // The database name is read from the user's product model on every call, not cached.
        mActRequest.setmDatabaseName(IXDALIAApplication.getInstance().getUserProductModel().getmProductDBName());
        RestWebCaller.getInstance().searchActList(mActRequest, new Callback() {
            @Override
            public void onResult(Object mResult) {
                hideDialog();
                // The callback result is expected to be a list of BareActModel; its rows are
                // copied into an array for the list.
                List<BareActModel> mResponse = (List<BareActModel>) mResult;
                actList.setListData(mResponse.toArray(new BareActModel[0]));
            }

            @Override
            public void onError(Object mError) {
                hideDialog();
                errorDialog(((ErrorModel) mError).getmStatusMessage());
            }
        });
    }

    /**
     * Fetches rules for the given text, which is empty when the caller wants every rule for the
     * act. The loading popup appears before the request fields are filled.
     */
    private void getRuleList(String text) {
        showProgressDialog("Loading Rule List...");
        mActRequest.setmIsAnyPart(chckbxAnyPart.isSelected());
        mActRequest.setmSearchText(text);
        mActRequest.setmDatabaseName(IXDALIAApplication.getInstance().getUserProductModel().getmProductDBName());
        // An empty act field clears the act key, so rules are searched across all acts; otherwise
        // the key stored by the last act pick stays in the request.
        if (edtAct.getText().length() == 0) {
            mActRequest.setActPkey(null);
        }
        RestWebCaller.getInstance().searchRuleList(mActRequest, new Callback() {
            @Override
            public void onResult(Object mResult) {
                hideDialog();
                List<BareActModel> mResponse = (List<BareActModel>) mResult;
                actList.setListData(mResponse.toArray(new BareActModel[0]));
            }

            @Override
            public void onError(Object mError) {
                hideDialog();
                errorDialog(((ErrorModel) mError).getmStatusMessage());
            }
        });
    }


    /**
     * Lists sections or forms for whichever act and rule keys the request still holds, using the
     * combo box choice as the search type.
     */
    private void getSectionTitleList() {
        showProgressDialog("Loading Section/Title List...");
        mActRequest.setmIsAnyPart(chckbxAnyPart.isSelected());
        // The search text is always empty, so the whole list comes back and typing in the section
        // field only highlights within it.
        mActRequest.setmSearchText("");
        mActRequest.setmDatabaseName(IXDALIAApplication.getInstance().getUserProductModel().getmProductDBName());
        // Keys whose field has been emptied are cleared so that a stale act or rule does not
        // narrow the search.
        if (edtAct.getText().length() == 0) {
            mActRequest.setActPkey(null);
        }
        if (edtRules.getText().length() == 0) {
            mActRequest.setRulePkey(null);
        }
        if (cmbSearchCriteria.getSelectedIndex() == 0) {
            mActRequest.setmSearchType("section");
        } else if (cmbSearchCriteria.getSelectedIndex() == 1) {
            mActRequest.setmSearchType("form");
        }
        RestWebCaller.getInstance().searchSectionTitleList(mActRequest, new Callback() {
            @Override
            public void onResult(Object mResult) {
                hideDialog();
                List<BareActModel> mResponse = (List<BareActModel>) mResult;
                ((BareActModel) mSelectedObject).setSectionList(mResponse);
                actList.setListData(mResponse.toArray(new BareActModel[0]));
            }

            @Override
            public void onError(Object mError) {
                hideDialog();
                errorDialog(((ErrorModel) mError).getmStatusMessage());
            }
        });
    }

    /**
     * Draws each row as an opaque label showing its toString text with a one-pixel gray border;
     * selection colours come from DefaultListCellRenderer.
     */
    private class MyPageListRenderer extends DefaultListCellRenderer {
        /**
         * One border instance is shared by every cell this renderer draws.
         */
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

    /**
     * Highlights and scrolls to the first row that matches the act text case-insensitively, as a
     * substring when any-part is checked and as a prefix otherwise; with no match the previous
     * selection stays. For example, with rows "Companies Act" and "Factories Act", the text "fact"
     * selects index 1 as a prefix, and "act" with any-part selects index 0.
     */
    private void filterActList() {
        if (actList.getModel() != null && actList.getModel().getSize() > 0) {
            for (int i = 0; i < actList.getModel().getSize(); i++) {
                Object mResponse = actList.getModel().getElementAt(i);
                if (chckbxAnyPart.isSelected()) {
                    if (mResponse.toString().toLowerCase().contains(edtAct.getText().toLowerCase())) {
                        actList.setSelectedIndex(i);
                        actList.ensureIndexIsVisible(actList.getSelectedIndex());
                        break;
                    }
                } else {
                    if (mResponse.toString().toLowerCase().startsWith(edtAct.getText().toLowerCase())) {
                        actList.setSelectedIndex(i);
                        actList.ensureIndexIsVisible(actList.getSelectedIndex());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Same highlighting as filterActList, but against the rules text and always by prefix.
     */
    private void filterRuleList() {
        if (actList.getModel() != null && actList.getModel().getSize() > 0) {
            for (int i = 0; i < actList.getModel().getSize(); i++) {
                Object mResponse = actList.getModel().getElementAt(i);
                if (mResponse.toString().toLowerCase().startsWith(edtRules.getText().toLowerCase())) {
                    actList.setSelectedIndex(i);
                    actList.ensureIndexIsVisible(actList.getSelectedIndex());
                    break;
                }
            }
        }
    }

    /**
     * Same prefix highlighting, against the section or form text.
     */
    private void filterSectionList() {
        if (actList.getModel() != null && actList.getModel().getSize() > 0) {
            for (int i = 0; i < actList.getModel().getSize(); i++) {
                Object mResponse = actList.getModel().getElementAt(i);
                if (mResponse.toString().toLowerCase().startsWith(edtFormSectionTitle.getText().toLowerCase())) {
                    actList.setSelectedIndex(i);
                    actList.ensureIndexIsVisible(actList.getSelectedIndex());
                    break;
                }
            }
        }
    }
}
