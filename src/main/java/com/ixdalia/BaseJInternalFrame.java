/*
 * Gives internal frames the same dialogs as BaseFrame: a progress popup with no buttons that does
 * not block, kept in one field and closed by hideDialog, plus blocking error and info messages
 * titled "IXDALIA". Unlike BaseFrame, there is no exit prompt here.
 */
package com.ixdalia;

import java.awt.Dialog;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

public class BaseJInternalFrame extends JInternalFrame {

    private JDialog dialog;

    public void showProgressDialog(String... aMessage) {
        JOptionPane pane = new JOptionPane(aMessage, JOptionPane.INFORMATION_MESSAGE);
        pane.setOptions(new Object[] {});
        pane.setIcon(new ImageIcon(getClass().getClassLoader().getResource("images/ajax-loader.gif")));
        dialog = pane.createDialog("IXDALIA");
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dialog.setModalityType(Dialog.ModalityType.MODELESS);
        dialog.setVisible(true);
    }

    public void hideDialog() {
        // The field is null until the first showProgressDialog; the isShowing check skips a dialog
        // already closed from its title bar.
        if (dialog != null && dialog.isShowing()) {
            dialog.setVisible(false);
            dialog.dispose();
        }
    }

    public void errorDialog(String errorMessage) {
        JOptionPane.showMessageDialog(getRootPane(), errorMessage, "IXDALIA", JOptionPane.ERROR_MESSAGE);
    }

    public void showMessageDialog(String aMessage) {
        JOptionPane.showMessageDialog(getRootPane(), aMessage, "IXDALIA", JOptionPane.INFORMATION_MESSAGE);
    }

}
