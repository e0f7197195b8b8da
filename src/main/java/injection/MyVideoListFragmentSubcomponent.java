/*
 * Declares the injector type for MyVideoFragment; the inherited inject method fills its injected
 * members.
 */
package injection;

import dagger.android.AndroidInjector;
import myvideo.MyVideoFragment;

/**
 * Subcomponent for MyVideoFragment specific Dependency Injection
 */

public interface MyVideoListFragmentSubcomponent extends AndroidInjector<MyVideoFragment> {
    /**
     * create(instance) returns that fragment's injector.
     */
    interface Factory extends AndroidInjector.Factory<MyVideoFragment> {
    }
}
