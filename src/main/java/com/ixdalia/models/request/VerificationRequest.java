/*
 * Pairs a verification token with a user id under their JSON keys. Both start null until the
 * setters assign them.
 */
package com.ixdalia.models.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class VerificationRequest {

    /**
     * The Java name says code, but the field maps to the verification_token key.
     */
    @JsonProperty("verification_token")
    private String mVerificationCode;

    @JsonProperty("user_id")
    private String mUserId;

    public String getVerificationCode() {
        return mVerificationCode;
    }

    public void setVerificationCode(String aVerificationCode) {
        mVerificationCode = aVerificationCode;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String aUserId) {
        mUserId = aUserId;
    }
}
