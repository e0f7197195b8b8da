/*
 * Declares the injector type for AnnouncementActivity; inject, inherited from AndroidInjector,
 * fills that activity's injected members.
 */
package injection;

import com.branotia.subtitle.ui.feature.announcement.AnnouncementActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for AnnouncementActivity specific Dependency Injection
 */
public interface AnnouncementActivitySubcomponent extends AndroidInjector<AnnouncementActivity> {
    /**
     * create(instance) returns the injector bound to that one activity.
     */
    interface Factory extends AndroidInjector.Factory<AnnouncementActivity> {
    }
}
