/*
 * Moves from the current activity to the login or main screen. It finishes the current activity
 * right after the next one is requested, so going back does not return to it.
 */
package app.startup;

import android.app.Activity;

import app.base.Navigator;

import com.branotia.subtitle.ui.feature.auth.LoginActivity;
import com.branotia.subtitle.ui.feature.main.MainActivity;

public final class AppNavigator extends Navigator {

    public final void openLogin(Activity activity) {
        LoginActivity.Launcher launcher = LoginActivity.launcher;
        LoginActivity.Launcher.startWithDefaults(launcher, activity, false, 2, null);
        activity.finish();
    }

    public final void openMain(Activity activity) {
        MainActivity.Companion companion = MainActivity.companion;
        companion.start(activity);
        activity.finish();
    }
}
