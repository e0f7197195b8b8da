/*
 * Declares the injector type for EffectPreviewFragment; the inherited inject method fills the
 * fragment's injected members.
 */
package injection;

import dagger.android.AndroidInjector;
import app.preview.EffectPreviewFragment;

/**
 * Subcomponent for EffectPreviewFragment specific Dependency Injection
 */
public interface PreviewEffectFragmentSubcomponent extends AndroidInjector<EffectPreviewFragment> {
    /**
     * create(instance) returns the injector bound to that one fragment.
     */
    interface Factory extends AndroidInjector.Factory<EffectPreviewFragment> {
    }
}
