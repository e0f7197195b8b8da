/*
 * Declares the injector type for EditLineFragment; the inherited inject method fills its injected
 * members.
 */
package injection;

import dagger.android.AndroidInjector;
import app.subtitle.editor.EditLineFragment;

/**
 * Subcomponent for EditLineFragment specific Dependency Injection
 */
public interface EditLineFragmentSubcomponent extends AndroidInjector<EditLineFragment> {
    /**
     * create(instance) returns the injector bound to that one fragment.
     */
    interface Factory extends AndroidInjector.Factory<EditLineFragment> {
    }
}
