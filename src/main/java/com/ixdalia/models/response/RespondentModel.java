/*
 * Holds a respondent's numeric id and name as read from the "ID" and "NAME" keys, and prints as
 * just the name.
 */
package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RespondentModel {

    @JsonProperty("ID")
    private int mRespondentId;

    @JsonProperty("NAME")
    private String mRespondentName;

    public RespondentModel() {
    }

    public RespondentModel(String mRespondentName) {
        this.mRespondentName = mRespondentName;
    }

    public int getmRespondentId() {
        return mRespondentId;
    }

    public void setmRespondentId(int mRespondentId) {
        this.mRespondentId = mRespondentId;
    }

    public String getmRespondentName() {
        return mRespondentName;
    }

    public void setmRespondentName(String mRespondentName) {
        this.mRespondentName = mRespondentName;
    }

    /**
     * Returns the bare name, or null when none is set, so the object shows as its name wherever
     * toString is used.
     */
    @Override
    public String toString() {
        return mRespondentName;
    }
}
