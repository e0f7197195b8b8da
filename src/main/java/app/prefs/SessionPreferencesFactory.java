package app.prefs;

import android.content.Context;

import bd.a_2;

import cc.c_2;

/**
 * Builds a new SessionPreferences on each get(), reading the Context from the provider every time.
 */
public final class SessionPreferencesFactory implements c_2<SessionPreferences> {

    private final a_2<Context> contextProvider;

    public SessionPreferencesFactory(a_2<Context> provider) {
        this.contextProvider = provider;
    }

    /**
     * Only wraps the provider; no preferences file is opened until get() is called.
     */
    public static SessionPreferencesFactory create(a_2<Context> provider) {
        return new SessionPreferencesFactory(provider);
    }

    public static SessionPreferences newInstance(Context context) {
        return new SessionPreferences(context);
    }

    @Override
    public SessionPreferences get() {
        return newInstance(contextProvider.get());
    }
}
