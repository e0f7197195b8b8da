package login;

import android.app.Activity;

import app.base.Navigator;
import app.login.LoginFragment;
import app.register.RegisterFragment;

import com.branotia.subtitle.ui.feature.main.MainActivity;

/**
 * Moves between the login and register screens of LoginActivity and leaves for the main screen.
 */
public final class LoginNavigator extends Navigator {

    public final void openLogin(boolean mustRefresh) {
        resetTo(LoginFragment.Companion.newInstance(mustRefresh));
    }

    public final void openRegister(Activity activity) {
        open(RegisterFragment.Companion.newInstance(), true);
    }

    /**
     * The app has no forgot-password screen and the backend no endpoint for it, so the link leads
     * nowhere.
     */
    public final void openForgotPassword() {
    }

    /**
     * The login activity is finished after the launch, so Back does not return to it.
     */
    public final void openMain(Activity activity) {
        MainActivity.companion.start(activity);
        activity.finish();
    }

    public final void goBack(Activity activity) {
        navigateBack(activity);
    }
}
