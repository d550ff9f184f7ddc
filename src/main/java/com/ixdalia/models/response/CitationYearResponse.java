/*
 * Holds one year string read from the "YEAR" key.
 */
package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CitationYearResponse {
    @JsonProperty("YEAR")
    private String mYears;

    public String getmYears() {
        return mYears;
    }

    public void setmYears(String mYears) {
        this.mYears = mYears;
    }

    @Override
    public String toString() {
        // A null year, as in an instance built without JSON, prints as "Select Year"; "2015"
        // prints as "2015", and an empty string prints empty.
        if(mYears==null){
            return "Select Year";
        }else{
            return mYears;
        }
    }
}
