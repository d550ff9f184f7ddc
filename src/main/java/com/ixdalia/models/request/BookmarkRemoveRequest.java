/*
 * Request body that names a database and one bookmark id, written by Jackson under db and
 * bookmark_id.
 */
package com.ixdalia.models.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BookmarkRemoveRequest {

    @JsonProperty("db")
    private String mDatabaseName;
    /**
     * The id is a string passed through as given; its format is not checked here.
     */
    @JsonProperty("bookmark_id")
    private String mBookmarkId;

    public String getmDatabaseName() {
        return mDatabaseName;
    }

    public void setmDatabaseName(String mDatabaseName) {
        this.mDatabaseName = mDatabaseName;
    }

    public String getmBookmarkId() {
        return mBookmarkId;
    }

    public void setmBookmarkId(String mBookmarkId) {
        this.mBookmarkId = mBookmarkId;
    }
}
