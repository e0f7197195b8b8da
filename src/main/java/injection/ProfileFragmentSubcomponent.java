/*
 * Declares the injector type for ProfileFragment; the inherited inject method fills its injected
 * members.
 */
package injection;

import dagger.android.AndroidInjector;
import profile.ProfileFragment;

/**
 * Subcomponent for ProfileFragment specific Dependency Injection
 */
public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    /**
     * create(instance) returns that fragment's injector.
     */
    interface Factory extends AndroidInjector.Factory<ProfileFragment> {
    }
}
