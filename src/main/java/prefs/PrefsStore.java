/*
 * Holds the preferences and hands out a new PrefsEditor on each edit call.
 */
package prefs;

import android.content.SharedPreferences;

/**
 * The app's SharedPreferences.
 */
public final class PrefsStore {

    public final SharedPreferences preferences;

    public PrefsStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Each call starts a separate editor, and nothing is saved until its apply.
     */
    public PrefsEditor edit() {
        return new PrefsEditor(preferences.edit());
    }
}
