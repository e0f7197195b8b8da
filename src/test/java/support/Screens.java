package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.gun0912.tedpermission.TedPermissionActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the job tests do on a screen as a user: read the texts, tap a text, answer a dialog, follow the app. */
public final class Screens {
    private Screens() {
    }

    /**
     * The user allows the storage permissions (API 33+: video and images); the manifest's providers
     * (tedpermission's among them) are created as Android creates them when the app starts.
     */
    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_MEDIA_IMAGES");
        startProviders();
    }

    /** Android's part at the process start: each content provider of the manifest is created. */
    @SuppressWarnings("unchecked")
    public static void startProviders() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        try {
            for (android.content.pm.ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider((Class<android.content.ContentProvider>) Class.forName(info.name)).create(info);
            }
        } catch (ReflectiveOperationException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the next activity the app starts, skipping (and running) tedpermission's request. */
    public static Intent nextStarted() {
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
    public static void until(Activity activity, java.util.function.BooleanSupplier condition) {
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

    /** Plays the screen's video (the splash) to its end, if one is playing. */
    public static void endVideo(Activity activity) {
        android.widget.VideoView video = find(activity.getWindow().getDecorView(), android.widget.VideoView.class);
        if (video != null && video.isPlaying() && shadowOf(video).getOnCompletionListener() != null) {
            video.stopPlayback();
            shadowOf(video).getOnCompletionListener().onCompletion(null);
        }
    }

    /** The dialog of that class the activity shows (the app tags dialogs with their class name), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(type.getName());
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing() ? (T) dialog : null;
    }

    /** Waits for the dialog of that class and returns its texts. */
    public static String awaitDialog(FragmentActivity activity, Class<? extends DialogFragment> type) {
        TestApp.idleUntil(() -> dialog(activity, type) != null);
        return texts(dialog(activity, type).requireView());
    }

    /** Taps the text in the shown dialog of that class. */
    public static void answer(FragmentActivity activity, Class<? extends DialogFragment> type, String text) {
        click(dialog(activity, type).requireView(), text);
        TestApp.idleUntil(() -> true);
    }

    /** Taps the visible view showing this text (its nearest clickable parent) in the activity's window. */
    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Taps the visible view showing this text (a check or radio button itself, else its nearest parent with a click listener) under root. */
    public static void click(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!found.hasOnClickListeners() && !(found instanceof android.widget.CompoundButton) && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text shown under root, in view order. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    /** The first visible view under root showing exactly this text (or with it as its description), or null. */
    public static View find(View view, String text) {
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

    /** The first view under root of that type, visible or not, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
