package injection;

import dagger.android.AndroidInjector;
import app.login.LoginFragment;

/**
 * Subcomponent for LoginFragment specific Dependency Injection
 */
public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    /**
     * Builder creates the injector for LoginFragment and declares nothing more.
     */
    interface Factory extends AndroidInjector.Factory<LoginFragment> {
    }
}
