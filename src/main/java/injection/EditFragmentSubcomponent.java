package injection;

import dagger.android.AndroidInjector;
import app.edit.EditFragment;

/**
 * Subcomponent for EditFragment specific Dependency Injection
 */
public interface EditFragmentSubcomponent extends AndroidInjector<EditFragment> {
    /**
     * Builder creates the injector for EditFragment and declares nothing more.
     */
    interface Factory extends AndroidInjector.Factory<EditFragment> {
    }
}
