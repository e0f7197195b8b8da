/*
 * Sets the navigator on a ProfileFragment; the three providers are declared but never read here.
 */
package profile;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import app.navigation.AppNavigator;

import viewmodel.ViewModelFactory;

public final class ProfileInjector {
    private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private Provider<ViewModelFactory> mViewModelFactoryProvider;
    private Provider<AppNavigator> navigatorProvider;

    /**
     * Writes straight into the fragment's public field.
     */
    public static void injectNavigator(ProfileFragment fragment, AppNavigator navigator) {
        fragment.navigator = navigator;
    }
}
