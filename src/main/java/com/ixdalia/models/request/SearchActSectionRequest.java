/*
 * Carries a database name, a search text, a section name and an any-part flag under their JSON
 * keys. The three strings start null, while the flag starts true unless a caller turns it off.
 */
package com.ixdalia.models.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SearchActSectionRequest {

    @JsonProperty("db")
    private String mProductDatabaseName;

    @JsonProperty("search_text")
    private String mSearchText;

    @JsonProperty("search_section")
    private String mSectionName;

    /**
     * Defaults to true, so an object that never calls setmIsAnyPart still maps true to
     * is_any_part.
     */
    @JsonProperty("is_any_part")
    private boolean mIsAnyPart = true;

    public String getmProductDatabaseName() {
        return mProductDatabaseName;
    }

    public void setmProductDatabaseName(String mProductDatabaseName) {
        this.mProductDatabaseName = mProductDatabaseName;
    }

    public String getmSearchText() {
        return mSearchText;
    }

    public void setmSearchText(String mSearchText) {
        this.mSearchText = mSearchText;
    }

    public String getmSectionName() {
        return mSectionName;
    }

    public void setmSectionName(String mSectionName) {
        this.mSectionName = mSectionName;
    }

    public boolean ismIsAnyPart() {
        return mIsAnyPart;
    }

    public void setmIsAnyPart(boolean mIsAnyPart) {
        this.mIsAnyPart = mIsAnyPart;
    }
}
