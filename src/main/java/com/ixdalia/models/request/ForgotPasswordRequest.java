/*
 * Request body holding only an email address, written by Jackson under the key email.
 */
package com.ixdalia.models.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ForgotPasswordRequest {

    @JsonProperty("email")
    private String mEmail;

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }
}
