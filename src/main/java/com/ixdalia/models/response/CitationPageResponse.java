/*
 * Holds one entry of a citation page read from JSON: a page number under "pno", an int under
 * "ovr", the parties, file and folder, act name, judgement date, citation list, judge, two view
 * paths and seven nested id-and-name models. The fields and keys match BookmarkModel, except that
 * "pno" takes the place of "bookmark_id". Here each field has a single m-prefixed accessor pair,
 * plus the unprefixed pair for overRuled. There is no toString, so printing an entry gives
 * Object's default text.
 */
package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CitationPageResponse {

    /**
     * Because this is an int, a missing "pno" reads as 0; no range is checked.
     */
    @JsonProperty("pno")
    private int mPageNo;

    /**
     * Read from "ovr" as a plain int, and 0 when the key is absent.
     */
    @JsonProperty("ovr")
    private int overRuled;

    public int getOverRuled() {
        return overRuled;
    }

    public void setOverRuled(int overRuled) {
        this.overRuled = overRuled;
    }

    @JsonProperty("appellant")
    private String mAppellant;

    @JsonProperty("respondent")
    private String mRespondent;

    @JsonProperty("file_name")
    private String mFilename;

    @JsonProperty("folder_path")
    private String mFolderPath;

    @JsonProperty("act_name")
    private String mActName;

    /**
     * Uses the same "dd/MMM/yyyy" format as BookmarkModel, for example "05/Mar/2019". No zone is
     * set here, so Jackson's default applies (UTC unless the mapper changes it), and text in
     * another shape fails deserialization.
     */
    @JsonProperty("judgement_date")
    @JsonFormat(pattern = "dd/MMM/yyyy")
    private Date mJudgementDate;

    /**
     * Starts empty, so a missing "citations" key gives an empty list; an explicit JSON null
     * replaces it with null.
     */
    @JsonProperty("citations")
    private List<String> mCitations = new ArrayList<>();

    /**
     * Capital-J "Judge" must match exactly, since Jackson compares keys case-sensitively by
     * default.
     */
    @JsonProperty("Judge")
    private String mJudgeName;

    /**
     * Each nested field from here to "verdict" expects an object with "ID" and "NAME"; absent keys
     * leave the field null.
     */
    @JsonProperty("appeal_type")
    private AppealTypeModel mAppealType;

    @JsonProperty("appeal_no")
    private AppealNumberModel mAppealNumber;

    @JsonProperty("appeal_year")
    private AppealYearModel mAppealYear;

    @JsonProperty("case_referred")
    private CaseReferModel mCaseReferred;

    @JsonProperty("highcourt")
    private HighCourtModel mHighcourt;

    @JsonProperty("division_bench")
    private DivisionModel mDivision;

    @JsonProperty("verdict")
    private VerdictModel mVerdict;

    @JsonProperty("full_view_path")
    private String mFullViewPath;

    @JsonProperty("summary_view_path")
    private String mSummaryViewPath;

    public int getmPageNo() {
        return mPageNo;
    }

    public void setmPageNo(int mPageNo) {
        this.mPageNo = mPageNo;
    }

    public String getmAppellant() {
        return mAppellant;
    }

    public void setmAppellant(String mAppellant) {
        this.mAppellant = mAppellant;
    }

    public String getmRespondent() {
        return mRespondent;
    }

    public void setmRespondent(String mRespondent) {
        this.mRespondent = mRespondent;
    }

    public String getmFilename() {
        return mFilename;
    }

    public void setmFilename(String mFilename) {
        this.mFilename = mFilename;
    }

    public String getmFolderPath() {
        return mFolderPath;
    }

    public void setmFolderPath(String mFolderPath) {
        this.mFolderPath = mFolderPath;
    }

    public String getmActName() {
        return mActName;
    }

    public void setmActName(String mActName) {
        this.mActName = mActName;
    }

    /**
     * Returns the stored Date object, so changing it changes this model too.
     */
    public Date getmJudgementDate() {
        return mJudgementDate;
    }

    public void setmJudgementDate(Date mJudgementDate) {
        this.mJudgementDate = mJudgementDate;
    }

    /**
     * Returns the live list, not a copy, so a caller's edits show up here.
     */
    public List<String> getmCitations() {
        return mCitations;
    }

    /**
     * Keeps the given list by reference, sharing it with the caller.
     */
    public void setmCitations(List<String> mCitations) {
        this.mCitations = mCitations;
    }

    public String getmJudgeName() {
        return mJudgeName;
    }

    public void setmJudgeName(String mJudgeName) {
        this.mJudgeName = mJudgeName;
    }

    public AppealTypeModel getmAppealType() {
        return mAppealType;
    }

    public void setmAppealType(AppealTypeModel mAppealType) {
        this.mAppealType = mAppealType;
    }

    public AppealNumberModel getmAppealNumber() {
        return mAppealNumber;
    }

    public void setmAppealNumber(AppealNumberModel mAppealNumber) {
        this.mAppealNumber = mAppealNumber;
    }

    public AppealYearModel getmAppealYear() {
        return mAppealYear;
    }

    public void setmAppealYear(AppealYearModel mAppealYear) {
        this.mAppealYear = mAppealYear;
    }

    public CaseReferModel getmCaseReferred() {
        return mCaseReferred;
    }

    public void setmCaseReferred(CaseReferModel mCaseReferred) {
        this.mCaseReferred = mCaseReferred;
    }

    public HighCourtModel getmHighcourt() {
        return mHighcourt;
    }

    public void setmHighcourt(HighCourtModel mHighcourt) {
        this.mHighcourt = mHighcourt;
    }

    public DivisionModel getmDivision() {
        return mDivision;
    }

    public void setmDivision(DivisionModel mDivision) {
        this.mDivision = mDivision;
    }

    public VerdictModel getmVerdict() {
        return mVerdict;
    }

    public void setmVerdict(VerdictModel mVerdict) {
        this.mVerdict = mVerdict;
    }

    public String getmFullViewPath() {
        return mFullViewPath;
    }

    public void setmFullViewPath(String mFullViewPath) {
        this.mFullViewPath = mFullViewPath;
    }

    public String getmSummaryViewPath() {
        return mSummaryViewPath;
    }

    public void setmSummaryViewPath(String mSummaryViewPath) {
        this.mSummaryViewPath = mSummaryViewPath;
    }
}
