package di;

import com.branotia.subtitle.ui.feature.myvideo.MyVideoActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for MyVideoActivity specific Dependency Injection
 */
public interface MyVideoSubcomponent extends AndroidInjector<MyVideoActivity> {
    /**
     * Builder creates the injector for MyVideoActivity and declares nothing more.
     */
    interface Builder extends AndroidInjector.Factory<MyVideoActivity> {
    }
}
