package com.ixdalia.utils;

import javax.swing.JEditorPane;

/**
 * The editor pane the document views show their pages in.
 */
public class MyJEditorPane extends JEditorPane {
}
