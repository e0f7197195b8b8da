/*
 * Robolectric test that walks a logged-in user from the profile tab to ChangePasswordActivity,
 * checks its field validation, submits a wrong and then the right old password against the
 * ServerTest server, and finally logs in with the new password on a fresh LoginActivity.
 */
package accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.branotia.subtitle.ui.feature.auth.LoginActivity;
import com.branotia.subtitle.ui.feature.changepassword.ChangePasswordActivity;
import com.branotia.subtitle.ui.feature.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ridast.ridsub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.BaseLoginBinding;
import app.binding.SignUpFormBinding;
import app.dialogs.MessageDialog;
import app.login.LoginFragment;
import support.Screens;
import support.TestApp;
import support.ServerTest;

/** Change the password from the profile, then log in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordJobTest extends ServerTest {
    @Test
    public void checksTheFormShowsTheServersRefusalChangesThePasswordAndTheNewOneLogsIn() throws Exception {
        // The session must exist before MainActivity is built, so that the profile tab loads this
        // user.
        TestApp.loginAs(server, "demo", "demo1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_main)).setSelectedItemId(R.id.item_profile);
        // The profile shows the name and coin count, each bracketed by TestApp.texts; waiting for
        // them ensures the change-password link is on screen.
        TestApp.idleUntil(() -> TestApp.texts(main).contains("[demo][500]"));
        Screens.click(main.getWindow().getDecorView(), main.getString(R.string.profile_change_password));
        // Robolectric records the started intent instead of launching it; the test builds the
        // activity from that intent itself.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), intent.getComponent().getClassName());

        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
        SignUpFormBinding form = activity.getBinding();
        // Validation runs on a text change, so the field is filled and then emptied to show the
        // empty-field error.
        form.oldPasswordTextField.setText("x");
        form.oldPasswordTextField.setText("");
        assertEquals(activity.getString(R.string.error_empty_old_password), form.oldPasswordTextLayout.getError());
        form.newPasswordTextField.setText("x");
        form.newPasswordTextField.setText("");
        assertEquals(activity.getString(R.string.error_empty_new_password), form.newPasswordTextLayout.getError());
        form.confirmPasswordTextField.setText("x");
        form.confirmPasswordTextField.setText("");
        assertEquals(activity.getString(R.string.error_empty_confirm_password), form.confirmPasswordTextLayout.getError());
        form.oldPasswordTextField.setText("not-the-password");
        form.newPasswordTextField.setText("fresh-pass");
        // fresh-past differs from fresh-pass in its last letter, so the mismatch error shows and
        // submit stays disabled.
        form.confirmPasswordTextField.setText("fresh-past");
        assertEquals(activity.getString(R.string.error_password_not_match), form.confirmPasswordTextLayout.getError());
        assertFalse(form.submitButton.isEnabled());
        form.confirmPasswordTextField.setText("fresh-pass");
        assertTrue(form.submitButton.isEnabled());

        form.submitButton.performClick();
        // The server refuses the wrong old password and its message appears in the dialog, which
        // must be answered before the retry.
        assertTrue(Screens.awaitDialog(activity, MessageDialog.class).contains("[Old password is incorrect]"));
        Screens.answer(activity, MessageDialog.class, activity.getString(android.R.string.ok));
        // Only the old password changes; the new and confirm fields still hold fresh-pass.
        form.oldPasswordTextField.setText("demo1234");
        form.submitButton.performClick();
        assertTrue(Screens.awaitDialog(activity, MessageDialog.class)
                .contains(activity.getString(R.string.change_password_successful)));
        Screens.answer(activity, MessageDialog.class, activity.getString(android.R.string.ok));
        // OK on the success dialog closes the screen.
        assertTrue(activity.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        BaseLoginBinding loginForm = ((LoginFragment) login.getNavigator().getCurrentFragment()).getBinding();
        loginForm.loginTextField.setText("demo");
        loginForm.passwordTextField.setText("fresh-pass");
        loginForm.submitButton.performClick();
        // The login only succeeds if the server stored the new password; LoginActivity finishes
        // once it does.
        TestApp.idleUntil(login::isFinishing);
        assertTrue(TestApp.texts(login).contains(login.getString(R.string.login_successful)));
    }
}
