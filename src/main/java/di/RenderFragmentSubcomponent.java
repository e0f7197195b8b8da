package di;

import dagger.android.AndroidInjector;
import app.render.RenderFragment;

/**
 * Subcomponent for RenderFragment specific Dependency Injection
 */
public interface RenderFragmentSubcomponent extends AndroidInjector<RenderFragment> {
    /**
     * Builder creates the injector for RenderFragment and declares nothing more.
     */
    interface Builder extends AndroidInjector.Factory<RenderFragment> {
    }
}
