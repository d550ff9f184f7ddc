package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One personal note on a judgement. A note with no title is the combo's placeholder.
 */
public class PersonalNoteModel {

    @JsonProperty("note_id")
    private String mNoteId;
    @JsonProperty("note_title")
    private String mNoteTitle;
    @JsonProperty("note_description")
    private String mNoteDescription;

    public String getmNoteId() {
        return mNoteId;
    }

    public String getmNoteTitle() {
        return mNoteTitle;
    }

    /**
     * Title and description can be changed locally; the id has no setter and is set by the mapper.
     */
    public void setmNoteTitle(String mNoteTitle) {
        this.mNoteTitle = mNoteTitle;
    }

    public String getmNoteDescription() {
        return mNoteDescription;
    }

    public void setmNoteDescription(String mNoteDescription) {
        this.mNoteDescription = mNoteDescription;
    }

    /**
     * The title is the label the lists show.
     */
    @Override
    public String toString() {
        // Null for the placeholder note, which has no title.
        return mNoteTitle;
    }
}
