package di;

import com.branotia.subtitle.ui.play.PlayActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for PlayActivity specific Dependency Injection
 */
public interface PlaySubcomponent extends AndroidInjector<PlayActivity> {
    /**
     * Builder creates the injector for PlayActivity and declares nothing more.
     */
    interface Builder extends AndroidInjector.Factory<PlayActivity> {
    }
}
