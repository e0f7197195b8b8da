package di;

import dagger.android.AndroidInjector;
import myvideo.MyVideoFragment;

/**
 * Subcomponent for MyVideoFragment specific Dependency Injection
 */

public interface MyVideoFragmentSubcomponent extends AndroidInjector<MyVideoFragment> {
    /**
     * Builder creates the injector for MyVideoFragment and declares nothing more.
     */
    interface Builder extends AndroidInjector.Factory<MyVideoFragment> {
    }
}
