/*
 * Holds one division read from JSON, with an int id under "ID" and a name under "NAME".
 */
package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DivisionModel {
    @JsonProperty("ID")
    private int mDivisionId;
    @JsonProperty("NAME")
    private String mDivisionName;

    public int getmDivisionId() {
        return mDivisionId;
    }

    public void setmDivisionId(int mDivisionId) {
        this.mDivisionId = mDivisionId;
    }

    public String getmDivisionName() {
        return mDivisionName;
    }

    public void setmDivisionName(String mDivisionName) {
        this.mDivisionName = mDivisionName;
    }

    /**
     * Only the name is returned, or null when unset, so a model that is printed or joined into
     * text shows its name.
     */
    @Override
    public String toString() {
        return mDivisionName;
    }
}
