/*
 * Request body naming only a database, written by Jackson under the key db, for listing bookmarks.
 */
package com.ixdalia.models.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BookmarkListRequest {
    @JsonProperty("db")
    private String mDatabaseName;

    public String getmDatabaseName() {
        return mDatabaseName;
    }

    public void setmDatabaseName(String mDatabaseName) {
        this.mDatabaseName = mDatabaseName;
    }
}
