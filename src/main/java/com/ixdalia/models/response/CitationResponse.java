/*
 * Holds two string values read from the JSON keys "GID" and "YNV"; toString returns the YNV value
 * alone, or null if it was never set.
 */
package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CitationResponse {
    @JsonProperty("GID")
    private String mGID;
    @JsonProperty("YNV")
    private String mYNV;

    public String getmGID() {
        return mGID;
    }

    public void setmGID(String mGID) {
        this.mGID = mGID;
    }

    public String getmYNV() {
        return mYNV;
    }

    public void setmYNV(String mYNV) {
        this.mYNV = mYNV;
    }

    @Override
    public String toString() {
       return mYNV;
    }
}
