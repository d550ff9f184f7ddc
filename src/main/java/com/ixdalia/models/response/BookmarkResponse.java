/*
 * Holds a bookmark id and a message read from the JSON keys "bookmark_id" and "message", both kept
 * as strings; a missing key leaves null.
 */
package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BookmarkResponse {

    @JsonProperty("bookmark_id")
    private String bookmarkId;

    @JsonProperty("message")
    private String message;

    public String getBookmarkId() {
        return bookmarkId;
    }

    public void setBookmarkId(String bookmarkId) {
        this.bookmarkId = bookmarkId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
