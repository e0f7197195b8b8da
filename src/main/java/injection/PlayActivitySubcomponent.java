/*
 * Declares the injector type for PlayActivity; the inherited inject method fills its injected
 * members.
 */
package injection;

import com.branotia.subtitle.ui.play.PlayActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for PlayActivity specific Dependency Injection
 */
public interface PlayActivitySubcomponent extends AndroidInjector<PlayActivity> {
    /**
     * create(instance) returns that activity's injector.
     */
    interface Factory extends AndroidInjector.Factory<PlayActivity> {
    }
}
