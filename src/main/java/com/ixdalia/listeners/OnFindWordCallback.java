/*
 * Find callbacks: search backward or forward for a word, case-sensitive or not, or close.
 */
package com.ixdalia.listeners;

public interface OnFindWordCallback {
    void onFindPrevious(String searchWord, boolean matchCase);

    void onFindNext(String searchWord, boolean matchCase);

    void onClose();
}
