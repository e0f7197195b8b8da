/*
 * Robolectric tests of RegisterFragment reached from LoginActivity's register link: the
 * asynchronous username check against the ServerTest server, the confirmation check, registration
 * that returns to a prefilled LoginFragment, and a check that fails once the server stops.
 */
package accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.branotia.subtitle.ui.feature.auth.LoginActivity;
import com.ridast.ridsub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.BaseLoginBinding;
import app.binding.LoginFormBinding;
import app.login.LoginFragment;
import app.register.RegisterFragment;
import support.Screens;
import support.TestApp;
import support.ServerTest;

/** Register from the login screen's link, with the username check, on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest extends ServerTest {
    @Test
    public void marksATakenNameChecksTheConfirmationRegistersAndFillsTheLoginForm() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The link swaps the navigator's current fragment asynchronously, hence the wait before
        // taking the RegisterFragment binding.
        Screens.click(activity.getWindow().getDecorView(), activity.getString(R.string.register_now));
        TestApp.idleUntil(() -> activity.getNavigator().getCurrentFragment() instanceof RegisterFragment);
        LoginFormBinding form = ((RegisterFragment) activity.getNavigator().getCurrentFragment()).getBinding();

        form.loginTextField.setText("demo");
        String taken = activity.getString(R.string.username_is_exist);
        // demo is already on the server; String.valueOf turns a null error into the text null, so
        // the comparison never throws while the check is pending.
        TestApp.idleUntil(() -> taken.equals(String.valueOf(form.loginLayout.getError())));
        form.loginTextField.setText("newbie");
        // A free name shows no error and an end icon; both are awaited because the check answers
        // later.
        TestApp.idleUntil(() -> form.loginLayout.getError() == null && form.loginLayout.getEndIconDrawable() != null);
        form.emailTextField.setText("newbie@example.com");
        form.passwordTextField.setText("secret12");
        // Filled then emptied so the change triggers the empty-confirmation error.
        form.confirmPasswordTextField.setText("x");
        form.confirmPasswordTextField.setText("");
        assertEquals(activity.getString(R.string.error_empty_confirm_password), form.confirmPasswordLayout.getError());
        form.confirmPasswordTextField.setText("secret13");
        // secret13 differs from secret12, so registration stays disabled until they match.
        assertEquals(activity.getString(R.string.error_password_not_match), form.confirmPasswordLayout.getError());
        assertFalse(form.loginButton.isEnabled());
        form.confirmPasswordTextField.setText("secret12");
        assertNull(form.confirmPasswordLayout.getError());
        assertTrue(form.loginButton.isEnabled());

        form.loginButton.performClick();
        // After registering, the navigator goes back to LoginFragment, which the test then reads.
        TestApp.idleUntil(() -> activity.getNavigator().getCurrentFragment() instanceof LoginFragment);
        assertTrue(TestApp.texts(activity).contains(activity.getString(R.string.register_succesful)));
        BaseLoginBinding login = ((LoginFragment) activity.getNavigator().getCurrentFragment()).getBinding();
        // The login form is filled with the registered name and password, ready to submit.
        assertEquals("newbie", login.loginTextField.getText().toString());
        assertEquals("secret12", login.passwordTextField.getText().toString());
        assertTrue(login.submitButton.isEnabled());
    }

    @Test
    public void aFailedNameCheckLeavesRegisterAsItWas() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.click(activity.getWindow().getDecorView(), activity.getString(R.string.register_now));
        TestApp.idleUntil(() -> activity.getNavigator().getCurrentFragment() instanceof RegisterFragment);
        LoginFormBinding form = ((RegisterFragment) activity.getNavigator().getCurrentFragment()).getBinding();
        // Fields other than the name are filled first, so only the name check can block
        // registration.
        form.emailTextField.setText("newbie@example.com");
        form.passwordTextField.setText("secret12");
        form.confirmPasswordTextField.setText("secret12");
        form.loginTextField.setText("demo");
        String taken = activity.getString(R.string.username_is_exist);
        TestApp.idleUntil(() -> taken.equals(String.valueOf(form.loginLayout.getError())));
        assertFalse(form.loginButton.isEnabled());

        // The next check cannot reach the server: the name is not taken as free.
        server.stop();
        form.loginTextField.setText("demo2");
        TestApp.idleUntil(() -> form.loginLayout.getError() == null && form.loginLayout.getEndIconDrawable() != null);
        // With no server the layout ends as for a free name, yet registration stays disabled: a
        // failed check does not count as passing.
        assertFalse(form.loginButton.isEnabled());
    }
}
