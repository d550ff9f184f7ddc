package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/**
 * Both keys are parsed with a 24-hour "HH" pattern, so a noon or afternoon hour keeps its time.
 */
public class DateResponse {
    @JsonProperty("MAJORDATE")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date mMajorDate;
    @JsonProperty("MINORDATE")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date mMinorDate;

    public Date getMajorDate() {
        return mMajorDate;
    }

    public void setMajorDate(Date aMajorDate) {
        mMajorDate = aMajorDate;
    }

    public Date getMinorDate() {
        return mMinorDate;
    }

    public void setMinorDate(Date aMinorDate) {
        mMinorDate = aMinorDate;
    }
}
