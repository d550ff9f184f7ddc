/*
 * Two callbacks: onOpen carries an untyped Object and onClose carries nothing.
 */
package com.ixdalia.listeners;

public interface OnBookmarkCallback {
    void onOpen(Object object);

    void onClose();
}
