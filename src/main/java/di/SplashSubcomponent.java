package di;

import com.branotia.subtitle.ui.feature.splash.SplashActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for SplashActivity specific Dependency Injection
 */
public interface SplashSubcomponent extends AndroidInjector<SplashActivity> {
    /**
     * Builder creates the injector for SplashActivity and declares nothing more.
     */
    interface Builder extends AndroidInjector.Factory<SplashActivity> {
    }
}
