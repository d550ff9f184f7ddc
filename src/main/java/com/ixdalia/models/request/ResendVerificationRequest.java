/*
 * Holds a single user id under the user_id JSON key, set through the constructor or the setter.
 */
package com.ixdalia.models.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ResendVerificationRequest {

    @JsonProperty("user_id")
    private String mUserId;

    /**
     * This is the only constructor, so code that builds this object by reflection must pass a user
     * id.
     */
    public ResendVerificationRequest(String aUserId) {
        mUserId = aUserId;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String aUserId) {
        mUserId = aUserId;
    }
}
