package com.ixdalia.application;

import com.ixdalia.models.request.JudgementRequest;
import com.ixdalia.models.response.JudgementModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to act as manager for judgements obtained from a search
 */
public class JudgementUtils {

    /**
     * singleton instance of the class
     */
    private static JudgementUtils judgementUtils;

    /**
     * List of the judgement obtained from the search query
     */
    private List<JudgementModel> judgementList = new ArrayList<>();

    /**
     * List of the file paths for the judgement
     */
    private List<String> mFileList = new ArrayList<>();

    /**
     * flag to denote if the current judgement list comes from a local search
     */
    private boolean mIsLocalSearch;

    /**
     * method to get the singleton instance of the class
     *
     * @return singleton instance of the class
     */
    public static JudgementUtils getInstance() {
        // Lazy creation without synchronization; meant for use from a single thread such as the
        // Swing event thread.
        if (judgementUtils == null) {
            judgementUtils = new JudgementUtils();
        }
        return judgementUtils;
    }

    /**
     * method to get the list of the file for the search results
     *
     * @return the list of the file for the search results
     */
    public List<String> getmFileList() {
        return mFileList;
    }

    /**
     * @param mFileList sets the list of the file for the search results
     */
    public void setmFileList(List<String> mFileList) {
        // The given list is kept by reference, not copied; passing null makes clearJudgements
        // throw NullPointerException.
        this.mFileList = mFileList;
    }

    /**
     * method to get the list of the judgement obtained from the search query
     *
     * @return the list of the judgement obtained from the search query
     */
    public List<JudgementModel> getJudgementList() {
        return judgementList;
    }

    /**
     * sets the judgement object for the judgement list to be set
     *
     * @param judgementList the judgement object for the judgement list
     */
    public void setJudgementList(List<JudgementModel> judgementList) {
        this.judgementList = judgementList;
    }

    /**
     * getter for the flag to denote if the current judgement list comes from a local search
     *
     * @return the flag to denote if the current judgement list comes from a local search
     */
    public boolean ismIsLocalSearch() {
        return mIsLocalSearch;
    }

    /**
     * method to set the flag to denote if the current judgement list comes from a local search
     *
     * @param mIsLocalSearch the flag to denote if the current judgement list comes from a local search
     */
    public void setmIsLocalSearch(boolean mIsLocalSearch) {
        this.mIsLocalSearch = mIsLocalSearch;
    }

    /**
     * method to get the list of the file name for the judgement list
     *
     * @return the list of the file name for the judgement list
     */
    public List<String> getFileNameList() {
        // Same list object as getmFileList, not a copy, so changes through either are shared.
        return getmFileList();
    }

    /**
     * remove all the judgements detail from the application
     */
    public void clearJudgements() {
        // Clears the shared request state too, so a later search does not start from the previous
        // query.
        JudgementRequest.setJudgementRequest(null);
        // The lists are cleared in place, so any caller holding the list from a getter sees it
        // emptied as well; a list handed to a setter is cleared too.
        judgementList.clear();
        mFileList.clear();
        mIsLocalSearch = false;
    }
}
