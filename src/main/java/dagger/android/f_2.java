/*
 * Factory that builds a DispatchingAndroidInjector from two maps of injector-factory providers,
 * one keyed by class and one by string name. get() reads both maps from their providers on each
 * call. The static b method does the construction, so it can be used without a factory instance.
 */
package dagger.android;

import javax.inject.Provider;

import dagger.internal.Factory;

import java.util.Map;

public final class f_2<T> implements Factory<DispatchingAndroidInjector<T>> {
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>>
            injectorFactoriesWithClassKeysProvider;

    private Provider<Map<String, Provider<AndroidInjector.Factory<?>>>>
            injectorFactoriesWithStringKeysProvider;

    @Override
    public DispatchingAndroidInjector<T> get() {
        // Returns a new injector on every call; nothing is cached.
        return b(injectorFactoriesWithClassKeysProvider.get(), injectorFactoriesWithStringKeysProvider.get());
    }

    public static <T> DispatchingAndroidInjector<T> b(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoriesWithClassKeys,
            Map<String, Provider<AndroidInjector.Factory<?>>> injectorFactoriesWithStringKeys) {
        return new DispatchingAndroidInjector<T>(injectorFactoriesWithClassKeys, injectorFactoriesWithStringKeys);
    }
}
