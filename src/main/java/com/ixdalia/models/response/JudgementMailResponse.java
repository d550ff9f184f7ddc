/*
 * Holds the text message read from the "message" key, left null when the key is absent.
 */
package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class JudgementMailResponse {

    @JsonProperty("message")
    private String aMessage;

    public String getaMessage() {
        return aMessage;
    }

    public void setaMessage(String aAMessage) {
        aMessage = aAMessage;
    }
}
