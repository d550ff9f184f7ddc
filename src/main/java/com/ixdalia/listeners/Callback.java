/*
 * Receives the outcome of an operation as an untyped Object, through either onResult or onError.
 */
package com.ixdalia.listeners;

public interface Callback {
    void onResult(Object object);

    void onError(Object object);
}
