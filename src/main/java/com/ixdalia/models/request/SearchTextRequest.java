/*
 * Pairs a search text with a database name under the search_text and db JSON keys. The database
 * name is copied from the application's current user product when each instance is created.
 */
package com.ixdalia.models.request;

import com.ixdalia.application.IXDALIAApplication;
import com.fasterxml.jackson.annotation.JsonProperty;

public class SearchTextRequest {

    /**
     * This initializer runs on every construction, so it depends on the application's user product
     * model being available at that point. setmDatabaseName can override the value later.
     */
    @JsonProperty("db")
    private String mDatabaseName = IXDALIAApplication.getInstance().getUserProductModel().getmProductDBName();

    @JsonProperty("search_text")
    private String mSearchText;

    public String getmDatabaseName() {
        return mDatabaseName;
    }

    public void setmDatabaseName(String mDatabaseName) {
        this.mDatabaseName = mDatabaseName;
    }

    public String getmSearchText() {
        return mSearchText;
    }

    public void setmSearchText(String mSearchText) {
        this.mSearchText = mSearchText;
    }
}
