package di;

import com.branotia.subtitle.ui.feature.edit.EditActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for EditActivity specific Dependency Injection
 */
public interface EditSubcomponent extends AndroidInjector<EditActivity> {
    /**
     * Builder creates the injector for EditActivity and declares nothing more.
     */
    interface Builder extends AndroidInjector.Factory<EditActivity> {
    }
}
