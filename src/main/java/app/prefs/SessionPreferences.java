/*
 * Preferences store over the SharedPreferences file session_pref, using the inherited typed
 * helpers.
 */
package app.prefs;

import android.content.Context;

public final class SessionPreferences extends BasePreferences {

    public SessionPreferences(Context context) {
        super(context);
    }

    @Override
    protected String getPrefName() {
        return "session_pref";
    }
}
