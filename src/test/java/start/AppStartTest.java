package start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.branotia.subtitle.ui.feature.auth.LoginActivity;
import com.branotia.subtitle.ui.feature.main.MainActivity;
import com.gun0912.tedpermission.TedPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayDeque;
import java.util.Deque;

import app.dialogs.MessageDialog;
import app.dialogs.NoInternetDialog;

import support.Screens;
import support.TestApp;
import support.ServerTest;

/**
 * The start as Android runs it: SubtitleApp and the manifest's content providers, then the launcher
 * SplashActivity against the backend stand-in, followed screen by screen (the splash video played to
 * its end, the permissions granted as a user would) until the app settles. Each screen reached is
 * printed with its texts and every dialog shown over it; an error dialog fails the start. The
 * README's start command runs this class.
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

    /**
     * Starts the intent's activity and follows every activity it starts (back to the one below when one
     * finishes); returns the one the app settles on.
     */
    static Activity follow(Intent intent) throws InterruptedException {
        Screens.startProviders();
        Deque<Activity> screens = new ArrayDeque<>();
        screens.push(launch(intent));
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 3000) {
            shadowOf(Looper.getMainLooper()).idle();
            while (screens.size() > 1 && screens.peek().isFinishing()) {
                screens.pop();
            }
            Screens.endVideo(screens.peek());                 // the splash video plays to its end
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                print(screens.peek());
                if (TedPermissionActivity.class.getName().equals(next.getComponent().getClassName())) {
                    // Android asks the user for the permissions; the user allows them.
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                            next.getStringArrayExtra(TedPermissionActivity.EXTRA_PERMISSIONS));
                }
                screens.push(launch(next));
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(20);
        }
        print(screens.peek());
        return screens.peek();
    }

    private static Activity launch(Intent intent) {
        Activity activity = Robolectric.buildActivity(intentClass(intent), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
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

    /** Prints the screen's texts and each dialog shown over it; an error dialog fails the start. */
    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + TestApp.texts(activity));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getOwnerActivity() == activity) {
                String name = dialogName(activity, dialog);
                String texts = Screens.texts(dialog.getWindow().getDecorView());
                System.out.println("   over it, " + name + ": " + texts);
                if (name.equals(MessageDialog.class.getSimpleName()) || name.equals(NoInternetDialog.class.getSimpleName())) {
                    throw new AssertionError("error dialog over " + activity.getClass().getSimpleName() + ": " + texts);
                }
            }
        }
    }

    /** The class of the dialog fragment showing the dialog, or the dialog's own. */
    private static String dialogName(Activity activity, Dialog dialog) {
        Deque<Fragment> fragments = new ArrayDeque<>();
        if (activity instanceof FragmentActivity) {
            fragments.addAll(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
        }
        while (!fragments.isEmpty()) {
            Fragment fragment = fragments.pop();
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() == dialog) {
                return fragment.getClass().getSimpleName();
            }
            if (fragment.isAdded()) {
                fragments.addAll(fragment.getChildFragmentManager().getFragments());
            }
        }
        return dialog.getClass().getSimpleName();
    }
}
