/*
 * Dagger's field setters for FcmPushListenerService. Each stores one dependency into the matching
 * public field, and all must run before the service reads those fields. Note that the
 * SchedulerProvider lands in mPreferences.
 */
package notification;

import ads.SchedulerProvider;

import app.repository2.AppRepository;

import com.branotia.subtitle.ui.fcm.FcmPushListenerService;

/**
 * Writes the push service's public fields directly.
 */
public final class FcmPushListenerServiceMembersInjector {
    public static void injectSchedulerProvider(FcmPushListenerService instance, SchedulerProvider schedulerProvider) {
        instance.mPreferences = schedulerProvider;
    }

    public static void injectRepository(FcmPushListenerService instance, AppRepository repository) {
        instance.mRepository = repository;
    }

    public static void injectNotificationHelper(FcmPushListenerService instance, FcmNotificationManager notificationManager) {
        instance.mFcmNotificationManager = notificationManager;
    }
}
