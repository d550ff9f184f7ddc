/*
 * Holds up to two act and section pairs, each mapped to a JSON key. Any part may stay null. equals
 * and hashCode compare all four strings, so two entries holding the same values count as equal in
 * lists and hash-based collections.
 */
package com.ixdalia.models.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

public class JudgementStatutesRequest {

    @JsonProperty("act1")
    private String mAct1;
    @JsonProperty("act2")
    private String mAct2;
    @JsonProperty("sec1")
    private String mSection1;
    @JsonProperty("sec2")
    private String mSection2;

    public String getmAct1() {
        return mAct1;
    }

    public void setmAct1(String mAct1) {
        this.mAct1 = mAct1;
    }

    public String getmAct2() {
        return mAct2;
    }

    public void setmAct2(String mAct2) {
        this.mAct2 = mAct2;
    }

    public String getmSection1() {
        return mSection1;
    }

    public void setmSection1(String mSection1) {
        this.mSection1 = mSection1;
    }

    public String getmSection2() {
        return mSection2;
    }

    public void setmSection2(String mSection2) {
        this.mSection2 = mSection2;
    }


    /**
     * Compares all four fields with Objects.equals, so two nulls in the same field match. The
     * instanceof test also accepts subclasses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JudgementStatutesRequest)) return false;

        JudgementStatutesRequest that = (JudgementStatutesRequest) o;

        if (!Objects.equals(getmAct1(), that.getmAct1())) return false;
        if (!Objects.equals(getmAct2(), that.getmAct2())) return false;
        if (!Objects.equals(getmSection1(), that.getmSection1())) return false;
        return Objects.equals(getmSection2(), that.getmSection2());
    }

    /**
     * Folds the four field hashes with the multiplier 31, giving a null field a hash of 0. It uses
     * the same fields as equals, which keeps equal objects hashing alike.
     */
    @Override
    public int hashCode() {
        int result = Objects.hashCode(getmAct1());
        result = 31 * result + Objects.hashCode(getmAct2());
        result = 31 * result + Objects.hashCode(getmSection1());
        result = 31 * result + Objects.hashCode(getmSection2());
        return result;
    }
}
