/*
 * Gives each top-level window a shared set of dialogs and a guarded close. showProgressDialog
 * opens a busy popup with no buttons that does not block, and hideDialog later closes it.
 * errorDialog and showMessageDialog block until dismissed. The constructor turns the window's
 * close button into a Yes/No exit prompt that ends the whole JVM on Yes.
 */
package com.ixdalia;

import java.awt.Dialog;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Frame base for the top-level windows: one progress dialog slot, error and info popups titled
 * "IXDALIA", and an exit confirmation instead of a plain close.
 */
public class BaseFrame extends JFrame {

    /**
     * Holds the last progress dialog opened; each showProgressDialog call replaces it, so
     * hideDialog reaches only the most recent one.
     */
    private JDialog dialog;

    public void showProgressDialog(String... aMessage) {
        JOptionPane pane = new JOptionPane(aMessage, JOptionPane.INFORMATION_MESSAGE);
        // An empty options array leaves the pane with no buttons, so the popup cannot be answered,
        // only hidden by hideDialog or closed from its title bar.
        pane.setOptions(new Object[] {});
        pane.setIcon(new ImageIcon(getClass().getClassLoader().getResource("images/ajax-loader.gif")));
        dialog = pane.createDialog("IXDALIA");
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // Modeless, so setVisible returns at once and the caller can go on to start its work while
        // the popup shows.
        dialog.setModalityType(Dialog.ModalityType.MODELESS);
        dialog.setVisible(true);
    }

    public void hideDialog() {
        // Skips the call when no progress dialog was ever opened or it was already closed from its
        // title bar.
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

    public BaseFrame() {
        // The frame ignores its close button by itself; the listener below decides whether to
        // exit.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        setIconImage(new ImageIcon(getClass().getClassLoader().getResource("images/hyperlink_hdpi.png")).getImage());
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                String options[] = { "Yes", "No" };
                int promptResult = JOptionPane.showOptionDialog(null, "Are you sure you want to exit?", "IXDALIA",
                        JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
                // YES_OPTION is 0, the index of "Yes"; choosing "No" (1) or closing the prompt
                // (-1) leaves the window open.
                if (promptResult == JOptionPane.YES_OPTION) {
                    System.exit(0);
                }
            }
        });

    }

}
