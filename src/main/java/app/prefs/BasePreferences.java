/*
 * Wraps one SharedPreferences file, whose name each subclass supplies through getPrefName, behind
 * typed getters and putters. Reads go straight to the file, and the caller's second argument comes
 * back when the key is absent. Every write runs openEditor, its change, then commitEditor, and
 * these share the mEditor field. mBulkUpdate starts false and nothing in this class sets it, so
 * each write commits at once and leaves mEditor null again.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public abstract class BasePreferences {

    private SharedPreferences.Editor mEditor;
    private final SharedPreferences mPref;
    private boolean mBulkUpdate;

    public BasePreferences(Context context) {
        // getPrefName runs from this constructor before subclass fields are set, so an override
        // must not depend on them; mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences(getPrefName(), 0);
        mPref = sharedPreferences;
    }

    /**
     * commit() writes synchronously on the calling thread; clearing mEditor afterwards makes the
     * next write start a new editor.
     */
    private final void commitEditor() {
        if (!mBulkUpdate) {
            SharedPreferences.Editor editor = mEditor;
            if (editor != null) {
                editor.commit();
                mEditor = null;
            }
        }
    }

    /**
     * An open editor is reused rather than replaced, so pending changes on it are not lost.
     */
    private final void openEditor() {
        if (!mBulkUpdate && mEditor == null) {
            mEditor = mPref.edit();
        }
    }

    public final void clear() {
        openEditor();
        SharedPreferences.Editor editor = mEditor;
        editor.clear();
        commitEditor();
    }

    public final Map<String, ?> getAll() {
        Map<String, ?> all = mPref.getAll();
        return all;
    }

    public final boolean getBoolean(String key, boolean value) {
        return mPref.getBoolean(key, value);
    }

    public final int getInt(String key, int value) {
        return mPref.getInt(key, value);
    }

    public final long getLong(String key, long value) {
        return mPref.getLong(key, value);
    }

    protected abstract String getPrefName();

    public final String getString(String key, String value) {
        return mPref.getString(key, value);
    }

    public final void putInt(String key, int value) {
        openEditor();
        SharedPreferences.Editor editor = mEditor;
        editor.putInt(key, value);
        commitEditor();
    }

    public final void putLong(String key, long value) {
        openEditor();
        SharedPreferences.Editor editor = mEditor;
        editor.putLong(key, value);
        commitEditor();
    }

    public final void putString(String key, String value) {
        openEditor();
        SharedPreferences.Editor editor = mEditor;
        editor.putString(key, value);
        commitEditor();
    }

    public final void putBoolean(String key, boolean value) {
        openEditor();
        SharedPreferences.Editor editor = mEditor;
        editor.putBoolean(key, value);
        commitEditor();
    }

    /**
     * All keys go through one editor and one commit, so removing three keys writes the file once;
     * no keys still commits an empty editor.
     */
    public final void remove(String... keys) {
        openEditor();
        for (String key : keys) {
            SharedPreferences.Editor editor = mEditor;
            editor.remove(key);
        }
        commitEditor();
    }
}
