/*
 * Request body for mailing a judgement: a recipient email, the file's URL, the advocate, appellant
 * and respondent names, and the product database. Each is sent under the key in its annotation,
 * and every accessor is a plain read or write with no validation.
 */
package com.ixdalia.models.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class JudgementMailRequest {

    @JsonProperty("email")
    private String mEmail;
    /**
     * The URL is a string passed through unchecked.
     */
    @JsonProperty("file_url")
    private String mFileUrl;
    @JsonProperty("advocate_name")
    private String mAdvocateName;
    @JsonProperty("appellant_name")
    private String mAppellantName;
    @JsonProperty("respondent_name")
    private String mRespondentName;
    /**
     * Unlike the other request bodies, which key the database name as db, this one keys it
     * product_db_name.
     */
    @JsonProperty("product_db_name")
    private String mProductDBName;

    public String getProductDBName() {
        return mProductDBName;
    }

    public void setProductDBName(String productDBName) {
        mProductDBName = productDBName;
    }

    public String getAppellantName() {
        return mAppellantName;
    }

    public void setAppellantName(String appellantName) {
        mAppellantName = appellantName;
    }

    public String getRespondentName() {
        return mRespondentName;
    }

    public void setRespondentName(String respondentName) {
        mRespondentName = respondentName;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getFileUrl() {
        return mFileUrl;
    }

    public void setFileUrl(String fileUrl) {
        mFileUrl = fileUrl;
    }

    public String getAdvocateName() {
        return mAdvocateName;
    }

    public void setAdvocateName(String advocateName) {
        mAdvocateName = advocateName;
    }
}
