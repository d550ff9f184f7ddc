/*
 * Swing action that answers any event by simulating a click on the button it was given, so that
 * button's own handling runs.
 */
package com.ixdalia.listeners;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;

public class ClassClickListener extends AbstractAction {
    private JButton button;

    public ClassClickListener(JButton button) {
        this.button = button;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // doClick fires the button's action listeners, so this action adds no behaviour of its
        // own.
        button.doClick();
    }
}
