/*
 * Holds one high court read from JSON, with an int id under "ID" and a name under "NAME", and
 * prints as the name.
 */
package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class HighCourtModel {
    /**
     * An absent "ID" leaves the primitive id at 0.
     */
    @JsonProperty("ID")
    private int mHighCourtId;
    @JsonProperty("NAME")
    private String mHighCourtName;

    public int getmHighCourtId() {
        return mHighCourtId;
    }

    public void setmHighCourtId(int mHighCourtId) {
        this.mHighCourtId = mHighCourtId;
    }

    public String getmHighCourtName() {
        return mHighCourtName;
    }

    public void setmHighCourtName(String mHighCourtName) {
        this.mHighCourtName = mHighCourtName;
    }

    @Override
    public String toString() {
        return mHighCourtName;
    }
}
