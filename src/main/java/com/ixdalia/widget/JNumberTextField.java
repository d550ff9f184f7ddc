/*
 * Restricts the field to digits by giving it a document whose insertString refuses any inserted
 * text that contains a non-digit.
 */
package com.ixdalia.widget;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text field that takes digits only.
 */
public class JNumberTextField extends JTextField {

    public JNumberTextField() {
        setDocument(new PlainDocument() {
            @Override
            public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
                // The whole insert is refused, so pasting 12a4 adds nothing. An empty string
                // passes allMatch.
                if (text != null && text.chars().allMatch(Character::isDigit)) {
                    super.insertString(offset, text, attributes);
                }
            }
        });
    }
}
