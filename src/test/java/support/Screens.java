package support;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;


/** What the account tests do on a screen as a user: read the texts, tap a text, answer a dialog. */
public final class Screens {
    private Screens() {
    }

    /** The dialog of that class the activity shows (the app tags dialogs with their class name), or null. */
    public static DialogFragment dialog(FragmentActivity activity, Class<? extends DialogFragment> type) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(type.getName());
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing() ? dialog : null;
    }

    /** Waits for the dialog of that class and returns its texts. */
    public static String awaitDialog(FragmentActivity activity, Class<? extends DialogFragment> type) {
        TestApp.idleUntil(() -> dialog(activity, type) != null);
        return texts(dialog(activity, type).requireView());
    }

    /** Taps the text in the shown dialog of that class. */
    public static void answer(FragmentActivity activity, Class<? extends DialogFragment> type, String text) {
        tap(dialog(activity, type).requireView(), text);
        TestApp.idleUntil(() -> true);
    }

    /** Taps the visible view showing exactly that text. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
    }

    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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
