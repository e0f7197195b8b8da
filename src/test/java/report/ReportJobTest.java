/*
 * Drives the report screen from the profile tab through to the server. For each report type it
 * opens a fresh ReportActivity from the same intent, picks that reason, and sends padded text. It
 * then checks the thank-you dialog, that the activity finishes, and what the server stored. Next
 * it checks the mailto intent behind the note. Finally it stops the server and checks that a
 * failed send shows the no-connection message, keeps the screen open and stores nothing more.
 */
package report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.branotia.subtitle.ui.feature.main.MainActivity;
import com.branotia.subtitle.ui.feature.report.ReportActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.ridast.ridsub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialogs.MessageDialog;
import support.Screens;
import support.TestApp;
import support.ServerTest;

/** Send a report from the profile's report option, on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobTest extends ServerTest {
    /**
     * TYPES and REASONS are parallel arrays: TYPES[i] must be what the server stores when the
     * label REASONS[i] is chosen, so their order has to match.
     */
    private static final String[] TYPES = {"LOAD_VIDEO_ERROR", "RENDER_ERROR", "ADD_DURATION", "ADD_FEATURE", "OTHER"};
    private static final int[] REASONS = {R.string.report_load_video_error, R.string.report_render_error,
            R.string.report_add_duration, R.string.report_add_feature, R.string.report_other};
    @Test
    public void eachReasonIsSentTrimmedAndThankedTheNoteOpensMailAndAFailureIsShown() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_main)).setSelectedItemId(R.id.item_profile);
        TestApp.idleUntil(() -> TestApp.texts(main).contains(main.getString(R.string.profile_report)));
        Screens.click(main.getWindow().getDecorView(), main.getString(R.string.profile_report));
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());

        // A new activity is built each round from the same intent, because every successful send
        // finishes the previous one.
        for (int i = 0; i < TYPES.length; i++) {
            ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, report).setup().get();
            View screen = activity.getWindow().getDecorView();
            // Send stays disabled until a reason is chosen.
            assertFalse(activity.getBinding().button.isEnabled());
            // The user first picks another reason, then changes their mind.
            Screens.click(screen, activity.getString(REASONS[(i + 1) % TYPES.length]));
            Screens.click(screen, activity.getString(REASONS[i]));
            assertTrue(activity.getBinding().button.isEnabled());
            // The text is padded with spaces and a trailing newline. Its stored form, "it broke
            // i", shows that it is trimmed at both ends.
            activity.getBinding().input.setText("  it broke " + i + " \n");
            activity.getBinding().button.performClick();
            assertTrue(Screens.awaitDialog(activity, MessageDialog.class).contains(activity.getString(R.string.thanks_report)));
            Screens.answer(activity, MessageDialog.class, activity.getString(android.R.string.ok));
            assertTrue(activity.isFinishing());

            // The server keeps reports in arrival order, one per round, so index i is this round's
            // report.
            JsonObject stored = server.reports().get(i);
            assertEquals(TYPES[i], stored.get("type").getAsString());
            assertEquals("it broke " + i, stored.get("information").getAsString());
        }

        // The note link writes to the makers through a mail app.
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, report).setup().get();
        // Registers a mail activity with an ACTION_SENDTO, DEFAULT, "mailto" filter so the app's
        // mail intent has something to resolve to.
        ComponentName mailApp = new ComponentName("mail.app", "mail.app.Compose");
        IntentFilter mailTo = new IntentFilter(Intent.ACTION_SENDTO);
        mailTo.addCategory(Intent.CATEGORY_DEFAULT);
        mailTo.addDataScheme("mailto");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mailApp, mailTo);
        Screens.click(activity.getWindow().getDecorView(), activity.getString(R.string.note_report));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The data is a bare "mailto:" scheme; the address travels in EXTRA_EMAIL, which holds
        // exactly one entry.
        assertEquals("mailto:", mail.getDataString());
        assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);

        // With the server out of reach, the app's error path says so and the screen stays.
        Screens.click(activity.getWindow().getDecorView(), activity.getString(R.string.report_other));
        server.stop();
        activity.getBinding().button.performClick();
        assertTrue(Screens.awaitDialog(activity, MessageDialog.class).contains(activity.getString(R.string.error_no_connection)));
        assertFalse(activity.isFinishing());
        // Still five reports: the failed send added nothing to what the server stored.
        assertEquals(TYPES.length, server.reports().size());
    }
}
