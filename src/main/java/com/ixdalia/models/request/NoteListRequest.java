/*
 * Pairs a database name with a file name under the db and file_name JSON keys. Both start null,
 * because nothing fills the database name automatically.
 */
package com.ixdalia.models.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NoteListRequest {
    @JsonProperty("db")
    private String mDatabaseName;
    @JsonProperty("file_name")
    private String mFileName;

    public String getmDatabaseName() {
        return mDatabaseName;
    }

    public void setmDatabaseName(String mDatabaseName) {
        this.mDatabaseName = mDatabaseName;
    }

    public String getmFileName() {
        return mFileName;
    }

    public void setmFileName(String mFileName) {
        this.mFileName = mFileName;
    }
}
