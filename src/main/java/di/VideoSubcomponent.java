package di;

import com.branotia.subtitle.ui.feature.listvideo.VideoActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for VideoActivity specific Dependency Injection
 */
public interface VideoSubcomponent extends AndroidInjector<VideoActivity> {
    /**
     * Builder creates the injector for VideoActivity and declares nothing more.
     */
    interface Builder extends AndroidInjector.Factory<VideoActivity> {
    }
}
