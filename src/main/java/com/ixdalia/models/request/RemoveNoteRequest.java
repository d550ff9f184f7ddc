/*
 * Pairs a database name with a note id under the db and note_id JSON keys. Neither field has a
 * default, so the caller supplies both.
 */
package com.ixdalia.models.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RemoveNoteRequest {
    @JsonProperty("db")
    private String mDatabaseName;
    @JsonProperty("note_id")
    private String mNoteId;

    public String getmDatabaseName() {
        return mDatabaseName;
    }

    public void setmDatabaseName(String mDatabaseName) {
        this.mDatabaseName = mDatabaseName;
    }

    public String getmNoteId() {
        return mNoteId;
    }

    public void setmNoteId(String mNoteId) {
        this.mNoteId = mNoteId;
    }
}
