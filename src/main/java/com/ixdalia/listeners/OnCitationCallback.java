/*
 * Two callbacks: onOpen carries an int index and onClose carries nothing.
 */
package com.ixdalia.listeners;

public interface OnCitationCallback {
    void onOpen(int index);

    void onClose();
}
