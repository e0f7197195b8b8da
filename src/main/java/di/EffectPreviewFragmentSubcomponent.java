package di;

import dagger.android.AndroidInjector;
import app.preview.EffectPreviewFragment;

/**
 * Subcomponent for EffectPreviewFragment specific Dependency Injection
 */
public interface EffectPreviewFragmentSubcomponent extends AndroidInjector<EffectPreviewFragment> {
    /**
     * Builder creates the injector for EffectPreviewFragment and declares nothing more.
     */
    interface Builder extends AndroidInjector.Factory<EffectPreviewFragment> {
    }
}
