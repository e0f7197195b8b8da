/*
 * Robolectric test of the profile tab: logged out it shows a login entry and no logout, and after
 * logging in through LoginActivity and returning it shows the user's name and coins with logout.
 */
package accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.android.controller.ActivityController;

import app.binding.BaseLoginBinding;
import app.login.LoginFragment;
import support.Screens;
import support.TestApp;
import support.ServerTest;

/** The profile tab: logged out it offers login; logging in from there brings the user's profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest extends ServerTest {
    @Test
    public void loggedOutOffersLoginAndAfterLoginShowsTheUsersNameAndCoins() {
        // The controller is kept to drive MainActivity's lifecycle around the login.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_main)).setSelectedItemId(R.id.item_profile);
        // Brackets make this match a whole shown text equal to the login title, not part of a
        // longer one.
        TestApp.idleUntil(() -> TestApp.texts(main).contains("[" + main.getString(R.string.login_title) + "]"));
        assertFalse(TestApp.texts(main).contains(main.getString(R.string.profile_logout)));

        Screens.click(main.getWindow().getDecorView(), main.getString(R.string.login_title));
        // The login intent is captured rather than launched, and built into the LoginActivity
        // below.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Pausing and stopping MainActivity mimics LoginActivity covering it, so the later restart
        // and resume replay the return.
        controller.pause().stop();
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        BaseLoginBinding form = ((LoginFragment) loginActivity.getNavigator().getCurrentFragment()).getBinding();
        form.loginTextField.setText("demo");
        form.passwordTextField.setText("demo1234");
        form.submitButton.performClick();
        // The login is done once LoginActivity finishes.
        TestApp.idleUntil(loginActivity::isFinishing);

        // Back on the profile, which reloads for the logged-in user.
        controller.restart().resume();
        // The profile data arrives asynchronously after the resume.
        TestApp.idleUntil(() -> TestApp.texts(main).contains("[demo][500]"));
        // Logged in, the profile offers logout and the bracketed login title is gone.
        assertTrue(TestApp.texts(main).contains(main.getString(R.string.profile_logout)));
        assertFalse(TestApp.texts(main).contains("[" + main.getString(R.string.login_title) + "]"));
    }
}
