/*
 * Holds one bookmark read from JSON: its bookmark id, the parties, file name and folder, act name,
 * an int under "ovr", a judgement date, a citation list, the judge, two view paths, and seven
 * nested id-and-name models for appeal type, number and year, case referred, high court, division
 * bench and verdict. Each nested model prints as its name, so toString gives a readable one-line
 * summary. Nine fields have two accessor pairs, one with the m prefix and one without, and both
 * pairs read and write the same field.
 */
package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BookmarkModel {

    /**
     * The bookmark id is text, unlike the int ids inside the nested models.
     */
    @JsonProperty("bookmark_id")
    private String bookmarkId;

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
     * Read from "ovr" as a plain int, so a missing key leaves 0; toString does not include this
     * field.
     */
    @JsonProperty("ovr")
    private int overRuled;

    public int getOverRuled() {
        return overRuled;
    }

    public void setOverRuled(int overRuled) {
        this.overRuled = overRuled;
    }

    /**
     * Parses text such as "05/Mar/2019", with the month as a three-letter name. No time zone is
     * given here, so Jackson's default applies (UTC unless the mapper sets another), and the
     * result is midnight in that zone. Text in any other shape makes deserialization fail.
     */
    @JsonProperty("judgement_date")
    @JsonFormat(pattern = "dd/MMM/yyyy")
    private Date mJudgementDate;

    /**
     * Starts empty, so a response without "citations" leaves an empty list rather than null; an
     * explicit null in the JSON, or setCitations(null), still makes it null.
     */
    @JsonProperty("citations")
    private List<String> mCitations = new ArrayList<>();

    /**
     * The key is "Judge" with a capital J, unlike the lower-case keys around it, and it must match
     * exactly.
     */
    @JsonProperty("Judge")
    private String mJudgeName;

    /**
     * Each of the seven nested fields from here to "verdict" expects a JSON object with "ID" and
     * "NAME" keys; a missing key leaves the field null.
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

    /**
     * Both view paths are plain strings, stored as sent with no checking.
     */
    @JsonProperty("full_view_path")
    private String mFullViewPath;

    @JsonProperty("summary_view_path")
    private String mSummaryViewPath;

    public String getBookmarkId() {
        return bookmarkId;
    }

    public void setBookmarkId(String bookmarkId) {
        this.bookmarkId = bookmarkId;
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

    /**
     * Builds a one-line dump of every field except overRuled. Nested models contribute only their
     * names through their own toString, so a null name or a null field prints as "null". The date
     * uses Date.toString, so it appears in the JVM's default time zone.
     */
    @Override
    public String toString() {
        return "BookmarkModel{" +
                "bookmarkId='" + bookmarkId + '\'' +
                ", mAppellant='" + mAppellant + '\'' +
                ", mRespondent='" + mRespondent + '\'' +
                ", mFilename='" + mFilename + '\'' +
                ", mFolderPath='" + mFolderPath + '\'' +
                ", mActName='" + mActName + '\'' +
                ", mJudgementDate=" + mJudgementDate +
                ", mCitations=" + mCitations +
                ", mJudgeName='" + mJudgeName + '\'' +
                ", mAppealType=" + mAppealType +
                ", mAppealNumber=" + mAppealNumber +
                ", mAppealYear=" + mAppealYear +
                ", mCaseReferred=" + mCaseReferred +
                ", mHighcourt=" + mHighcourt +
                ", mDivision=" + mDivision +
                ", mVerdict=" + mVerdict +
                ", mFullViewPath='" + mFullViewPath + '\'' +
                ", mSummaryViewPath='" + mSummaryViewPath + '\'' +
                '}';
    }

    /**
     * This unprefixed accessor set and the m-prefixed one below act on the same fields, so a value
     * written through either pair is read back through both.
     */
    public String getAppellant() {
        return mAppellant;
    }

    public void setAppellant(String aAppellant) {
        mAppellant = aAppellant;
    }

    public String getRespondent() {
        return mRespondent;
    }

    public void setRespondent(String aRespondent) {
        mRespondent = aRespondent;
    }

    public String getFilename() {
        return mFilename;
    }

    public void setFilename(String aFilename) {
        mFilename = aFilename;
    }

    public String getFolderPath() {
        return mFolderPath;
    }

    public void setFolderPath(String aFolderPath) {
        mFolderPath = aFolderPath;
    }

    public Date getJudgementDate() {
        return mJudgementDate;
    }

    /**
     * The Date is stored by reference, so changing it afterwards changes this model.
     */
    public void setJudgementDate(Date aJudgementDate) {
        mJudgementDate = aJudgementDate;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes alter this model.
     */
    public List<String> getCitations() {
        return mCitations;
    }

    /**
     * Replaces the list reference; the passed list is kept and shared with the caller.
     */
    public void setCitations(List<String> aCitations) {
        mCitations = aCitations;
    }

    public String getJudgeName() {
        return mJudgeName;
    }

    public void setJudgeName(String aJudgeName) {
        mJudgeName = aJudgeName;
    }

    public String getFullViewPath() {
        return mFullViewPath;
    }

    public void setFullViewPath(String aFillViewPath) {
        mFullViewPath = aFillViewPath;
    }

    public String getSummaryViewPath() {
        return mSummaryViewPath;
    }

    public void setSummaryViewPath(String aSummaryViewPath) {
        mSummaryViewPath = aSummaryViewPath;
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

    /**
     * mActName has only this m-prefixed accessor pair.
     */
    public String getmActName() {
        return mActName;
    }

    public void setmActName(String mActName) {
        this.mActName = mActName;
    }

    public Date getmJudgementDate() {
        return mJudgementDate;
    }

    public void setmJudgementDate(Date mJudgementDate) {
        this.mJudgementDate = mJudgementDate;
    }

    public List<String> getmCitations() {
        return mCitations;
    }

    public void setmCitations(List<String> mCitations) {
        this.mCitations = mCitations;
    }

    public String getmJudgeName() {
        return mJudgeName;
    }

    public void setmJudgeName(String mJudgeName) {
        this.mJudgeName = mJudgeName;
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
