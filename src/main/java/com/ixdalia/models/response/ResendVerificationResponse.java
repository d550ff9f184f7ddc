/*
 * Holds the single "message" string Jackson reads from a reply; it stays null when the key is
 * absent.
 */
package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ResendVerificationResponse {

    @JsonProperty("message")
    private String aMessage;

    public String getaMessage() {
        return aMessage;
    }

    public void setaMessage(String aAMessage) {
        this.aMessage = aAMessage;
    }
}
