/*
 * Member injector for SplashActivity holding providers for the Android injector, navigator and
 * view model factory. injectNavigator writes straight to the activity's field, which must be
 * public because the activity is in another package.
 */
package app.startup;

import javax.inject.Provider;

import com.branotia.subtitle.ui.feature.splash.SplashActivity;

import dagger.android.DispatchingAndroidInjector;

import viewmodel.ViewModelFactory;

// Injects the navigator into SplashActivity
public final class SplashInjector {

    private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private Provider<AppNavigator> mNavigatorProvider;

    private Provider<ViewModelFactory> mViewModelFactoryProvider;

    public static void injectNavigator(SplashActivity splashActivity, AppNavigator appNavigator) {
        splashActivity.mNavigator = appNavigator;
    }
}
