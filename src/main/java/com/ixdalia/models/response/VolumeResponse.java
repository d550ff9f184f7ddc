/*
 * Holds one volume string from the "VOL" key.
 */
package com.ixdalia.models.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class VolumeResponse {

    @JsonProperty("VOL")
    private String mVolume;

    public String getmVolume() {
        return mVolume;
    }

    public void setmVolume(String mVolume) {
        this.mVolume = mVolume;
    }

    /**
     * Returns "Select Volume" when no volume is set, so an empty instance still shows a label.
     */
    @Override
    public String toString() {
        return (mVolume == null ? "Select Volume" : mVolume);
    }
}
