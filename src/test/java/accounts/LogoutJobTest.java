/*
 * Robolectric test of logout from the profile tab: after confirmation the server loses the
 * device's push token, the stored cookie and token are emptied, and LoginActivity starts as a new
 * cleared task.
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

import app.dialogs.ConfirmDialog;
import app.prefs.SessionPreferences;
import support.Screens;
import support.TestApp;
import support.ServerTest;

/** Log out from the profile: confirm, the server drops the push token, the session goes, login opens. */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest extends ServerTest {
    @Test
    public void confirmedLogoutSendsThePushTokenClearsTheSessionAndOpensLoginOnANewTask() throws Exception {
        TestApp.loginAs(server, "demo", "demo1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SessionPreferences session = new SessionPreferences(RuntimeEnvironment.getApplication());
        // The main screen registers the device's push token and keeps it.
        TestApp.idleUntil(() -> !session.getString("FCM_TOKEN", "").isEmpty());
        // The stored token must be registered on the server, so that its removal can be checked
        // after logout.
        String token = session.getString("FCM_TOKEN", "");
        assertTrue(server.fcmTokens().containsKey(token));
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_main)).setSelectedItemId(R.id.item_profile);
        TestApp.idleUntil(() -> TestApp.texts(main).contains("[demo][500]"));

        Screens.click(main.getWindow().getDecorView(), main.getString(R.string.profile_logout));
        assertTrue(Screens.awaitDialog(main, ConfirmDialog.class).contains(main.getString(R.string.confirm_logout)));
        // Answering OK confirms the logout; the rest happens later.
        Screens.answer(main, ConfirmDialog.class, main.getString(android.R.string.ok));

        // Logout finishes in the background; waiting for a started activity avoids reading the
        // intent too early.
        TestApp.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Masking keeps only the two flags, so other flags on the intent don't affect the check,
        // while both must be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(TestApp.texts(main).contains(main.getString(R.string.logout_successful)));
        // The server no longer holds the token the device registered.
        assertFalse(server.fcmTokens().containsKey(token));
        // An empty string is also getString's default here, so these checks pass whether the keys
        // were emptied or removed.
        assertEquals("", session.getString("PREF_COOKIES", ""));
        assertEquals("", session.getString("FCM_TOKEN", ""));
    }
}
