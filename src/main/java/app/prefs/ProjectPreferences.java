/*
 * Preferences store over the SharedPreferences file project_pref, using the inherited typed
 * helpers.
 */
package app.prefs;

import android.content.Context;

public final class ProjectPreferences extends BasePreferences {

    public ProjectPreferences(Context context) {
        super(context);
    }

    @Override
    protected String getPrefName() {
        return "project_pref";
    }
}
