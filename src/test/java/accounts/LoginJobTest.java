/*
 * Robolectric test of LoginActivity's form: field errors, a refusal from the ServerTest server, a
 * successful login that opens MainActivity, and the kept session seen on the profile tab.
 */
package accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.branotia.subtitle.ui.feature.auth.LoginActivity;
import com.branotia.subtitle.ui.feature.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ridast.ridsub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binding.BaseLoginBinding;
import app.dialogs.MessageDialog;
import app.login.LoginFragment;
import support.Screens;
import support.TestApp;
import support.ServerTest;

/** Log in from the login screen as a new user, on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest extends ServerTest {
    @Test
    public void checksTheFieldsShowsTheServersRefusalThenLogsInAndKeepsTheSession() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        BaseLoginBinding form = ((LoginFragment) activity.getNavigator().getCurrentFragment()).getBinding();

        // Blanks alone count as an empty username, and typing them is itself a change, so the
        // error shows at once.
        form.loginTextField.setText("   ");
        assertEquals(activity.getString(R.string.error_empty_username), form.loginLayout.getError());
        // The password starts empty, so it is filled first to make clearing it a change that
        // triggers validation.
        form.passwordTextField.setText("x");
        form.passwordTextField.setText("");
        assertEquals(activity.getString(R.string.error_empty_password), form.passwordLayout.getError());
        // With either field in error, submit stays disabled.
        assertFalse(form.submitButton.isEnabled());

        form.loginTextField.setText("demo");
        form.passwordTextField.setText("not-the-password");
        // A valid name clears its error, and with both fields filled submit is enabled.
        assertNull(form.loginLayout.getError());
        assertTrue(form.submitButton.isEnabled());
        form.submitButton.performClick();
        // A wrong password reaches the server, whose message shows in a dialog that is answered
        // before retrying.
        assertTrue(Screens.awaitDialog(activity, MessageDialog.class).contains("[Wrong password]"));
        Screens.answer(activity, MessageDialog.class, activity.getString(android.R.string.ok));

        form.passwordTextField.setText("demo1234");
        form.submitButton.performClick();
        // Login runs in the background; the activity finishing marks its success.
        TestApp.idleUntil(() -> activity.isFinishing());
        assertTrue(TestApp.texts(activity).contains(activity.getString(R.string.login_successful)));
        // The intent is taken from the application's shadow and then used to build MainActivity
        // with it.
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // The kept cookie goes with the main screen's later calls: the profile is the user's.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_main)).setSelectedItemId(R.id.item_profile);
        TestApp.idleUntil(() -> TestApp.texts(home).contains("[demo][500]"));
    }
}
