/*
 * Holds one appellant, either filled by Jackson from "ID" and "NAME" or built in code from a name
 * alone.
 */
package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AppellantModel {
    @JsonProperty("ID")
    private int mAppellantId;
    @JsonProperty("NAME")
    private String mAppellantName;

    /**
     * Jackson needs this no-argument constructor, because declaring the one-argument constructor
     * removes the implicit default one.
     */
    public AppellantModel(){

    }

    /**
     * Sets the name only; the id stays 0.
     */
    public AppellantModel(String appellant_name){
        this.mAppellantName = appellant_name;
    }

    public int getmAppellantId() {
        return mAppellantId;
    }

    public void setmAppellantId(int mAppellantId) {
        this.mAppellantId = mAppellantId;
    }

    public String getmAppellantName() {
        return mAppellantName;
    }

    public void setmAppellantName(String mAppellantName) {
        this.mAppellantName = mAppellantName;
    }

    @Override
    public String toString() {
        return mAppellantName;
    }
}
