package di;

import com.branotia.subtitle.ui.feature.announcement.AnnouncementActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for AnnouncementActivity specific Dependency Injection
 */
public interface AnnouncementSubcomponent extends AndroidInjector<AnnouncementActivity> {
    /**
     * Builder creates the injector for AnnouncementActivity and declares nothing more.
     */
    interface Builder extends AndroidInjector.Factory<AnnouncementActivity> {
    }
}
