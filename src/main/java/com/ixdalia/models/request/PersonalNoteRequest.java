/*
 * Carries a database name, a file name, a note title, a description and a note id under their JSON
 * keys. Every field starts null, and nothing fills the database name automatically, so each value
 * the receiver needs has to be set explicitly.
 */
package com.ixdalia.models.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PersonalNoteRequest {
    @JsonProperty("db")
    private String mDatabaseName;
    @JsonProperty("file_name")
    private String mFileName;
    @JsonProperty("note_title")
    private String mNoteTitle;
    @JsonProperty("note_description")
    private String mNoteDescription;

    /**
     * Like the other fields, this has no default and is written to JSON only when it is set.
     */
    @JsonProperty("note_id")
    private String mNoteId;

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

    public String getmNoteTitle() {
        return mNoteTitle;
    }

    public void setmNoteTitle(String mNoteTitle) {
        this.mNoteTitle = mNoteTitle;
    }

    public String getmNoteDescription() {
        return mNoteDescription;
    }

    public void setmNoteDescription(String mNoteDescription) {
        this.mNoteDescription = mNoteDescription;
    }

    public String getmNoteId() {
        return mNoteId;
    }

    public void setmNoteId(String mNoteId) {
        this.mNoteId = mNoteId;
    }
}
