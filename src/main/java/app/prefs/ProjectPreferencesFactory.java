/*
 * Dagger factory that builds a fresh ProjectPreferences on every get(), using whatever Context the
 * injected provider returns at that moment. create only wraps a provider, and newInstance builds
 * one from a Context the caller already has.
 */
package app.prefs;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProjectPreferencesFactory implements Factory<ProjectPreferences> {

    private final Provider<Context> contextProvider;

    public ProjectPreferencesFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static ProjectPreferencesFactory create(Provider<Context> provider) {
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
