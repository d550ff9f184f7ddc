/*
 * Request body that looks up a citation by database, volume, year and publisher, written under the
 * short keys db, vol, year and pub.
 */
package com.ixdalia.models.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CitationPageRequest {
    @JsonProperty("db")
    private String mDatabaseName;
    /**
     * Volume and year are strings, so the caller turns numbers into text, and values are sent
     * exactly as given, including any leading zeros or spaces.
     */
    @JsonProperty("vol")
    private String mVolume;
    @JsonProperty("year")
    private String mYear;
    @JsonProperty("pub")
    private String mPublisher;

    public String getmDatabaseName() {
        return mDatabaseName;
    }

    public void setmDatabaseName(String mDatabaseName) {
        this.mDatabaseName = mDatabaseName;
    }

    public String getmPublisher() {
        return mPublisher;
    }

    public void setmPublisher(String mPublisher) {
        this.mPublisher = mPublisher;
    }

    public String getmVolume() {
        return mVolume;
    }

    public void setmVolume(String mVolume) {
        this.mVolume = mVolume;
    }

    public String getmYear() {
        return mYear;
    }

    public void setmYear(String mYear) {
        this.mYear = mYear;
    }
}
