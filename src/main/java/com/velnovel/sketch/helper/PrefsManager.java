/*
 * Process-wide holder of one SharedPreferences file that AppSettings reads and writes through.
 * Every getter and putter dereferences preferences, so any call made before init throws
 * NullPointerException.
 */
package com.velnovel.sketch.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the app's shared preferences; init must run (App does it) before any read or write.
 */
public class PrefsManager {

    private static final String PREFS_NAME = "sketch_prefs";
    private static final PrefsManager instance = new PrefsManager();

    private SharedPreferences preferences;

    public static PrefsManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Uses the application context so the stored preferences never hold on to an activity.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        preferences.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
