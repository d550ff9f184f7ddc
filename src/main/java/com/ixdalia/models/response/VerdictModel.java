/*
 * Holds a verdict's id and name from the "ID" and "NAME" keys; the id is 0 when its key is absent.
 */
package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class VerdictModel {

    @JsonProperty("ID")
    private int mVerdictId;

    @JsonProperty("NAME")
    private String mVerdictName;

    public int getmVerdictId() {
        return mVerdictId;
    }

    public void setmVerdictId(int mVerdictId) {
        this.mVerdictId = mVerdictId;
    }

    public String getmVerdictName() {
        return mVerdictName;
    }

    public void setmVerdictName(String mVerdictName) {
        this.mVerdictName = mVerdictName;
    }

    /**
     * Returns only the name, which is how a verdict appears inside JudgementModel's toString.
     */
    @Override
    public String toString() {
        return mVerdictName;
    }
}
