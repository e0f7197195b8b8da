/*
 * Declares the injector type for AnnouncementListFragment; the inherited inject method fills the
 * fragment's injected members.
 */
package injection;

import announcement.AnnouncementListFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent for AnnouncementListFragment specific Dependency Injection
 */
public interface AnnouncementListFragmentSubcomponent extends AndroidInjector<AnnouncementListFragment> {
    /**
     * create(instance) returns the injector bound to that one fragment.
     */
    interface Factory extends AndroidInjector.Factory<AnnouncementListFragment> {
    }
}
