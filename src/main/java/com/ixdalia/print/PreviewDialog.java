/*
 * Wraps a prepared editor pane in a non-modal preview window. The pane is made read-only, scrolled
 * to its start and placed in the centre. Print and Close buttons sit at the bottom right.
 */
package com.ixdalia.print;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.print.PrinterException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Print preview: shows the prepared pane, prints it through the JDK's printing, or closes.
 */
public class PreviewDialog extends JDialog {

    public PreviewDialog(JFrame owner, JEditorPane pane, String title) {
        super(owner, title);
        // Closing the window frees the dialog the same way the Close button does.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setBounds(150, 50, 800, 650);
        pane.setEditable(false);
        // With the caret at 0 the scroll pane opens at the top of the document, not wherever the
        // caret was left.
        pane.setCaretPosition(0);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(pane), BorderLayout.CENTER);

        JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton btnPrint = new JButton("Print");
        btnPrint.addActionListener(e -> {
            try {
                // print() with no arguments shows the print dialog first. A PrinterException does
                // not propagate; it is shown to the user as an error message over this dialog.
                pane.print();
            } catch (PrinterException ex) {
                JOptionPane.showMessageDialog(this, ex.getMessage(), "Print", JOptionPane.ERROR_MESSAGE);
            }
        });
        buttonPane.add(btnPrint);
        JButton btnClose = new JButton("Close");
        btnClose.addActionListener(e -> dispose());
        buttonPane.add(btnClose);
        getContentPane().add(buttonPane, BorderLayout.SOUTH);
    }
}
