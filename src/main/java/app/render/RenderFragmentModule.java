package app.render;

import bd.Provider;

import dagger.android.DispatchingAndroidInjector;

import ob.AppNavigator;

import viewmodel.ViewModelFactory;

public final class RenderFragmentModule {
    private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private Provider<ViewModelFactory> mViewModelFactoryProvider;
    private Provider<AppNavigator> navigatorProvider;

    /**
     * Sets the public navigator field, which getNavigator needs before any navigation action runs.
     */
    public static void injectNavigator(RenderFragment instance, AppNavigator navigatorProvider) {
        instance.navigator = navigatorProvider;
    }
}
