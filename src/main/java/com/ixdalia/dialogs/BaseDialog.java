/*
 * Base dialog that adds a loading popup and message boxes; showProgressDialog and hideDialog share
 * one popup reference, so hiding closes only the most recently shown popup.
 */
package com.ixdalia.dialogs;

import java.awt.Dialog;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class BaseDialog extends JDialog {
    private JDialog dialog;

    /**
     * Shows a modeless, buttonless pane with the loader image so the caller can go on and start
     * its request; strings[0] becomes the title, so at least one string is needed.
     */
    public void showProgressDialog(String... strings) {
        JOptionPane pane = new JOptionPane(strings, JOptionPane.INFORMATION_MESSAGE);
        pane.setOptions(new Object[]{});
        pane.setIcon(new ImageIcon(getClass().getClassLoader().getResource("images/ajax-loader.gif")));
        dialog = pane.createDialog(getRootPane(), strings[0]);
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dialog.setModalityType(Dialog.ModalityType.MODELESS);
        dialog.setVisible(true);
    }

    public void hideDialog() {
        // Does nothing if no popup was shown or it has already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.setVisible(false);
            dialog.dispose();
        }
    }

    /**
     * A modal error box titled "IXDALIA" over this dialog; it blocks until dismissed.
     */
    public void errorDialog(String errorMessage) {
        JOptionPane.showMessageDialog(getRootPane(), errorMessage, "IXDALIA", JOptionPane.ERROR_MESSAGE);
    }

    public void showMessageDialog(String errorMessage) {
        JOptionPane.showMessageDialog(getRootPane(), errorMessage, "IXDALIA", JOptionPane.INFORMATION_MESSAGE);
    }
}
