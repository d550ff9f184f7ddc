/*
 * Gathers the registration form's values through setters and is written to JSON under the
 * snake_case keys of its annotations. There is no setter for the products, so callers add ids to
 * the list that getmProductIds returns.
 */
package com.ixdalia.models.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of the register call. License type 1 is trial, 2 is paid.
 */
public class RegisterRequest {

    @JsonProperty("first_name")
    private String mFirstName;
    @JsonProperty("last_name")
    private String mLastName;
    @JsonProperty("email")
    private String mEmail;
    @JsonProperty("password")
    private String mPassword;
    @JsonProperty("phone")
    private String mPhone;
    @JsonProperty("city")
    private String mCity;
    /**
     * An int, so it is 0 and is sent as 0 whenever setmLicenseType is never called.
     */
    @JsonProperty("license_type")
    private int mLicenseType;
    /**
     * Starts empty rather than null, so ids can be added at once and a request with no products
     * picked still writes an empty array.
     */
    @JsonProperty("product_ids")
    private List<String> mProductIds = new ArrayList<>();

    public void setmFirstName(String mFirstName) {
        this.mFirstName = mFirstName;
    }

    public void setmLastName(String mLastName) {
        this.mLastName = mLastName;
    }

    public void setmEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public void setmPassword(String mPassword) {
        this.mPassword = mPassword;
    }

    public void setmPhone(String mPhone) {
        this.mPhone = mPhone;
    }

    public void setmCity(String mCity) {
        this.mCity = mCity;
    }

    public void setmLicenseType(int mLicenseType) {
        this.mLicenseType = mLicenseType;
    }

    public List<String> getmProductIds() {
        return mProductIds;
    }
}
