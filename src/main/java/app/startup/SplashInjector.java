package app.startup;

import bd.a_2;

import com.branotia.subtitle.ui.feature.splash.SplashActivity;

import dagger.android.DispatchingAndroidInjector;

import viewmodel.ViewModelFactory;

// Injects the navigator into SplashActivity
public final class SplashInjector {

    private a_2<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private a_2<AppNavigator> mNavigatorProvider;

    private a_2<ViewModelFactory> mViewModelFactoryProvider;

    public static void injectNavigator(SplashActivity splashActivity, AppNavigator appNavigator) {
        // Plain field assignment, so navigator must stay non-private on SplashActivity and be set
        // before the activity uses it.
        splashActivity.navigator = appNavigator;
    }
}
