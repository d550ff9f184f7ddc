/*
 * Holds one judge read from JSON, with an int id under "ID" and a name under "NAME".
 */
package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class JudgeModel {
    @JsonProperty("ID")
    private int mJudgeId;
    @JsonProperty("NAME")
    private String mJudgeName;

    public int getmJudgeId() {
        return mJudgeId;
    }

    public void setmJudgeId(int mJudgeId) {
        this.mJudgeId = mJudgeId;
    }

    public String getmJudgeName() {
        return mJudgeName;
    }

    public void setmJudgeName(String mJudgeName) {
        this.mJudgeName = mJudgeName;
    }

    /**
     * Returns just the name, or null if none was set.
     */
    @Override
    public String toString() {
        return mJudgeName;
    }
}
