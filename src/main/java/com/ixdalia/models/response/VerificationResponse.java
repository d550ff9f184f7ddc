/*
 * Holds the "message" string Jackson reads from a verification reply, null when the key is absent.
 */
package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class VerificationResponse {

    public String getaMessage() {
        return aMessage;
    }

    public void setaMessage(String aAMessage) {
        this.aMessage = aAMessage;
    }

    @JsonProperty("message")
    private String aMessage;
}
