/*
 * Holds one advocate read from JSON, with a numeric id under "ID" and a name under "NAME";
 * toString gives the name alone.
 */
package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AdvocateModel {
    /**
     * Because the id is a primitive int, it reads as 0 when the key is absent.
     */
    @JsonProperty("ID")
    private int mAdvocateId;
    @JsonProperty("NAME")
    private String mAdvocateName;

    public int getmAdvocateId() {
        return mAdvocateId;
    }

    public void setmAdvocateId(int mAdvocateId) {
        this.mAdvocateId = mAdvocateId;
    }

    public String getmAdvocateName() {
        return mAdvocateName;
    }

    public void setmAdvocateName(String mAdvocateName) {
        this.mAdvocateName = mAdvocateName;
    }

    @Override
    public String toString() {
        return mAdvocateName;
    }
}
