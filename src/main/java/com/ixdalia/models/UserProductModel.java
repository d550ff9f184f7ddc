/*
 * Describes one product a user holds, as Jackson reads it from JSON: ids for the link, the product
 * and the user, start and end dates, a display name, a database name and an expired flag. Every
 * accessor is a plain read or write with no validation, and nothing here compares the dates with
 * the expired flag.
 */
package com.ixdalia.models;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public class UserProductModel {

    @JsonProperty("id")
    private String mUserProductID;
    @JsonProperty("product_id")
    private String mProductId;
    @JsonProperty("user_id")
    private String mUserId;
    /**
     * Both dates use yyyy-MM-dd: a four-digit year, a two-digit month and a two-digit day joined
     * by hyphens. With no time part, the parsed Date falls at midnight in the time zone Jackson
     * parses with.
     */
    @JsonProperty("product_start_date")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date mProductStartDate;
    @JsonProperty("product_end_date")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date mProductEndDate;
    @JsonProperty("product_name")
    private String mProductName;
    /**
     * FilterFilesRequest copies this value into its db field when a request is built.
     */
    @JsonProperty("product_dbname")
    private String mProductDBName;
    /**
     * A primitive boolean, so a missing product_expired key leaves false.
     */
    @JsonProperty("product_expired")
    private boolean mIsProductExpired;

    public String getmUserProductID() {
        return mUserProductID;
    }

    public void setmUserProductID(String mUserProductID) {
        this.mUserProductID = mUserProductID;
    }

    public String getmProductId() {
        return mProductId;
    }

    public void setmProductId(String mProductId) {
        this.mProductId = mProductId;
    }

    public String getmUserId() {
        return mUserId;
    }

    public void setmUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public Date getmProductStartDate() {
        return mProductStartDate;
    }

    public void setmProductStartDate(Date mProductStartDate) {
        this.mProductStartDate = mProductStartDate;
    }

    public Date getmProductEndDate() {
        return mProductEndDate;
    }

    public void setmProductEndDate(Date mProductEndDate) {
        this.mProductEndDate = mProductEndDate;
    }

    public String getmProductName() {
        return mProductName;
    }

    public void setmProductName(String mProductName) {
        this.mProductName = mProductName;
    }

    public String getmProductDBName() {
        return mProductDBName;
    }

    public void setmProductDBName(String mProductDBName) {
        this.mProductDBName = mProductDBName;
    }

    public boolean ismIsProductExpired() {
        return mIsProductExpired;
    }

    public void setmIsProductExpired(boolean mIsProductExpired) {
        this.mIsProductExpired = mIsProductExpired;
    }
}
