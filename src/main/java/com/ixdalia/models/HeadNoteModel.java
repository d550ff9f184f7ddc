/*
 * Holds one judgement record that Jackson reads from JSON, each field filled from the key named in
 * its @JsonProperty. Plain strings give the parties, judge, act, topic and file locations, while
 * the appeal, referral, court, bench and verdict details arrive as nested objects of their own
 * model types. Apart from the fixed date pattern and the empty default citation list, every
 * accessor is a plain read or write of its field with no checks or conversion.
 */
package com.ixdalia.models;

import com.ixdalia.models.response.AppealNumberModel;
import com.ixdalia.models.response.AppealTypeModel;
import com.ixdalia.models.response.AppealYearModel;
import com.ixdalia.models.response.CaseReferModel;
import com.ixdalia.models.response.DivisionModel;
import com.ixdalia.models.response.HighCourtModel;
import com.ixdalia.models.response.VerdictModel;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HeadNoteModel {
    /**
     * A missing key leaves null, as it does for every reference-typed field in this class.
     */
    @JsonProperty("headnote_topic")
    private String headnoteTopic;
    /**
     * Read from the short key IP rather than a snake_case name like its neighbours, so this
     * annotation alone links the JSON key to the Java name.
     */
    @JsonProperty("IP")
    private String importantPara;
    @JsonProperty("appellant")
    private String mAppellant;
    @JsonProperty("respondent")
    private String mRespondent;
    /**
     * The file name and the folder path arrive as two separate strings; nothing here joins them or
     * checks that the file exists.
     */
    @JsonProperty("file_name")
    private String mFilename;
    @JsonProperty("folder_path")
    private String mFolderPath;
    @JsonProperty("act_name")
    private String mActName;
    /**
     * Parsed with the pattern dd/MMM/yyyy: a two-digit day, the month as an abbreviated name, and
     * a four-digit year, separated by slashes. Because the month is text, which names are accepted
     * depends on the locale Jackson parses with.
     */
    @JsonProperty("judgement_date")
    @JsonFormat(pattern = "dd/MMM/yyyy")
    private Date mJudgementDate;
    /**
     * An explicit null for citations in the JSON replaces the empty list from the constructor with
     * null, so readers still need a null check.
     */
    @JsonProperty("citations")
    private List<String> mCitations;
    /**
     * The key is the capitalised Judge; Jackson matches keys case-sensitively by default, so a
     * lowercase judge key leaves this field null.
     */
    @JsonProperty("Judge")
    private String mJudgeName;
    /**
     * The appeal type, number and year, the referred case, the high court, the bench and the
     * verdict are each read from a nested JSON value into their own model type, whose shape that
     * type defines.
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
     * Read from ovr as a primitive int; when the key is absent the field stays 0, so a stored 0
     * cannot be told apart from a missing value.
     */
    @JsonProperty("ovr")
    private int overRuled;
    /**
     * The full-view path and the summary-view path are stored separately and copied as given.
     */
    @JsonProperty("full_view_path")
    private String mFullViewPath;
    @JsonProperty("summary_view_path")
    private String mSummaryViewPath;

    /**
     * Jackson builds instances through this no-argument constructor and then fills the fields, so
     * citations start as an empty list when the JSON has no citations key.
     */
    public HeadNoteModel() {
        mCitations = new ArrayList<>();
    }

    public String getHeadnoteTopic() {
        return headnoteTopic;
    }

    public void setHeadnoteTopic(String headnoteTopic) {
        this.headnoteTopic = headnoteTopic;
    }

    public String getImportantPara() {
        return importantPara;
    }

    public void setImportantPara(String importantPara) {
        this.importantPara = importantPara;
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

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * model.
     */
    public List<String> getmCitations() {
        return mCitations;
    }

    /**
     * Keeps a reference to the given list, so later changes to that list show through this model.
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

    public int getOverRuled() {
        return overRuled;
    }

    public void setOverRuled(int overRuled) {
        this.overRuled = overRuled;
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
