package app.prefs;

import android.content.Context;

import bd.a_2;

import cc.c_2;

/**
 * Builds a new ProjectPreferences on each get(), reading the Context from the provider every time.
 */
public final class ProjectPreferencesFactory implements c_2<ProjectPreferences> {

    private final a_2<Context> contextProvider;

    public ProjectPreferencesFactory(a_2<Context> provider) {
        this.contextProvider = provider;
    }

    /**
     * Only wraps the provider; no preferences file is opened until get() is called.
     */
    public static ProjectPreferencesFactory create(a_2<Context> provider) {
        return new ProjectPreferencesFactory(provider);
    }

    public static ProjectPreferences newInstance(Context context) {
        return new ProjectPreferences(context);
    }

    @Override
    public ProjectPreferences get() {
        return newInstance(contextProvider.get());
    }
}
