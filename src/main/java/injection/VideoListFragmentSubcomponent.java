/*
 * Declares the injector type for VideoListFragment; the inherited inject method fills its injected
 * members.
 */
package injection;

import dagger.android.AndroidInjector;
import videolist.VideoListFragment;

/**
 * Subcomponent for VideoListFragment specific Dependency Injection
 */
public interface VideoListFragmentSubcomponent extends AndroidInjector<VideoListFragment> {
    /**
     * create(instance) returns the injector bound to that one fragment.
     */
    interface Factory extends AndroidInjector.Factory<VideoListFragment> {
    }
}
