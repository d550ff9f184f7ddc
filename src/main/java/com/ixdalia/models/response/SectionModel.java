/*
 * Holds one section string read from the "SEC" key; toString returns that string alone, or null
 * when it was never set.
 */
package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SectionModel {

    @JsonProperty("SEC")
    private String mSectionName;

    public String getmSectionName() {
        return mSectionName;
    }

    public void setmSectionName(String mSectionName) {
        this.mSectionName = mSectionName;
    }

    @Override
    public String toString() {
        return mSectionName;
    }
}
