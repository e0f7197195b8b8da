/*
 * Declares the injector type for RegisterFragment; the inherited inject method fills its injected
 * members.
 */
package injection;

import dagger.android.AndroidInjector;
import app.register.RegisterFragment;

/**
 * Subcomponent for RegisterFragment specific Dependency Injection
 */
public interface RegisterFragmentSubcomponent extends AndroidInjector<RegisterFragment> {
    /**
     * create(instance) returns the injector bound to that one fragment.
     */
    interface Factory extends AndroidInjector.Factory<RegisterFragment> {
    }
}
