package app.prefs;

import android.content.Context;

import bd.a_2;

import cc.c_2;

/**
 * Builds a new AppPreferences on each get(), reading the Context from the provider every time.
 */
public final class AppPreferencesFactory implements c_2<AppPreferences> {

    private final a_2<Context> contextProvider;

    public AppPreferencesFactory(a_2<Context> provider) {
        this.contextProvider = provider;
    }

    /**
     * Only wraps the provider; no preferences file is opened until get() is called.
     */
    public static AppPreferencesFactory create(a_2<Context> provider) {
        return new AppPreferencesFactory(provider);
    }

    public static AppPreferences newInstance(Context context) {
        return new AppPreferences(context);
    }

    @Override
    public AppPreferences get() {
        return newInstance(contextProvider.get());
    }
}
