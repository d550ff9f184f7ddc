/*
 * Holds one appeal type read from JSON, with an int id under "ID" and a name under "NAME".
 */
package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AppealTypeModel {
    @JsonProperty("ID")
    private int mAppealTypeId;
    @JsonProperty("NAME")
    private String mAppealTypeName;

    public int getmAppealTypeId() {
        return mAppealTypeId;
    }

    public void setmAppealTypeId(int mAppealTypeId) {
        this.mAppealTypeId = mAppealTypeId;
    }

    public String getmAppealTypeName() {
        return mAppealTypeName;
    }

    public void setmAppealTypeName(String mAppealTypeName) {
        this.mAppealTypeName = mAppealTypeName;
    }

    /**
     * Returns only the name, or null if none was set, so text built from this model shows the
     * name, not the id.
     */
    @Override
    public String toString() {
        return mAppealTypeName;
    }
}
