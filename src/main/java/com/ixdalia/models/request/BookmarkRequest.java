/*
 * Request body that pairs a database, a user id and a file name, written by Jackson under db,
 * user_id and file_name.
 */
package com.ixdalia.models.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BookmarkRequest {
    @JsonProperty("db")
    private String mDatabaseName;
    @JsonProperty("user_id")
    private String userId;
    /**
     * The file name is sent as given; nothing here joins it with a folder or checks it.
     */
    @JsonProperty("file_name")
    private String mFileName;

    public String getmDatabaseName() {
        return mDatabaseName;
    }

    public void setmDatabaseName(String mDatabaseName) {
        this.mDatabaseName = mDatabaseName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getmFileName() {
        return mFileName;
    }

    public void setmFileName(String mFileName) {
        this.mFileName = mFileName;
    }
}
