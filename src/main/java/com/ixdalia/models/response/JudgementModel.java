/*
 * Holds one judgement record as Jackson maps it from a JSON object: each private field is bound to
 * a JSON key through @JsonProperty, and nested objects such as appeal type, high court and verdict
 * are bound to their own model classes. Most string, list and date fields have two public accessor
 * pairs, one named plainly and one with an m prefix, and both pairs read and write the same field,
 * so a value set through either is seen through the other. No method checks or transforms a value;
 * the class only stores what is set or parsed.
 */
package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class JudgementModel {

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
     * The JSON key "ovr" fills this primitive int, so a response without the key leaves it at 0,
     * which cannot be told apart from an explicit 0.
     */
    @JsonProperty("ovr")
    private int overRuled;

    /**
     * Only this pair reads and writes the "ovr" value, and toString leaves it out.
     */
    public int getOverRuled() {
        return overRuled;
    }

    public void setOverRuled(int overRuled) {
        this.overRuled = overRuled;
    }

    /**
     * Jackson parses and writes this date with the pattern dd/MMM/yyyy, a two-digit day, a
     * three-letter month name and a four-digit year, so "05/Mar/2019" becomes 5 March 2019; a
     * string in another shape makes deserialization fail rather than leaving the field null.
     */
    @JsonProperty("judgement_date")
    @JsonFormat(pattern = "dd/MMM/yyyy")
    private Date mJudgementDate;


    /**
     * Starts as an empty list, so a response without "citations" still gives a non-null list; an
     * explicit null in the JSON or a null passed to either setter replaces it with null.
     */
    @JsonProperty("citations")
    private List<String> mCitations = new ArrayList<>();

    /**
     * The key is matched as "Judge" with a capital J, unlike the lower-case keys around it.
     */
    @JsonProperty("Judge")
    private String mJudgeName;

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

    @Override
    public String toString() {
        // Builds a debugging string from every field except overRuled; nested models appear
        // through their own toString, so a VerdictModel shows only its name, and a null nested
        // model prints as null.
        return "JudgementModel{" +
                "mAppellant='" + mAppellant + '\'' +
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

    public String getAppellant() {
        return mAppellant;
    }

    /**
     * Writes the same field as setmAppellant; the other plain-named accessors below likewise share
     * their fields with the m-prefixed ones.
     */
    public void setAppellant(String aAppellant) {
        this.mAppellant = aAppellant;
    }

    public String getRespondent() {
        return mRespondent;
    }

    public void setRespondent(String aRespondent) {
        this.mRespondent = aRespondent;
    }

    public String getFilename() {
        return mFilename;
    }

    public void setFilename(String aFilename) {
        this.mFilename = aFilename;
    }

    public String getFolderPath() {
        return mFolderPath;
    }

    public void setFolderPath(String aFolderPath) {
        this.mFolderPath = aFolderPath;
    }

    /**
     * Returns the Date object held in the field itself, so changing that object changes the
     * model's date too.
     */
    public Date getJudgementDate() {
        return mJudgementDate;
    }

    public void setJudgementDate(Date aJudgementDate) {
        this.mJudgementDate = aJudgementDate;
    }

    /**
     * Returns the list held by the model itself, not a copy, so adding to the result changes the
     * model's citations.
     */
    public List<String> getCitations() {
        return mCitations;
    }

    /**
     * Stores the given list reference as is and accepts null; setmCitations writes the same field.
     */
    public void setCitations(List<String> aCitations) {
        this.mCitations = aCitations;
    }

    public String getJudgeName() {
        return mJudgeName;
    }

    public void setJudgeName(String aJudgeName) {
        this.mJudgeName = aJudgeName;
    }

    public String getFullViewPath() {
        return mFullViewPath;
    }

    public void setFullViewPath(String aFullViewPath) {
        this.mFullViewPath = aFullViewPath;
    }

    public String getSummaryViewPath() {
        return mSummaryViewPath;
    }

    public void setSummaryViewPath(String aSummaryViewPath) {
        this.mSummaryViewPath = aSummaryViewPath;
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
