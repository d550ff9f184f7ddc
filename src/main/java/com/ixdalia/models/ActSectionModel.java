/*
 * Holds an act name with its section strings; toString returns only the name, so Swing lists that
 * render items by toString show the act.
 */
package com.ixdalia.models;

import java.util.ArrayList;
import java.util.List;

public class ActSectionModel {
    private String mActName;
    private List<String> mSectionList;

    public ActSectionModel() {
        // Starting empty rather than null lets sections be added at once; the setter can still
        // replace the list with null.
        mSectionList = new ArrayList<>();
    }

    public String getmActName() {
        return mActName;
    }

    public void setmActName(String mActName) {
        this.mActName = mActName;
    }

    public List<String> getmSectionList() {
        return mSectionList;
    }

    public void setmSectionList(List<String> mSectionList) {
        this.mSectionList = mSectionList;
    }

    @Override
    public String toString() {
        return mActName;
    }
}
