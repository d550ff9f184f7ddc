package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of judgements with the count and the file names of every judgement that matched.
 */
public class JudgementResponse {

    /**
     * The total of all matches, which can exceed the size of this page's list; file_names also
     * covers every match.
     */
    @JsonProperty("counts")
    private int mCounts;
    @JsonProperty("judgement_list")
    private List<JudgementModel> mJudgementList = new ArrayList<>();
    @JsonProperty("file_names")
    private List<String> mFileNameList = new ArrayList<>();

    public int getCounts() {
        return mCounts;
    }

    public List<JudgementModel> getmJudgementList() {
        return mJudgementList;
    }

    public List<String> getmFileNameList() {
        return mFileNameList;
    }
}
