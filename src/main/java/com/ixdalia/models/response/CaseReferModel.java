/*
 * Holds one referred case read from JSON, with an int id under "ID" and a name under "NAME";
 * toString returns the name.
 */
package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CaseReferModel {
    /**
     * A missing "ID" leaves 0, so 0 cannot be told apart from an absent id.
     */
    @JsonProperty("ID")
    private int mCaseReferId;
    @JsonProperty("NAME")
    private String mCaseReferName;

    public int getmCaseReferId() {
        return mCaseReferId;
    }

    public void setmCaseReferId(int mCaseReferId) {
        this.mCaseReferId = mCaseReferId;
    }

    public String getmCaseReferName() {
        return mCaseReferName;
    }

    public void setmCaseReferName(String mCaseReferName) {
        this.mCaseReferName = mCaseReferName;
    }

    @Override
    public String toString() {
        return mCaseReferName;
    }
}
