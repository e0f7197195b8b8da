/*
 * Declares the injector type for LoginActivity; the inherited inject method fills its injected
 * members.
 */
package injection;

import com.branotia.subtitle.ui.feature.auth.LoginActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for LoginActivity specific Dependency Injection
 */
public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    /**
     * create(instance) returns the injector bound to that one activity.
     */
    interface Factory extends AndroidInjector.Factory<LoginActivity> {
    }
}
