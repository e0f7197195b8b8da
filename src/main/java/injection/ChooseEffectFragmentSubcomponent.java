/*
 * Declares the injector type for ChooseEffectFragment; the inherited inject method fills its
 * injected members.
 */
package injection;

import effects.ChooseEffectFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent for ChooseEffectFragment specific Dependency Injection
 */
public interface ChooseEffectFragmentSubcomponent extends AndroidInjector<ChooseEffectFragment> {
    /**
     * create(instance) returns the injector bound to that one fragment.
     */
    interface Factory extends AndroidInjector.Factory<ChooseEffectFragment> {
    }
}
