package com.ixdalia.utils;

import com.ixdalia.models.response.BareActModel;

/**
 * Hooks of the act finder: the picked act or rule with the file name of the chosen row, or close.
 */
public interface OnActCallback {
    /**
     * Passes the act or rule together with the file name of the chosen row.
     */
    void onOpen(BareActModel bareActModel, String selectedFileName);

    void onClose();
}
