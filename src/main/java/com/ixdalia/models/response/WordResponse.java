/*
 * Holds one word read from the JSON key "Word", with a capital W, and prints as that word.
 */
package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class WordResponse {

    @JsonProperty("Word")
    private String mWord;

    public WordResponse() {
    }

    public WordResponse(String mWord) {
        this.mWord = mWord;
    }

    public String getWord() {
        return mWord;
    }

    public void setWord(String aWord) {
        this.mWord = aWord;
    }

    /**
     * Returns null when no word is set.
     */
    @Override
    public String toString() {
        return mWord;
    }
}
