/*
 * Wraps an editor so that putString calls chain and one apply saves them.
 */
package prefs;

import android.content.SharedPreferences;

/**
 * Writes through to a SharedPreferences editor.
 */
public final class PrefsEditor {

    public final SharedPreferences.Editor editor;

    public PrefsEditor(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    /**
     * Returns this, so several puts can chain before a single apply.
     */
    public PrefsEditor putString(String key, String value) {
        editor.putString(key, value);
        return this;
    }

    /**
     * apply writes to disk in the background and updates memory at once.
     */
    public void apply() {
        editor.apply();
    }
}
