/*
 * Request body for an act search that Jackson writes under the keys in its annotations: a database
 * name, search text, an is_any_part flag, act and rule keys, and a search type. Every accessor
 * only reads or writes its field.
 */
package com.ixdalia.models.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ActRequest {
    @JsonProperty("db")
    private String mDatabaseName;
    @JsonProperty("search_text")
    private String mSearchText;
    /**
     * A primitive, so it is false unless set and is never null.
     */
    @JsonProperty("is_any_part")
    private boolean mIsAnyPart;
    /**
     * The act and rule keys are strings sent exactly as given; either stays null if never set.
     */
    @JsonProperty("act_pkey")
    private String actPkey;
    @JsonProperty("rule_pkey")
    private String rulePkey;
    /**
     * The search type is free text; this class does not restrict which values may be sent.
     */
    @JsonProperty("search_type")
    private String mSearchType;

    public String getmDatabaseName() {
        return mDatabaseName;
    }

    public void setmDatabaseName(String mDatabaseName) {
        this.mDatabaseName = mDatabaseName;
    }

    public String getmSearchText() {
        return mSearchText;
    }

    public void setmSearchText(String mSearchText) {
        this.mSearchText = mSearchText;
    }

    public boolean ismIsAnyPart() {
        return mIsAnyPart;
    }

    public void setmIsAnyPart(boolean mIsAnyPart) {
        this.mIsAnyPart = mIsAnyPart;
    }

    public String getActPkey() {
        return actPkey;
    }

    public void setActPkey(String actPkey) {
        this.actPkey = actPkey;
    }

    public String getRulePkey() {
        return rulePkey;
    }

    public void setRulePkey(String rulePkey) {
        this.rulePkey = rulePkey;
    }

    public String getmSearchType() {
        return mSearchType;
    }

    public void setmSearchType(String mSearchType) {
        this.mSearchType = mSearchType;
    }
}
