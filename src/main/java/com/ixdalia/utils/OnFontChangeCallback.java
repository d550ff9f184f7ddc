package com.ixdalia.utils;

/**
 * Hooks of the font dialog: the chosen size and family, or cancel.
 */
public interface OnFontChangeCallback {
    /**
     * The size comes before the family name.
     */
    void onFontChange(int size, String font);

    void onCancel();
}
