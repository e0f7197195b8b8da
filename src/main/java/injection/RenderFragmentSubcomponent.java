package injection;

import dagger.android.AndroidInjector;
import app.render.RenderFragment;

/**
 * Subcomponent for RenderFragment specific Dependency Injection
 */
public interface RenderFragmentSubcomponent extends AndroidInjector<RenderFragment> {
    /**
     * Builder creates the injector for RenderFragment and declares nothing more.
     */
    interface Factory extends AndroidInjector.Factory<RenderFragment> {
    }
}
