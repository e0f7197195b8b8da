package injection;

import dagger.android.AndroidInjector;
import app.viewmodel.GuideFragment;

/**
 * Subcomponent for GuideFragment specific Dependency Injection
 */
public interface GuideFragmentSubcomponent extends AndroidInjector<GuideFragment> {
    /**
     * Builder creates the injector for GuideFragment and declares nothing more.
     */
    interface Factory extends AndroidInjector.Factory<GuideFragment> {
    }
}
