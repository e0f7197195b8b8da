package di;

import announcement.AnnouncementListFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent for AnnouncementListFragment specific Dependency Injection
 */
public interface AnnouncementListFragmentSubcomponent extends AndroidInjector<AnnouncementListFragment> {
    /**
     * Builder creates the injector for AnnouncementListFragment and declares nothing more.
     */
    interface Builder extends AndroidInjector.Factory<AnnouncementListFragment> {
    }
}
