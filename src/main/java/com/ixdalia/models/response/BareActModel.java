package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * One act, rule, section or form for reading. The id serves as act_pkey for acts and rule_pkey for
 * rules; nFile is the URL of its page; an act or rule carries its sections or forms.
 */
public class BareActModel {

    @JsonProperty("act_id")
    private String mActId;
    @JsonProperty("title")
    private String mTitle;
    @JsonProperty("file_name")
    private String mFileName;
    @JsonProperty("nFile")
    private String mNFile;
    /**
     * The same type nested, so an act's sections are themselves BareActModels. A missing
     * section_list leaves this as an empty list.
     */
    @JsonProperty("section_list")
    private List<BareActModel> mSectionList = new ArrayList<>();

    public String getActId() {
        return mActId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getFileName() {
        return mFileName;
    }

    public String getnFile() {
        return mNFile;
    }

    public List<BareActModel> getSectionList() {
        return mSectionList;
    }

    public void setSectionList(List<BareActModel> mSectionList) {
        this.mSectionList = mSectionList;
    }

    /**
     * The title is the text the lists show, filter and copy.
     */
    @Override
    public String toString() {
        // Null when no title was sent.
        return mTitle;
    }
}
