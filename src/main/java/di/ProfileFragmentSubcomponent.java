package di;

import dagger.android.AndroidInjector;
import profile.ProfileFragment;

/**
 * Subcomponent for ProfileFragment specific Dependency Injection
 */
public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    /**
     * Builder creates the injector for ProfileFragment and declares nothing more.
     */
    interface Builder extends AndroidInjector.Factory<ProfileFragment> {
    }
}
