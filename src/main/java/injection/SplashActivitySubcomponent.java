/*
 * Declares the injector type for SplashActivity; the inherited inject method fills its injected
 * members.
 */
package injection;

import com.branotia.subtitle.ui.feature.splash.SplashActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for SplashActivity specific Dependency Injection
 */
public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    /**
     * create(instance) returns the injector bound to that one activity.
     */
    interface Factory extends AndroidInjector.Factory<SplashActivity> {
    }
}
