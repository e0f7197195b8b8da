package jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gun0912.tedpermission.TedPermissionActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import support.TestApp;

/** Following the app from screen to screen in the job tests. */
final class Screens {
    private Screens() {
    }

    /**
     * The user allows the storage permissions (API 33+: video and images); the manifest's tedpermission
     * provider is created as Android creates it when the app starts.
     */
    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_MEDIA_IMAGES");
        Robolectric.setupContentProvider(com.gun0912.tedpermission.provider.TedPermissionProvider.class,
                "com.ridast.ridsub.tedpermissionprovider");
    }

    /** Waits for the next activity the app starts, skipping (and running) tedpermission's request. */
    static Intent nextStarted() {
        Intent[] next = new Intent[1];
        TestApp.idleUntil(() -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null
                    && TedPermissionActivity.class.getName().equals(intent.getComponent().getClassName())) {
                Robolectric.buildActivity(TedPermissionActivity.class, intent).setup();
                return false;
            }
            next[0] = intent;
            return intent != null;
        });
        return next[0];
    }

    /** Runs the app (granting tedpermission's request) until the condition holds; shows the screen if not. */
    static void until(Activity activity, java.util.function.BooleanSupplier condition) {
        try {
            TestApp.idleUntil(() -> {
                Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
                if (intent != null && intent.getComponent() != null
                        && TedPermissionActivity.class.getName().equals(intent.getComponent().getClassName())) {
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                    Robolectric.buildActivity(TedPermissionActivity.class, intent).setup();
                }
                return condition.getAsBoolean();
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; screen: " + TestApp.texts(activity), e);
        }
    }

    /** Taps the visible view showing this text (its nearest clickable parent) in the activity's window. */
    static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Taps the visible view showing this text (its nearest clickable parent) under root. */
    static void click(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!found.hasOnClickListeners() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The dialog fragment shown under its class name (the app's tag). */
    static androidx.fragment.app.DialogFragment dialog(androidx.fragment.app.FragmentActivity activity, Class<?> type) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || view.getContentDescription() != null && text.contentEquals(view.getContentDescription())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
