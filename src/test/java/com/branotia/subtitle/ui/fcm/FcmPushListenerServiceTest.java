package com.branotia.subtitle.ui.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.branotia.subtitle.ui.feature.announcement.AnnouncementActivity;
import com.branotia.subtitle.ui.feature.main.MainActivity;
import com.branotia.subtitle.ui.feature.splash.SplashActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.ActivityTracker;
import app.model.FcmMessage;
import app.prefs.AppPreferences;
import app.prefs.SessionPreferences;
import server.ApiServer;
import support.Screens;
import support.TestApp;

/**
 * Push messages as they reach the app (FcmPushListenerService.onMessageReceived): in the
 * foreground an announcement sets the main screen's dot and posts a notification opening it;
 * from the background the notification goes through the splash screen to the announcement. The
 * main screen registers the messaging token with the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TaskStackInstrumentation.class)
public class FcmPushListenerServiceTest {
    private final android.app.Application app = RuntimeEnvironment.getApplication();
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestApp.startServer();
        // A fresh process's tracker: the app registers it once per process, but Robolectric keeps
        // statics from the previous test's app.
        ActivityTracker.setInstance(null);
        ActivityTracker.companion.register(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anAnnouncementInTheForegroundSetsTheDotAndItsNotificationOpensIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(dot(main).isShown());
        receive();
        assertTrue(new AppPreferences(app).getBoolean("announcement", false));
        Intent tap = tapIntent();
        assertEquals(AnnouncementActivity.class.getName(), tap.getComponent().getClassName());
        ActivityController<AnnouncementActivity> controller = Robolectric.buildActivity(AnnouncementActivity.class, tap).setup();
        Activity announcement = controller.get();
        TestApp.idleUntil(() -> TestApp.texts(announcement).contains("[Font pack #3]"));
        // Another announcement while it is open: its tap reaches the same screen, which shows it.
        receive("5");
        controller.newIntent(tapIntent());
        TestApp.idleUntil(() -> TestApp.texts(announcement).contains("[New effects #5]"));
    }

    @Test
    public void theDotShowsUntilTheAnnouncementsAreOpened() {
        Robolectric.buildActivity(MainActivity.class).setup();
        receive();
        // The main screen reads the dot when it is built: the user comes back to it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.idleUntil(() -> dot(main).isShown());
        ((ViewGroup) main.getBinding().getRoot()).getChildAt(0).performClick();
        TestApp.idleUntil(() -> !dot(main).isShown());
        Robolectric.buildActivity(AnnouncementActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        TestApp.idleUntil(() -> !new AppPreferences(app).getBoolean("announcement", true));
    }

    @Test
    public void fromTheBackgroundTheNotificationGoesThroughTheSplashToTheAnnouncement() throws Exception {
        receive();
        Intent tap = tapIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(3, ((FcmMessage) tap.getParcelableExtra("ARG_FCM")).getAnnouncement());
        List<String> backStack = new ArrayList<>();
        Activity last = follow(tap, backStack);
        assertEquals(AnnouncementActivity.class, last.getClass());
        assertEquals(Collections.singletonList(MainActivity.class.getName()), backStack);
        TestApp.idleUntil(() -> TestApp.texts(last).contains("[Font pack #3]"));
    }

    @Test
    public void theMainScreenRegistersTheMessagingToken() {
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        Robolectric.buildActivity(MainActivity.class).setup();
        TestApp.idleUntil(() -> token.equals(new SessionPreferences(app).getString("FCM_TOKEN", "")));
    }

    private void receive() {
        receive("3");
    }

    /** A data message for an announcement, as Firebase hands it to the service. */
    private void receive(String announcement) {
        FcmPushListenerService service = Robolectric.buildService(FcmPushListenerService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "{\"default\":\"Font pack\"}")
                .addData("body", "{\"default\":\"A new font pack is here\"}")
                .addData("type", "ANNOUNCEMENT")
                .addData("announcement", announcement)
                .build());
    }

    /** The one notification posted: its title and text, and the intent its tap starts. */
    private Intent tapIntent() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Font pack", shadowOf(notification).getContentTitle().toString());
        assertEquals("A new font pack is here", shadowOf(notification).getContentText().toString());
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /** activity_main's slot 2: the announcement dot. */
    private static View dot(MainActivity main) {
        return ((ViewGroup) main.getBinding().getRoot()).getChildAt(1);
    }

    /**
     * Starts the intent's activity, plays the splash video to its end and follows the activities
     * started; returns the last, and collects those started beneath it.
     */
    private Activity follow(Intent intent, List<String> backStack) throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 3000) {
            shadowOf(Looper.getMainLooper()).idle();
            Screens.endVideo(activity);
            // The newest start comes first; older ones of the same step (a task stack's lower
            // activities) stay in the back stack, unbuilt until the user goes back.
            Intent next = shadowOf(app).getNextStartedActivity();
            for (Intent below = shadowOf(app).getNextStartedActivity(); below != null; below = shadowOf(app).getNextStartedActivity()) {
                backStack.add(below.getComponent().getClassName());
            }
            if (next != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                activity = Robolectric.buildActivity(type, next).setup().get();
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(20);
        }
        return activity;
    }
}
