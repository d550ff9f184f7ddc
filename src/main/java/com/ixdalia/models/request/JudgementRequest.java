/*
 * Holds a set of criteria lists, together with a database name, a type string and a latest flag,
 * and maps each field to a JSON key through Jackson annotations. Callers usually reach one shared
 * instance through getInstance, which creates it lazily and replaces it with an empty one on every
 * call while the is_auto_clear preference is on. Every list starts empty, so callers fill it
 * through the getters or replace it through the setters. getFormattedString reads those lists to
 * build one readable line that names each non-empty criterion.
 */
package com.ixdalia.models.request;

import com.ixdalia.application.IXDALIAApplication;
import com.ixdalia.models.response.AppealNumberModel;
import com.ixdalia.models.response.AppealTypeModel;
import com.ixdalia.models.response.AppealYearModel;
import com.ixdalia.models.response.CaseReferModel;
import com.ixdalia.models.response.DivisionModel;
import com.ixdalia.models.response.HighCourtModel;
import com.ixdalia.models.response.PersonalNoteModel;
import com.ixdalia.models.response.VerdictModel;
import com.ixdalia.utils.PreferenceUtils;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class JudgementRequest {

    /**
     * Shared instance used by the static accessors. It stays null until getInstance or
     * setJudgementRequest assigns it.
     */
    private static JudgementRequest judgementRequest;

    /**
     * Creates the shared instance on the first call. While the is_auto_clear preference is true,
     * each call builds a new instance anyway, so criteria set on an earlier result are dropped.
     * Callers holding an older reference keep editing an object that is no longer shared.
     */
    public static JudgementRequest getInstance() {
        if (judgementRequest == null) {
            judgementRequest = new JudgementRequest();
        }
        if (PreferenceUtils.getInstance().getBoolean("is_auto_clear",false)) {
            judgementRequest = new JudgementRequest();
        }
        return judgementRequest;
    }

    /**
     * Unlike getInstance, returns the stored instance without creating or clearing it, so it
     * returns null before the first getInstance or setJudgementRequest call.
     */
    public static JudgementRequest getJudgementRequest() {
        return judgementRequest;
    }

    /**
     * Replaces the shared instance outright. The next getInstance call returns this object unless
     * auto-clear is on, in which case that call replaces it again.
     */
    public static void setJudgementRequest(JudgementRequest judgementRequest) {
        JudgementRequest.judgementRequest = judgementRequest;
    }

    /**
     * Copies the product database name from the application's current user product model at
     * construction time. A later product change does not reach an existing instance unless
     * setmDatabaseName is called.
     */
    public JudgementRequest() {
        mDatabaseName = IXDALIAApplication.getInstance().getUserProductModel().getmProductDBName();
    }

    /**
     * Filled by the constructor rather than by an initializer, so every instance starts with the
     * current product's database name.
     */
    @JsonProperty("db")
    private String mDatabaseName;
    /**
     * Each list field starts as an empty ArrayList, so the size checks in getFormattedString need
     * no null guard unless a setter has passed null.
     */
    @JsonProperty("topics")
    private List<String> topicList=new ArrayList<>();

    @JsonProperty("fulltexts")
    private List<String> fulltextList=new ArrayList<>();

    @JsonProperty("judges")
    private List<String> judgeList=new ArrayList<>();

    @JsonProperty("appellants")
    private List<String> appellantList=new ArrayList<>();

    @JsonProperty("respondents")
    private List<String> respondentList=new ArrayList<>();

    @JsonProperty("advocates")
    private List<String> advocateList=new ArrayList<>();

    @JsonProperty("appealtypes")
    private List<AppealTypeModel> appealtypesList=new ArrayList<>();

    @JsonProperty("appealyears")
    private List<AppealYearModel> appealyearsList=new ArrayList<>();

    @JsonProperty("appealnumbers")
    private List<AppealNumberModel> appealnumbersList=new ArrayList<>();

    @JsonProperty("personalnotes")
    private List<PersonalNoteModel> personalNoteList=new ArrayList<>();

    @JsonProperty("casereffered")
    private List<CaseReferModel> caserefferedList=new ArrayList<>();
    @JsonProperty("highcourts")
    private List<HighCourtModel> highcourtsList=new ArrayList<>();


    /**
     * A second high court list with its own JSON key. getFormattedString labels it with the same
     * HighCourts prefix as highcourtsList.
     */
    @JsonProperty("adv_highcourts")
    private List<HighCourtModel> advHighcourtList=new ArrayList<>();

    @JsonProperty("divisions")
    private List<DivisionModel> divisionsList=new ArrayList<>();
    @JsonProperty("verdicts")
    private List<VerdictModel> verdictsList=new ArrayList<>();
    /**
     * Each entry can carry up to two act and section pairs. Only entries with non-null parts
     * contribute text to the summary.
     */
    @JsonProperty("statutes")
    private List<JudgementStatutesRequest> mStatutesList = new ArrayList<>();

    @JsonProperty("dates")
    private List<DateRequest> mDateList = new ArrayList<>();

    @JsonProperty("file_names")
    private List<String> mFileNameList = new ArrayList<>();

    /**
     * type, isLatest, mDateList and mFileNameList are mapped to JSON but never read by
     * getFormattedString.
     */
    @JsonProperty("type")
    private String type;

    @JsonProperty("latest")
    private boolean isLatest;

    /**
     * Appends one labelled section for each non-empty list, in a fixed order, with no separator
     * between sections. For example, topics [a, b] and judges [x] give "Topics: a,bJudges: x". If
     * every list is empty, the result is an empty string.
     */
    public String getFormattedString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (topicList.size() > 0) {
            stringBuilder.append("Topics: " + String.join(",", topicList));
        }
        if (fulltextList.size() > 0) {
            stringBuilder.append("Full Text: " + String.join(",", fulltextList));
        }
        // Wraps all statutes in a single pair of brackets and runs them together with no
        // separator. Each part is skipped only when it is null, so an empty string still adds its
        // label. For example, act1 "A", sec1 "5" and null act2 and sec2 give "[ACT 1:A SECTION:
        // 5]".
        if (mStatutesList.size() > 0) {
            stringBuilder.append("[");
            for (JudgementStatutesRequest mStatute : mStatutesList) {
                if (mStatute.getmAct1() != null) {
                    stringBuilder.append("ACT 1:" + mStatute.getmAct1());
                }
                if (mStatute.getmSection1() != null) {
                    stringBuilder.append(" SECTION: " + mStatute.getmSection1());
                }
                if (mStatute.getmAct2() != null) {
                    stringBuilder.append("ACT 2:" + mStatute.getmAct2());
                }
                if (mStatute.getmSection2() != null) {
                    stringBuilder.append(" SECTION: " + mStatute.getmSection2());
                }
            }
            stringBuilder.append("]");
        }
        if (judgeList.size() > 0) {
            stringBuilder.append("Judges: " + String.join(",", judgeList));
        }
        if (appellantList.size() > 0) {
            stringBuilder.append("Appellants: " + String.join(",", appellantList));
        }
        if (respondentList.size() > 0) {
            stringBuilder.append("Respondents: " + String.join(",", respondentList));
        }
        if (advocateList.size() > 0) {
            stringBuilder.append("Advocates: " + String.join(",", advocateList));
        }
        if (highcourtsList.size() > 0) {
            // Model lists are shown by one getter per element, joined with commas. A null name
            // still shows up as "null" because StringJoiner writes null that way.
            stringBuilder.append("HighCourts: " + highcourtsList.stream().map(HighCourtModel::getmHighCourtName).collect(Collectors.joining(",")));
        }
        if (advHighcourtList.size() > 0) {
            // Uses the same label as highcourtsList, so when both lists are filled, the summary
            // shows two HighCourts sections.
            stringBuilder.append("HighCourts: " + advHighcourtList.stream().map(HighCourtModel::getmHighCourtName).collect(Collectors.joining(",")));
        }
        if (appealtypesList.size() > 0) {
            stringBuilder.append("Appeal Types: " + appealtypesList.stream().map(AppealTypeModel::getmAppealTypeName).collect(Collectors.joining(",")));
        }
        if (appealnumbersList.size() > 0) {
            stringBuilder.append("Appeal Numbers: " + appealnumbersList.stream().map(AppealNumberModel::getmAppealNumber).collect(Collectors.joining(",")));
        }
        if (appealyearsList.size() > 0) {
            stringBuilder.append("Appeal Years: " + appealyearsList.stream().map(AppealYearModel::getmAppealYear).collect(Collectors.joining(",")));
        }
        if (caserefferedList.size() > 0) {
            stringBuilder.append("Cases Reffered: " + caserefferedList.stream().map(CaseReferModel::getmCaseReferName).collect(Collectors.joining(",")));
        }
        if (divisionsList.size() > 0) {
            stringBuilder.append("Divisions: " + divisionsList.stream().map(DivisionModel::getmDivisionName).collect(Collectors.joining(",")));
        }
        if (verdictsList.size() > 0) {
            stringBuilder.append("Verdicts: " + verdictsList.stream().map(VerdictModel::getmVerdictName).collect(Collectors.joining(",")));
        }
        if (personalNoteList.size() > 0) {
            stringBuilder.append("Personal Note: " + personalNoteList.stream().map(PersonalNoteModel::getmNoteTitle).collect(Collectors.joining(",")));
        }
        return stringBuilder.toString();
    }

    /**
     * The getters return the stored list itself, not a copy, so adding to the result changes this
     * request. The setters likewise keep the caller's list by reference.
     */
    public List<HighCourtModel> getAdvHighcourtList() {
        return advHighcourtList;
    }

    public void setAdvHighcourtList(List<HighCourtModel> advHighcourtList) {
        this.advHighcourtList = advHighcourtList;
    }

    public List<PersonalNoteModel> getPersonalNoteList() {
        return personalNoteList;
    }

    public void setPersonalNoteList(List<PersonalNoteModel> personalNoteList) {
        this.personalNoteList = personalNoteList;
    }

    public String getmDatabaseName() {
        return mDatabaseName;
    }

    public void setmDatabaseName(String mDatabaseName) {
        this.mDatabaseName = mDatabaseName;
    }

    public boolean isLatest() {
        return isLatest;
    }

    public void setLatest(boolean latest) {
        isLatest = latest;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<String> topicList) {
        this.topicList = topicList;
    }

    public List<String> getFulltextList() {
        return fulltextList;
    }

    public void setFulltextList(List<String> fulltextList) {
        this.fulltextList = fulltextList;
    }

    public List<String> getJudgeList() {
        return judgeList;
    }

    public void setJudgeList(List<String> judgeList) {
        this.judgeList = judgeList;
    }

    public List<String> getAppellantList() {
        return appellantList;
    }

    public void setAppellantList(List<String> appellantList) {
        this.appellantList = appellantList;
    }

    public List<String> getRespondentList() {
        return respondentList;
    }

    public void setRespondentList(List<String> respondentList) {
        this.respondentList = respondentList;
    }

    public List<String> getAdvocateList() {
        return advocateList;
    }

    public void setAdvocateList(List<String> advocateList) {
        this.advocateList = advocateList;
    }

    public List<AppealTypeModel> getAppealtypesList() {
        return appealtypesList;
    }

    public void setAppealtypesList(List<AppealTypeModel> appealtypesList) {
        this.appealtypesList = appealtypesList;
    }

    public List<AppealYearModel> getAppealyearsList() {
        return appealyearsList;
    }

    public void setAppealyearsList(List<AppealYearModel> appealyearsList) {
        this.appealyearsList = appealyearsList;
    }

    public List<AppealNumberModel> getAppealnumbersList() {
        return appealnumbersList;
    }

    public void setAppealnumbersList(List<AppealNumberModel> appealnumbersList) {
        this.appealnumbersList = appealnumbersList;
    }

    public List<CaseReferModel> getCaserefferedList() {
        return caserefferedList;
    }

    public void setCaserefferedList(List<CaseReferModel> caserefferedList) {
        this.caserefferedList = caserefferedList;
    }

    public List<HighCourtModel> getHighcourtsList() {
        return highcourtsList;
    }

    public void setHighcourtsList(List<HighCourtModel> highcourtsList) {
        this.highcourtsList = highcourtsList;
    }

    public List<DivisionModel> getDivisionsList() {
        return divisionsList;
    }

    public void setDivisionsList(List<DivisionModel> divisionsList) {
        this.divisionsList = divisionsList;
    }

    public List<VerdictModel> getVerdictsList() {
        return verdictsList;
    }

    public void setVerdictsList(List<VerdictModel> verdictsList) {
        this.verdictsList = verdictsList;
    }

    public List<JudgementStatutesRequest> getmStatutesList() {
        return mStatutesList;
    }

    public void setmStatutesList(List<JudgementStatutesRequest> mStatutesList) {
        this.mStatutesList = mStatutesList;
    }

    public List<DateRequest> getmDateList() {
        return mDateList;
    }

    public void setmDateList(List<DateRequest> mDateList) {
        this.mDateList = mDateList;
    }
    public List<String> getmFileNameList() {
        return mFileNameList;
    }

    public void setmFileNameList(List<String> mFileNameList) {
        this.mFileNameList = mFileNameList;
    }
}
