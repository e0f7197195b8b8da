/*
 * Preferences store over the SharedPreferences file app_pref, using the inherited typed helpers.
 */
package app.prefs;

import android.content.Context;

public final class AppPreferences extends BasePreferences {

    public AppPreferences(Context context) {
        super(context);
    }

    @Override
    protected String getPrefName() {
        return "app_pref";
    }
}
