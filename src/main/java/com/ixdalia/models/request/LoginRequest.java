/*
 * Carries the login credentials: they are set one at a time and written to JSON under the email
 * and password keys.
 */
package com.ixdalia.models.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of the login call: email and password.
 */
public class LoginRequest {

    @JsonProperty("email")
    private String mEmail;

    @JsonProperty("password")
    private String mPassword;

    public void setEmail(String email) {
        mEmail = email;
    }

    public void setPassword(String password) {
        mPassword = password;
    }
}
