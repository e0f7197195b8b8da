/*
 * Declares the injector type for MyVideoActivity; the inherited inject method fills the activity's
 * injected members.
 */
package injection;

import com.branotia.subtitle.ui.feature.myvideo.MyVideoActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for MyVideoActivity specific Dependency Injection
 */
public interface MyVideoActivitySubcomponent extends AndroidInjector<MyVideoActivity> {
    /**
     * create(instance) returns the injector bound to that one activity.
     */
    interface Factory extends AndroidInjector.Factory<MyVideoActivity> {
    }
}
