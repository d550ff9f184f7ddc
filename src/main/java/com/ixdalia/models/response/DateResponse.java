package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/**
 * Both keys are parsed with a 12-hour "hh" pattern and no AM/PM marker. An input hour of 13 or
 * more does not fit that field.
 */
public class DateResponse {
    @JsonProperty("MAJORDATE")
    @JsonFormat(pattern = "yyyy-MM-dd hh:mm:ss")
    private Date mMajorDate;
    @JsonProperty("MINORDATE")
    @JsonFormat(pattern = "yyyy-MM-dd hh:mm:ss")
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
