package com.ixdalia.models.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * One date range filter, both ends as yyyy-MM-dd.
 */
public class DateRequest {

    @JsonProperty("start")
    private String mStartDate;
    @JsonProperty("end")
    private String mEndDate;

    public void setmStartDate(String mStartDate) {
        this.mStartDate = mStartDate;
    }

    public void setmEndDate(String mEndDate) {
        this.mEndDate = mEndDate;
    }

    /**
     * Two ranges with the same ends are equal, so a range is added to a request only once.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DateRequest)) return false;

        DateRequest that = (DateRequest) o;

        // Objects.equals counts two null ends as equal, so two unset ranges match.
        if (!Objects.equals(mStartDate, that.mStartDate)) return false;
        return Objects.equals(mEndDate, that.mEndDate);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, as the hashCode contract requires; the factor 31
        // makes swapped ends hash differently.
        return 31 * Objects.hashCode(mStartDate) + Objects.hashCode(mEndDate);
    }
}
