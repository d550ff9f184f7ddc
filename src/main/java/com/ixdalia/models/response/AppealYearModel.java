/*
 * Holds one appeal year read from JSON, with an int id under "ID" and the year under "NAME".
 */
package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AppealYearModel {
    @JsonProperty("ID")
    private int mAppealYearId;
    /**
     * The year stays text: "2019" is stored as the string "2019", and that string is what toString
     * returns.
     */
    @JsonProperty("NAME")
    private String mAppealYear;

    public int getmAppealYearId() {
        return mAppealYearId;
    }

    public void setmAppealYearId(int mAppealYearId) {
        this.mAppealYearId = mAppealYearId;
    }

    public String getmAppealYear() {
        return mAppealYear;
    }

    public void setmAppealYear(String mAppealYear) {
        this.mAppealYear = mAppealYear;
    }

    @Override
    public String toString() {
        return mAppealYear;
    }
}
