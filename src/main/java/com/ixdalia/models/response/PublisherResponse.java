package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Wraps one publisher name from the "PUBLISHER" key.
 */
public class PublisherResponse {

    @JsonProperty("PUBLISHER")
    private String mPublisher;

    /**
     * Null for the placeholder entry. toString substitutes the prompt, but this getter does not.
     */
    public String getmPublisher() {
        return mPublisher;
    }

    /**
     * A null publisher shows the prompt "Select Publisher", so the placeholder entry reads as one.
     */
    @Override
    public String toString() {
        return (mPublisher == null ? "Select Publisher" : mPublisher);
    }
}
