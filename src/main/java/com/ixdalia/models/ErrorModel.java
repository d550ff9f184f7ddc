package com.ixdalia.models;

/**
 * Failure handed to Callback.onError: the server's response code, the HTTP status, or -1 for a
 * transport failure, with its message.
 */
public class ErrorModel {

    private int mStatusCode;

    private String mStatusMessage;

    /**
     * Both values are fixed at construction and have no setters, so one instance describes one
     * failure.
     */
    public ErrorModel(int mStatusCode, String mStatusMessage) {
        this.mStatusCode = mStatusCode;
        this.mStatusMessage = mStatusMessage;
    }

    public int getmStatusCode() {
        return mStatusCode;
    }

    public String getmStatusMessage() {
        return mStatusMessage;
    }
}
