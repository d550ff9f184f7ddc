/*
 * Holds the user id and message Jackson reads from a registration reply under the keys "userid"
 * and "message"; either stays null when its key is absent.
 */
package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RegisterResponse {

    @JsonProperty("userid")
    private String mUserId;

    @JsonProperty("message")
    private String aMessage;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String aUserId) {
        this.mUserId = aUserId;
    }

    public String getaMessage() {
        return aMessage;
    }

    public void setaMessage(String aAMessage) {
        this.aMessage = aAMessage;
    }
}
