/*
 * Dagger factory that builds a fresh SessionPreferences on every get(), using whatever Context the
 * injected provider returns at that moment. create only wraps a provider, and newInstance builds
 * one from a Context the caller already has.
 */
package app.prefs;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SessionPreferencesFactory implements Factory<SessionPreferences> {

    private final Provider<Context> contextProvider;

    public SessionPreferencesFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static SessionPreferencesFactory create(Provider<Context> provider) {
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
