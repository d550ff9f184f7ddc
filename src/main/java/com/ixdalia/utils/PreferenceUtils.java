/*
 * Keeps one Preferences node under the user root behind a lazily created singleton. Each setter
 * writes its value and then flushes, so the value reaches the backing store before the call
 * returns. Each getter returns the given default when the key is absent.
 */
package com.ixdalia.utils;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * The user's settings and stored login, kept with java.util.prefs so they survive a restart.
 */
public class PreferenceUtils {

    private static PreferenceUtils ourInstance;

    /**
     * The path is taken from the user root, so each operating-system user has separate settings.
     */
    private final Preferences mPreferences = Preferences.userRoot().node("com/ixdalia");

    public static PreferenceUtils getInstance() {
        if (ourInstance == null) {
            ourInstance = new PreferenceUtils();
        }
        return ourInstance;
    }

    public String getString(String key, String defaultValue) {
        return mPreferences.get(key, defaultValue);
    }

    public void setString(String key, String value) {
        mPreferences.put(key, value);
        flush();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        mPreferences.putBoolean(key, value);
        flush();
    }

    public int getInteger(String key, int defaultValue) {
        return mPreferences.getInt(key, defaultValue);
    }

    public void setInteger(String key, int value) {
        mPreferences.putInt(key, value);
        flush();
    }

    /**
     * Removes every stored value, the login included.
     */
    public void clearAll() {
        try {
            mPreferences.clear();
        } catch (BackingStoreException e) {
            e.printStackTrace();
        }
        // The clear is flushed like any other write, so a restart does not find the removed values
        // again.
        flush();
    }

    private void flush() {
        // Store failures are only printed. Callers never see an error, and a failed write simply
        // does not persist.
        try {
            mPreferences.flush();
        } catch (BackingStoreException e) {
            e.printStackTrace();
        }
    }
}
