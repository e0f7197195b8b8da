/*
 * Writes a view model and a navigator straight into a GuideFragment's fields through static
 * methods. The fields' package-level access makes this possible from this class.
 */
package app.viewmodel;

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;

import app.navigation.AppNavigator;

import viewmodel.ViewModelFactory;

public final class ActivityMembersInjector {
    private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private Provider<DotGuideViewModel> mViewModelProvider;
    private Provider<AppNavigator> navigatorProvider;
    private Provider<ViewModelFactory> mViewModelFactoryProvider;

    /**
     * This is a plain field write; nothing checks for null or for a value already set.
     */
    public static void injectViewModel(GuideFragment instance, DotGuideViewModel viewModel) {
        instance.mViewModel = viewModel;
    }

    public static void injectNavigator(GuideFragment instance, AppNavigator navigator) {
        instance.navigator = navigator;
    }
}
