/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a shown notification. Title and
 * body start from string resources, are replaced by the notification payload when there is one,
 * and are then replaced by any non-null data payload fields. Whether the app is in the foreground
 * decides what a tap opens. In the foreground the data is also broadcast within the package, and
 * ANNOUNCEMENT messages turn sound on and open the announcement screen; every other case opens the
 * splash screen. Dagger fills the notification manager and repository in onCreate, and their
 * getters throw if that has not happened.
 */
package com.branotia.subtitle.ui.fcm;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ridast.ridsub.R;
import com.branotia.subtitle.ui.feature.announcement.AnnouncementActivity;
import com.branotia.subtitle.ui.feature.splash.SplashActivity;

import ads.ActivityTracker;
import ads.SchedulerProvider;
import dagger.android.AndroidInjection;
import app.model.FcmMessage;
import notification.FcmNotificationManager;
import app.repository2.AppRepository;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

public final class FcmPushListenerService extends FirebaseMessagingService {

  /**
   * Action and extra key of the in-package broadcast that broadcastData sends while the app is in
   * the foreground.
   */
  private static final String ACTION_FCM_DATA_RECEIVED = "com.v2.cyhome.action.FCM_DATA_RECEIVED";
  private static final String EXTRA_FCM_DATA = "com.v2.cyhome.extras.FCM_DATA";
  /**
   * Disposed in onDestroy when the service ends.
   */
  private final CompositeDisposable mDisposables = new CompositeDisposable();
  public FcmNotificationManager mFcmNotificationManager;
  public SchedulerProvider mPreferences;
  public AppRepository mRepository;

  static {
    new Companion(null);
  }

  // Every notification goes to the announcement channel.
  private final String getNotificationType(FcmMessage fcmMessage) {
    return "announcement";
  }

  private final void broadcastData(FcmMessage fcmMessage) {
    Intent intent = new Intent();
    intent.setAction(ACTION_FCM_DATA_RECEIVED);
    // setPackage limits delivery to receivers in this app's own package.
    intent.setPackage(getPackageName());
    intent.putExtra(EXTRA_FCM_DATA, fcmMessage);
    sendBroadcast(intent);
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate so the fields read by the getters are set before the
    // service handles messages.
    AndroidInjection.inject(this);
    super.onCreate();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mDisposables.dispose();
  }

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    String string;
    boolean isForeground;
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        Logger.debug("From: %s", remoteMessage.getFrom());
    String string2 = getString(R.string.default_notification_title);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.default_notification_title)");
    String string3 = getString(R.string.default_notification_content);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.default_notification_content)");
    RemoteMessage.Notification notification = remoteMessage.getNotification();
    // A notification payload replaces both defaults, and a missing title or body becomes an empty
    // string, not the resource text: a null body gives string3 = "".
    if (notification != null) {
      Logger.debug("Message notification body: %s", notification.getBody());
      String title = notification.getTitle();
      String str = "";
      if (title == null) {
        title = str;
      } else {
                Intrinsics.checkNotNullExpressionValue(title, "it.title ?: \"\"");
      }
      String body = notification.getBody();
      if (body != null) {
                Intrinsics.checkNotNullExpressionValue(body, "it.body ?: \"\"");
        str = body;
      }
      string3 = str;
      string2 = title;
    }
    ActivityTracker activityTracker = ActivityTracker.companion.getInstance();
    // With no tracker instance, the app counts as in the background.
    if (activityTracker != null) {
      isForeground = activityTracker.isForeground();
    } else {
      isForeground = false;
    }
    Intent intent = null;
    FcmMessage fcmMessage = null;
    // Data payload path: its non-null title and body win over everything above, and the type
    // passed to the manager comes from getNotificationType.
    if (!remoteMessage.getData().isEmpty()) {
      Logger.debug("Message data payload: %s", remoteMessage.getData());
      Map data = remoteMessage.getData();
            Intrinsics.checkNotNullExpressionValue(data, "remoteMessage.data");
      FcmMessage fcmMessage2 = new FcmMessage(data);
      if (fcmMessage2.getTitle() != null) {
        string2 = fcmMessage2.getTitle();
      }
      if (fcmMessage2.getBody() != null) {
        string3 = fcmMessage2.getBody();
      }
      string = getNotificationType(fcmMessage2);
      if (isForeground) {
        broadcastData(fcmMessage2);
        // Only a foreground ANNOUNCEMENT message enables sound and opens the announcement screen;
        // errors from the sound update go to Logger.error.
        if (Intrinsics.areEqual(fcmMessage2.getType(), (Object) "ANNOUNCEMENT")) {
          getRepository().setSoundEnabled(true).subscribe(() -> { }, Logger::error);
          intent = AnnouncementActivity.Companion.createIntent(this, fcmMessage2);
        } else {
          intent = SplashActivity.launcher.createIntent(this, null);
        }
      } else {
        // In the background the splash intent carries the message, while the foreground
        // non-announcement case above passes null.
        intent = SplashActivity.launcher.createIntent(this, fcmMessage2);
      }
      fcmMessage = fcmMessage2;
    } else {
      // With no data payload, the splash screen gets no message and the manager gets a null
      // FcmMessage.
      intent = SplashActivity.launcher.createIntent(this, null);
      string = "announcement";
    }
    // Every path reaches here with a non-null intent; fcmMessage stays null unless there was a
    // data payload.
    getFcmNotificationManager().showNotification(this, intent, string2, string3, string, isForeground, fcmMessage);
  }

  @Override
  public void onNewToken(String str) {
        Intrinsics.checkNotNullParameter(str, "token");
        Logger.debug("Refreshed token: %s", str);
  }

  /**
   * A null field throws an uninitialized-property exception, so the return null after it is never
   * reached.
   */
  public final FcmNotificationManager getFcmNotificationManager() {
    FcmNotificationManager manager = this.mFcmNotificationManager;
    if (manager != null) {
      return manager;
    }
        Intrinsics.throwUninitializedPropertyAccessException("mFcmNotificationManager");
    return null;
  }

  public final AppRepository getRepository() {
    AppRepository iAppRepository = this.mRepository;
    if (iAppRepository != null) {
      return iAppRepository;
    }
        Intrinsics.throwUninitializedPropertyAccessException("mRepository");
    return null;
  }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
