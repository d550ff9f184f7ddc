/*
 * Holds one appeal number read from JSON, with an id under "ID" and the number text under "NAME".
 */
package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AppealNumberModel {
    @JsonProperty("ID")
    private int mAppeaNumberId;
    /**
     * The number is kept as a String, so it is shown exactly as sent, leading zeros included, and
     * toString returns it.
     */
    @JsonProperty("NAME")
    private String mAppealNumber;

    public int getmAppeaNumberId() {
        return mAppeaNumberId;
    }

    public void setmAppeaNumberId(int mAppeaNumberId) {
        this.mAppeaNumberId = mAppeaNumberId;
    }

    public String getmAppealNumber() {
        return mAppealNumber;
    }

    public void setmAppealNumber(String mAppealNumber) {
        this.mAppealNumber = mAppealNumber;
    }

    @Override
    public String toString() {
        return mAppealNumber;
    }
}
