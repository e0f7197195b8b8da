/*
 * Declares the Dagger Android injector that fills in an AnnouncementDetailFragment's dependencies.
 */
package injection;

import dagger.android.AndroidInjector;
import app.announcement.AnnouncementDetailFragment;

/**
 * Subcomponent for InjectionTarget specific Dependency Injection
 */
public interface AnnouncementDetailFragmentSubcomponent extends AndroidInjector<AnnouncementDetailFragment> {
    /**
     * Dagger uses this factory to create the injector for a given fragment instance.
     */
    interface Factory extends AndroidInjector.Factory<AnnouncementDetailFragment> {
    }
}
