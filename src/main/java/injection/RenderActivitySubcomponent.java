/*
 * Declares the injector type for RenderActivity; the inherited inject method fills its injected
 * members.
 */
package injection;

import com.branotia.subtitle.ui.feature.render.RenderActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for RenderActivity specific Dependency Injection
 */
public interface RenderActivitySubcomponent extends AndroidInjector<RenderActivity> {
    /**
     * create(instance) returns the injector bound to that one activity.
     */
    interface Factory extends AndroidInjector.Factory<RenderActivity> {
    }
}
