/*
 * Request body that asks to filter named files by search text within one database, prefilled with
 * the current product's database name.
 */
package com.ixdalia.models.request;

import com.ixdalia.application.IXDALIAApplication;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class FilterFilesRequest {
    @JsonProperty("db")
    private String mDatabaseName;
    /**
     * Holds the live list, so adding to what getmFileNameList returns changes this request.
     */
    @JsonProperty("file_names")
    private List<String> mFileNameList;
    @JsonProperty("search_text")
    private String mSearchText;
    @JsonProperty("is_any_part")
    private boolean mIsAnyPart;

    public List<String> getmFileNameList() {
        return mFileNameList;
    }

    public void setmFileNameList(List<String> mFileNameList) {
        this.mFileNameList = mFileNameList;
    }

    public String getmSearchText() {
        return mSearchText;
    }

    public void setmSearchText(String mSearchText) {
        this.mSearchText = mSearchText;
    }

    public boolean ismIsAnyPart() {
        return mIsAnyPart;
    }

    public void setmIsAnyPart(boolean mIsAnyPart) {
        this.mIsAnyPart = mIsAnyPart;
    }

    public FilterFilesRequest() {
        this.mFileNameList = new ArrayList<>();
        // The application instance and its user product model must exist when the request is
        // created, or this line throws NullPointerException. The name is copied once, so a later
        // product change does not reach a request that already exists.
        this.mDatabaseName = IXDALIAApplication.getInstance().getUserProductModel().getmProductDBName();
    }

    public String getmDatabaseName() {
        return mDatabaseName;
    }

    public void setmDatabaseName(String mDatabaseName) {
        this.mDatabaseName = mDatabaseName;
    }
}
