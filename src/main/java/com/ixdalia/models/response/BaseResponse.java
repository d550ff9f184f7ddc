/*
 * Wraps a reply as a status code, a message and a payload of type T, read from "responsecode",
 * "responsemessage" and "responsedata".
 */
package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BaseResponse<T> {
    @JsonProperty("responsecode")
    private int mResponseCode;
    @JsonProperty("responsemessage")
    private String mResponseMessage;
    /**
     * Because of erasure, Jackson builds the concrete T only when it is given the full generic
     * type; otherwise JSON objects come back as maps.
     */
    @JsonProperty("responsedata")
    private T mResponseData;

    public int getmResponseCode() {
        return mResponseCode;
    }

    public void setmResponseCode(int mResponseCode) {
        this.mResponseCode = mResponseCode;
    }

    public String getmResponseMessage() {
        return mResponseMessage;
    }

    public void setmResponseMessage(String mResponseMessage) {
        this.mResponseMessage = mResponseMessage;
    }

    public T getmResponseData() {
        return mResponseData;
    }

    public void setmResponseData(T mResponseData) {
        this.mResponseData = mResponseData;
    }
}
