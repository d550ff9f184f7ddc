/*
 * Shows, edits, saves and removes the user's notes for one judgement file, using remote calls that
 * report back through callbacks. Loading replaces the combo model with the fetched notes plus an
 * empty placeholder at index 0. Selecting a note copies its title and description into the two
 * text fields, and Save sends those fields back. Index 0 therefore means "new note" for Save and
 * "nothing to remove" for Remove Note. Each remote action shows a progress dialog first and hides
 * it in both onResult and onError before showing the outcome.
 */
package com.ixdalia.dialogs;

import com.ixdalia.application.IXDALIAApplication;
import com.ixdalia.listeners.Callback;
import com.ixdalia.models.ErrorModel;
import com.ixdalia.models.request.NoteListRequest;
import com.ixdalia.models.request.PersonalNoteRequest;
import com.ixdalia.models.request.RemoveNoteRequest;
import com.ixdalia.models.response.BookmarkResponse;
import com.ixdalia.models.response.PersonalNoteModel;
import com.ixdalia.rest.RestWebCaller;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class PersonalNoteDialog extends BaseDialog {

    private final JComboBox cmbNotes;
    private JTextField edtNoteTitle;
    private JTextArea edtNoteDescription;
    private JPanel contentPane;

    public static void main(String[] args) {
    }

    /**
     * Create the dialog.
     */
    public PersonalNoteDialog(String fileName) {
        // Set before setVisible, so showing the dialog blocks input to the rest of the application
        // until it is disposed.
        setModalityType(Dialog.ModalityType.APPLICATION_MODAL);

        // The note load is queued on the event-dispatch thread rather than run inline. Its result
        // replaces the combo model once the server answers.
        EventQueue.invokeLater(() -> {
            try {
                getPersonalNotesForJudgement(fileName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setBounds(100, 100, 600, 450);
        setLocationRelativeTo(null);
        setTitle("Judgement Notes");
        contentPane = new JPanel();
        contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
        contentPane.setLayout(new BorderLayout(0, 0));
        setContentPane(contentPane);

        JPanel topPanel = new JPanel();
        topPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        contentPane.add(topPanel, BorderLayout.NORTH);
        topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.Y_AXIS));

        // These AWT panels use null layouts, so each label and field sits at fixed pixel
        // positions: labels at x 5 with width 122, and inputs at x 137 with width 428.
        Panel notesPanel = new Panel();
        notesPanel.setBounds(new Rectangle(0, 0, 0, 28));
        notesPanel.setLayout(null);

        JLabel lblPersonalNotes = new JLabel("Personal Notes:-");
        lblPersonalNotes.setOpaque(true);
        lblPersonalNotes.setBounds(5, 2, 122, 22);
        lblPersonalNotes.setFont(new Font("Verdana", Font.BOLD, 12));
        notesPanel.add(lblPersonalNotes);

        cmbNotes = new JComboBox<>();
        cmbNotes.setOpaque(true);
        cmbNotes.setBounds(137, 0, 428, 22);

        cmbNotes.setRenderer(new MyPageListRenderer());

        // Only SELECTED events are handled, so the deselection half of a change does not overwrite
        // the fields. Choosing the placeholder loads whatever an empty PersonalNoteModel returns
        // into both fields.
        cmbNotes.addItemListener(e -> {
            if (e.getStateChange() == ItemEvent.SELECTED) {
                PersonalNoteModel note = (PersonalNoteModel) cmbNotes.getSelectedItem();
                edtNoteTitle.setText(note.getmNoteTitle());
                edtNoteDescription.setText(note.getmNoteDescription());
            }
        });

        notesPanel.add(cmbNotes);

        topPanel.add(notesPanel);

        Panel noteTitlePanel = new Panel();
        noteTitlePanel.setBounds(new Rectangle(0, 0, 0, 28));
        noteTitlePanel.setLayout(null);

        JLabel lblNoteTitle = new JLabel("Note Title");
        lblNoteTitle.setOpaque(true);
        lblNoteTitle.setBounds(5, 2, 122, 22);
        lblNoteTitle.setFont(new Font("Verdana", Font.BOLD, 12));
        noteTitlePanel.add(lblNoteTitle);

        edtNoteTitle = new JTextField();
        edtNoteTitle.setBounds(137, 0, 428, 22);
        noteTitlePanel.add(edtNoteTitle);
        edtNoteTitle.setColumns(10);

        topPanel.add(noteTitlePanel);

        JLabel lblNoteDescription = new JLabel("Note Description");
        lblNoteDescription.setOpaque(true);
        lblNoteDescription.setBounds(5, 2, 122, 22);
        lblNoteDescription.setFont(new Font("Verdana", Font.BOLD, 12));
        topPanel.add(lblNoteDescription);

        JPanel bottomPanel = new JPanel();
        FlowLayout flowLayout = (FlowLayout) bottomPanel.getLayout();
        flowLayout.setHgap(0);
        flowLayout.setAlignment(FlowLayout.RIGHT);
        contentPane.add(bottomPanel, BorderLayout.SOUTH);

        JButton btnRemove = new JButton("Remove Note");
        btnRemove.setFont(new Font("Verdana", Font.PLAIN, 14));
        btnRemove.addActionListener(e -> removePersonalNote());

        bottomPanel.add(btnRemove);

        JButton btnSave = new JButton("Save");
        btnSave.setFont(new Font("Verdana", Font.PLAIN, 14));
        // The file name captured by the constructor is what ties a saved note to this judgement.
        btnSave.addActionListener(e -> savePersonalNoteForJudgement(fileName));

        bottomPanel.add(btnSave);

        JButton btnClose = new JButton("Close");
        btnClose.setFont(new Font("Verdana", Font.PLAIN, 14));
        btnClose.addActionListener(e -> PersonalNoteDialog.this.dispose());

        bottomPanel.add(btnClose);

        edtNoteDescription = new JTextArea();
        edtNoteDescription.setFont(new Font("Tahoma", Font.PLAIN, 13));
        edtNoteDescription.setLineWrap(true);
        contentPane.add(edtNoteDescription, BorderLayout.CENTER);

        setVisible(true);
    }

    private void removePersonalNote() {
        // Index 0 holds the placeholder that getPersonalNotesForJudgement inserts, and -1 means
        // nothing is selected.
        if (cmbNotes.getSelectedIndex() <= 0) {
            /*
            Nothing is selected, or only the placeholder entry at index 0.
             */
            return;
        }
        showProgressDialog("Removing Note...");
        PersonalNoteModel note = (PersonalNoteModel) cmbNotes.getSelectedItem();
        RemoveNoteRequest removeNoteRequest = new RemoveNoteRequest();
        removeNoteRequest.setmDatabaseName(IXDALIAApplication.getInstance().getUserProductModel().getmProductDBName());
        removeNoteRequest.setmNoteId(note.getmNoteId());
        RestWebCaller.getInstance().removePersonalNote(removeNoteRequest, new Callback() {
            @Override
            public void onResult(Object mResult) {
                hideDialog();
                showMessageDialog(((BookmarkResponse) mResult).getMessage());
                // The entry removed is whichever one is selected when the response arrives, not
                // necessarily the one captured above.
                cmbNotes.removeItemAt(cmbNotes.getSelectedIndex());
                cmbNotes.revalidate();
                cmbNotes.repaint();
            }

            @Override
            public void onError(Object mError) {
                hideDialog();
                errorDialog(((ErrorModel) mError).getmStatusMessage());
            }
        });
    }

    private void savePersonalNoteForJudgement(String fileName) {
        // Only empty text is rejected, so a title or description made of spaces still passes.
        if (edtNoteTitle.getText().length() == 0) {
            errorDialog("Please enter title");
            return;
        }

        if (edtNoteDescription.getText().length() == 0) {
            errorDialog("Please enter description.");
            return;
        }
        // The progress dialog is shown only once the checks pass, so an early return leaves none.
        showProgressDialog("Save Note...");

        PersonalNoteRequest mRequest = new PersonalNoteRequest();
        mRequest.setmDatabaseName(IXDALIAApplication.getInstance().getUserProductModel().getmProductDBName());
        mRequest.setmFileName(fileName);
        mRequest.setmNoteTitle(edtNoteTitle.getText());
        mRequest.setmNoteDescription(edtNoteDescription.getText());

        // A real note (index above 0) is updated in place in the combo model and its id is sent,
        // so the server edits that note. For the placeholder a null id is sent, which requests a
        // new note; the combo list is left as it is.
        if (cmbNotes.getSelectedIndex() > 0) {
            PersonalNoteModel model = (PersonalNoteModel) cmbNotes.getModel().getSelectedItem();
            model.setmNoteDescription(edtNoteDescription.getText());
            model.setmNoteTitle(edtNoteTitle.getText());
            mRequest.setmNoteId(model.getmNoteId());
        } else
            mRequest.setmNoteId(null);

        // On success only a message is shown, and the fields keep their text.
        RestWebCaller.getInstance().savePersonalNote(mRequest, new Callback() {
            @Override
            public void onResult(Object mResult) {
                hideDialog();
                showMessageDialog(((BookmarkResponse) mResult).getMessage());
            }

            @Override
            public void onError(Object mError) {
                hideDialog();
                errorDialog(((ErrorModel) mError).getmStatusMessage());
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void getPersonalNotesForJudgement(String fileName) {
        showProgressDialog("Loading Notes...");

        NoteListRequest mRequest = new NoteListRequest();
        mRequest.setmDatabaseName(IXDALIAApplication.getInstance().getUserProductModel().getmProductDBName());
        mRequest.setmFileName(fileName);

        RestWebCaller.getInstance().getPersonalNoteList(mRequest, new Callback() {
            @Override
            public void onResult(Object mResult) {
                hideDialog();
                // The callback result is cast unchecked to a note list. Inserting the placeholder
                // at index 0 needs that list to support add.
                List<PersonalNoteModel> personalNoteModelList = (List<PersonalNoteModel>) mResult;
                personalNoteModelList.add(0, new PersonalNoteModel());
                // A DefaultComboBoxModel built from an array selects its first element, so the
                // placeholder is the initial selection.
                cmbNotes.setModel(new DefaultComboBoxModel<>(personalNoteModelList.toArray(new PersonalNoteModel[]{})));
            }

            @Override
            public void onError(Object mError) {
                hideDialog();
                errorDialog(((ErrorModel) mError).getmStatusMessage());
            }
        });
    }

    @SuppressWarnings("rawtypes")
    private class MyPageListRenderer extends DefaultListCellRenderer {

        Border lineBorder = BorderFactory.createLineBorder(Color.GRAY, 1);

        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                                                      boolean cellHasFocus) {
            // The label comes from the superclass so selection colours are kept, and only its text
            // and border are replaced.
            JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            label.setOpaque(true);
            PersonalNoteModel personalNoteModel = (PersonalNoteModel) value;
            if (personalNoteModel == null || personalNoteModel.getmNoteTitle() == null)
                label.setText("Select Note Title...");
            else
                label.setText(personalNoteModel.getmNoteTitle());
            label.setBorder(lineBorder);
            return label;
        }
    }

}
