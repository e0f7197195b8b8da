/*
 * Two Robolectric tests, each starting its own ApiServer, which tearDown stops. The first logs in,
 * waits for the guide tab's badge, checks that each guide button starts an ACTION_VIEW intent, and
 * checks that the tutorial button clears both the dot and the badge. It then checks that a new
 * MainActivity still shows neither. The second adds a 2000 ms device video, chooses it in
 * VideoActivity, follows the started intent into PlayActivity, and checks the playing media and
 * the close button.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.branotia.subtitle.ui.feature.listvideo.VideoActivity;
import com.branotia.subtitle.ui.feature.main.MainActivity;
import com.branotia.subtitle.ui.play.PlayActivity;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ridast.ridsub.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;
import support.Screens;
import support.TestApp;

/** The guide tab and playing a device video. */
@RunWith(RobolectricTestRunner.class)
public class GuideAndPlayJobTest {
    /**
     * Set by each test, so tearDown can stop the server that test started.
     */
    private ApiServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void guideButtonsOpenTheirVideosAndTheTutorialClearsTheNewDot() throws Exception {
        server = TestApp.startServer();
        TestApp.loginAs(server, "demo", "demo1234");
        Application app = RuntimeEnvironment.getApplication();
        Screens.grantStorage();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation_main);
        // The badge is added after startup, and getBadge can return null before then, so both are
        // checked.
        Screens.until(main, () -> tabs.getBadge(R.id.item_guide) != null && tabs.getBadge(R.id.item_guide).isVisible());
        tabs.setSelectedItemId(R.id.item_guide);
        String dot = app.getString(R.string.guide_new);
        // The "new" label in the guide tab is the dot that the tutorial button must clear.
        Screens.until(main, () -> Screens.find(main.getWindow().getDecorView(), dot) != null);

        Screens.click(main, app.getString(R.string.guide_products));
        Intent products = Screens.nextStarted();
        assertEquals(Intent.ACTION_VIEW, products.getAction());
        // The data string doubles as the failure message; the products link must contain "list=",
        // while the tutorial link below must not.
        assertTrue(products.getDataString(), products.getDataString().contains("list="));

        Screens.click(main, app.getString(R.string.guide_tutorial));
        Intent tutorial = Screens.nextStarted();
        assertEquals(Intent.ACTION_VIEW, tutorial.getAction());
        assertFalse(tutorial.getDataString().contains("list="));
        // The dot goes only after the tutorial button is pressed, and it may go asynchronously, so
        // this polls.
        Screens.until(main, () -> Screens.find(main.getWindow().getDecorView(), dot) == null);
        BadgeDrawable badge = tabs.getBadge(R.id.item_guide);
        assertFalse(badge.isVisible());

        // Read: a new start shows neither the badge nor the dot.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView againTabs = again.findViewById(R.id.bottom_navigation_main);
        againTabs.setSelectedItemId(R.id.item_guide);
        Screens.until(again, () -> TestApp.texts(again).contains(app.getString(R.string.guide_tutorial)));
        assertTrue(againTabs.getBadge(R.id.item_guide) == null || !againTabs.getBadge(R.id.item_guide).isVisible());
        assertTrue(Screens.find(again.getWindow().getDecorView(), dot) == null);
    }

    @Test
    public void aChosenDeviceVideoPlaysAndClosesOnItsButton() throws Exception {
        server = TestApp.startServer();
        Application app = RuntimeEnvironment.getApplication();
        Screens.grantStorage();
        // The video's 2000 ms duration is what the list shows as "00:02".
        Uri video = DeviceVideos.install().add("clip.mp4", 2000, 100);
        VideoActivity list = Robolectric.buildActivity(VideoActivity.class,
                new Intent(app, VideoActivity.class).putExtra("name_project", "Clip")).setup().get();
        String edit = app.getString(R.string.video_edit_video);
        Screens.until(list, () -> {
            // Device videos load asynchronously, so this waits for the duration label before
            // clicking it.
            return TestApp.texts(list).contains("00:02");
        });
        Screens.click(list, "00:02");                                      // choose the video
        Screens.until(list, () -> Screens.find(list.getWindow().getDecorView(), edit) != null);
        Screens.click(list, edit);

        Intent play = Screens.nextStarted();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        // Robolectric does not launch started activities itself, so PlayActivity is built from the
        // intent that was captured.
        PlayActivity player = Robolectric.buildActivity(PlayActivity.class, play).setup().get();
        PlayerView view = player.findViewById(R.id.video_view);
        assertNotNull(view.getPlayer());
        // The player must hold the chosen device video's URI, not some other item.
        assertEquals(video, view.getPlayer().getCurrentMediaItem().uri);
        assertTrue(view.getPlayer().getPlayWhenReady());
        Screens.click(player, app.getString(R.string.action_close));
        // The close button must finish the activity.
        assertTrue(player.isFinishing());
    }
}
