package di;

import effects.ChooseEffectFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent for ChooseEffectFragment specific Dependency Injection
 */
public interface ChooseEffectFragmentSubcomponent extends AndroidInjector<ChooseEffectFragment> {
    /**
     * Builder creates the injector for ChooseEffectFragment and declares nothing more.
     */
    interface Builder extends AndroidInjector.Factory<ChooseEffectFragment> {
    }
}
