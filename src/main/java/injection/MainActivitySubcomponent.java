/*
 * Declares the injector type for MainActivity; the inherited inject method fills its injected
 * members.
 */
package injection;

import com.branotia.subtitle.ui.feature.main.MainActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for MainActivity specific Dependency Injection
 */
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    /**
     * create(instance) returns the injector bound to that one activity.
     */
    interface Factory extends AndroidInjector.Factory<MainActivity> {
    }
}
