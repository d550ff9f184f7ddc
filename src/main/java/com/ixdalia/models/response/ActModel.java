/*
 * Holds one act read from JSON, an id and a name, and converts to text as the name alone.
 */
package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ActModel {
    /**
     * Mixed-case "Id" must match the payload exactly, since Jackson matches keys case-sensitively
     * by default.
     */
    @JsonProperty("Id")
    private String mActID;
    @JsonProperty("NAME")
    private String mActName;

    public String getmActID() {
        return mActID;
    }

    public void setmActID(String mActID) {
        this.mActID = mActID;
    }

    public String getmActName() {
        return mActName;
    }

    public void setmActName(String mActName) {
        this.mActName = mActName;
    }

    @Override
    public String toString() {
       return mActName;
    }
}
