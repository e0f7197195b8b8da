package announcement;

import com.branotia.subtitle.ui.feature.announcement.AnnouncementActivity;

import notification.FcmNotificationManager;

/**
 * Writes the activity's public fields directly. initViews later replaces the view model with the
 * ViewModelProvider instance.
 */
public final class AnnouncementActivityMembersInjector {
    public static void injectNavigator(AnnouncementActivity instance, AnnouncementNavigator navigator) {
        instance.mNavigator = navigator;
    }

    public static void injectNotificationHelper(AnnouncementActivity instance, FcmNotificationManager notificationManager) {
        instance.mFcmNotificationManager = notificationManager;
    }

    public static void injectPresenter(AnnouncementActivity instance, AnnouncementViewModel viewModel) {
        instance.mViewModel = viewModel;
    }
}
