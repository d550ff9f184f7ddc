/*
 * Request body carrying only a database name, written by Jackson under the key db.
 */
package com.ixdalia.models.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DateLimitRequest {
    @JsonProperty("db")
    private String mDbName;

    public String getDbName() {
        return mDbName;
    }

    public void setDbName(String dbName) {
        mDbName = dbName;
    }
}
