/*
 * Injection helper that writes a RenderNavigator into RenderFragment's public navigator field. It
 * must run before fragment code calls getNavigator, which throws while that field is null.
 */
package app.render;

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;

import render.RenderNavigator;

import viewmodel.ViewModelFactory;

public final class RenderFragmentModule {
    private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private Provider<ViewModelFactory> mViewModelFactoryProvider;
    private Provider<RenderNavigator> navigatorProvider;

    public static void injectNavigator(RenderFragment instance, RenderNavigator navigatorProvider) {
        instance.navigator = navigatorProvider;
    }
}
