/*
 * Dagger factory that builds a fresh AppPreferences on every get(), using whatever Context the
 * injected provider returns at that moment. create only wraps a provider, and newInstance builds
 * one from a Context the caller already has.
 */
package app.prefs;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AppPreferencesFactory implements Factory<AppPreferences> {

    private final Provider<Context> contextProvider;

    public AppPreferencesFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static AppPreferencesFactory create(Provider<Context> provider) {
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
