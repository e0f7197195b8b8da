/*
 * Declares the injector type for EditActivity; the inherited inject method fills its injected
 * members.
 */
package injection;

import com.branotia.subtitle.ui.feature.edit.EditActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for EditActivity specific Dependency Injection
 */
public interface EditActivitySubcomponent extends AndroidInjector<EditActivity> {
    /**
     * create(instance) returns the injector bound to that one activity.
     */
    interface Factory extends AndroidInjector.Factory<EditActivity> {
    }
}
