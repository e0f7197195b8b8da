package di;

import com.branotia.subtitle.ui.feature.main.MainActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for MainActivity specific Dependency Injection
 */
public interface MainSubcomponent extends AndroidInjector<MainActivity> {
    /**
     * Builder creates the injector for MainActivity and declares nothing more.
     */
    interface Builder extends AndroidInjector.Factory<MainActivity> {
    }
}
