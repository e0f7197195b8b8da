/*
 * Declares the injector type for VideoActivity; the inherited inject method fills its injected
 * members.
 */
package injection;

import com.branotia.subtitle.ui.feature.listvideo.VideoActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for VideoActivity specific Dependency Injection
 */
public interface VideoActivitySubcomponent extends AndroidInjector<VideoActivity> {
    /**
     * create(instance) returns the injector bound to that one activity.
     */
    interface Factory extends AndroidInjector.Factory<VideoActivity> {
    }
}
