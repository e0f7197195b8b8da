package start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.branotia.subtitle.ui.feature.auth.LoginActivity;
import com.branotia.subtitle.ui.feature.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.Screens;
import support.TestApp;
import support.ServerTest;

/**
 * The start as Android runs it: SubtitleApp, then the launcher SplashActivity against the backend
 * stand-in, followed screen by screen (the splash video played to its end, the permissions
 * granted as a user would) until the app settles. Each screen reached is printed with its texts;
 * the README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends ServerTest {
    @Test
    public void withoutASessionTheAppSettlesOnLogin() throws Exception {
        assertEquals(LoginActivity.class, follow(launcher()).getClass());
    }

    @Test
    public void withASessionTheAppSettlesOnTheProjectList() throws Exception {
        TestApp.loginAs(server, "demo", "demo1234");
        Activity last = follow(launcher());
        assertEquals(MainActivity.class, last.getClass());
        assertEquals(com.ridast.ridsub.R.id.item_project,
                ((com.google.android.material.bottomnavigation.BottomNavigationView) last.findViewById(com.ridast.ridsub.R.id.bottom_navigation_main)).getSelectedItemId());
    }

    /** The manifest's launcher, as the home screen starts it. */
    private static Intent launcher() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Starts the intent's activity and follows every activity it starts; returns the last one. */
    static Activity follow(Intent intent) throws InterruptedException {
        Activity activity = launch(intent);
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 3000) {
            shadowOf(Looper.getMainLooper()).idle();
            Screens.endVideo(activity);                       // the splash video plays to its end
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                activity = launch(next);
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(20);
        }
        return activity;
    }

    private static Activity launch(Intent intent) {
        Activity activity = Robolectric.buildActivity(intentClass(intent), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print(activity);
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> intentClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + TestApp.texts(activity));
    }
}
