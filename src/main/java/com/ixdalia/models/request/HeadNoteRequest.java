/*
 * Request body naming a database and a file, written under db and file_name, for fetching one head
 * note.
 */
package com.ixdalia.models.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class HeadNoteRequest {

    @JsonProperty("db")
    private String mDatabaseName;
    /**
     * The file name is sent as given, with no check on its path or extension.
     */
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
