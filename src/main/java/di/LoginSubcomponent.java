package di;

import com.branotia.subtitle.ui.feature.auth.LoginActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for LoginActivity specific Dependency Injection
 */
public interface LoginSubcomponent extends AndroidInjector<LoginActivity> {
    /**
     * Builder creates the injector for LoginActivity and declares nothing more.
     */
    interface Builder extends AndroidInjector.Factory<LoginActivity> {
    }
}
