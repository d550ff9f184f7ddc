/*
 * Holds the fields Jackson reads from a login reply, each bound to a JSON key by @JsonProperty,
 * plus one flag that the JSON never touches. Role, status, verification and licence values are
 * primitive ints, so a reply that omits one leaves it at 0, and the string fields stay null when
 * their keys are absent. The accessors only store and return values.
 */
package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class LoginResponse {

    /**
     * Filled from the "responsecode" key; as an int it reads 0 when the key is missing, so a
     * missing code and a code of 0 look the same.
     */
    @JsonProperty("responsecode")
    private int mResponseCode;

    @JsonProperty("responsemessage")
    private String mResponseMessage;

    @JsonProperty("user_id")
    private String mUserID;

    @JsonProperty("name")
    private String mName;

    @JsonProperty("email")
    private String mEmail;

    @JsonProperty("phone")
    private String mPhone;

    @JsonProperty("city")
    private String mCity;

    @JsonProperty("role")
    private int mRole;

    @JsonProperty("user_status")
    private int mUserStatus;

    /**
     * Kept as an int rather than a boolean, so any number the JSON sends is stored as is.
     */
    @JsonProperty("is_verified")
    private int mIsVerified;

    @JsonProperty("license_id")
    private int mLicenseId;

    @JsonProperty("device_id")
    private String mDeviceId;

    /**
     * Kept as the plain string sent under "session_token"; the class has no toString, so printing
     * the object shows only the default class-and-hash form.
     */
    @JsonProperty("session_token")
    private String mSessionToken;

    // No Need to Parse it . It is  Handle by App
    @JsonIgnore
    private boolean isAutoReferesh;

    public boolean isAutoReferesh() {
        return isAutoReferesh;
    }

    public void setAutoReferesh(boolean autoReferesh) {
        isAutoReferesh = autoReferesh;
    }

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

    public String getmUserID() {
        return mUserID;
    }

    public void setmUserID(String mUserID) {
        this.mUserID = mUserID;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmEmail() {
        return mEmail;
    }

    public void setmEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public String getmPhone() {
        return mPhone;
    }

    public void setmPhone(String mPhone) {
        this.mPhone = mPhone;
    }

    public String getmCity() {
        return mCity;
    }

    public void setmCity(String mCity) {
        this.mCity = mCity;
    }

    public int getmRole() {
        return mRole;
    }

    public void setmRole(int mRole) {
        this.mRole = mRole;
    }

    public int getmUserStatus() {
        return mUserStatus;
    }

    public void setmUserStatus(int mUserStatus) {
        this.mUserStatus = mUserStatus;
    }

    public int getmIsVerified() {
        return mIsVerified;
    }

    public void setmIsVerified(int mIsVerified) {
        this.mIsVerified = mIsVerified;
    }

    public int getmLicenseId() {
        return mLicenseId;
    }

    public void setmLicenseId(int mLicenseId) {
        this.mLicenseId = mLicenseId;
    }

    public String getmDeviceId() {
        return mDeviceId;
    }

    public void setmDeviceId(String mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    public String getmSessionToken() {
        return mSessionToken;
    }

    public void setmSessionToken(String mSessionToken) {
        this.mSessionToken = mSessionToken;
    }
}
