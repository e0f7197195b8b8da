package announcement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branotia.subtitle.ui.feature.announcement.AnnouncementActivity;
import com.branotia.subtitle.ui.feature.main.MainActivity;
import com.ridast.ridsub.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

import ads.DateTimeHelper;
import app.announcement.AnnouncementDetailFragment;
import server.ApiServer;
import support.TestApp;

/**
 * Announcements as a user reads them: MainActivity's announcement button opens the list (20 a
 * page, newest first), which pages on scroll and reloads on pull; a tap opens the detail.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementListTest {
    private ApiServer server;

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("server.seed");
    }

    @Test
    public void theListPagesOnScrollAndReloadsOnPull() throws Exception {
        server = TestApp.startServer();
        AnnouncementActivity activity = openFromMain();
        AnnouncementListFragment list = (AnnouncementListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layout_container);
        RecyclerView recycler = list.getBinding().recyclerView;
        TestApp.idleUntil(() -> titles(recycler) == 20);
        // Newest first, each row as item_announcement binds it: the date as DateItemMapper writes
        // it ("dd MMM", not today), the title and the text.
        String first = TestApp.texts(activity);
        assertTrue(first, first.startsWith("[" + DateTimeHelper.INSTANCE.convertDate("2024-05-25T13:00:00.000Z", "dd MMM")
                + "][New effects #25][Announcement 25: new effects are now available in the app.]"));

        recycler.scrollToPosition(19);
        TestApp.idleUntil(() -> titles(recycler) == 25);

        // Back at the top, the user pulls the list down.
        recycler.scrollToPosition(0);
        TestApp.idleUntil(() -> !recycler.canScrollVertically(-1));
        pull(list.getBinding().refreshLayout);
        TestApp.idleUntil(() -> titles(recycler) == 20 && !list.getBinding().refreshLayout.isRefreshing());
    }

    @Test
    public void tappingAnAnnouncementOpensItsDetail() {
        server = TestApp.startServer();
        AnnouncementActivity activity = openFromMain();
        AnnouncementListFragment list = (AnnouncementListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layout_container);
        RecyclerView recycler = list.getBinding().recyclerView;
        TestApp.idleUntil(() -> titles(recycler) == 20);
        recycler.getChildAt(1).performClick();
        TestApp.idleUntil(() -> TestApp.texts(activity).contains("Announcement 24: maintenance"));
        AnnouncementDetailFragment detail = (AnnouncementDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layout_container);
        String shown = TestApp.texts(activity);
        assertTrue(shown, shown.contains("[Maintenance #24][Announcement 24: maintenance are now available in the app.]"));
        // The detail's date as TimeStampedMapper writes it (fragment_announcement_detail's binding shows no date).
        assertEquals(DateTimeHelper.INSTANCE.convertDate("2024-05-24T12:00:00.000Z", "HH:mm dd/MM/yyyy"),
                detail.getViewModel().getFetchEvent().getValue().getData().getCreatedAt());
        // The ad stand-in serves no native ad: the slot stays empty.
        assertEquals(0, detail.getBinding().adView.getChildCount());
    }

    @Test
    public void anEmptyListShowsItsEmptyView() throws Exception {
        File seed = File.createTempFile("seed", ".json");
        seed.deleteOnExit();
        String full = new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()));
        Files.write(seed.toPath(), full.replaceAll("(?s)\"announcements\": \\[.*\\]", "\"announcements\": []").getBytes());
        System.setProperty("server.seed", seed.getPath());
        server = TestApp.startServer();
        AnnouncementActivity activity = openFromMain();
        TestApp.idleUntil(() -> activity.findViewById(R.id.txtEmpty) != null && activity.findViewById(R.id.txtEmpty).isShown());
    }

    /** MainActivity's announcement button (activity_main's slot 1) starts AnnouncementActivity. */
    private static AnnouncementActivity openFromMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.getBinding().getRoot()).getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnnouncementActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AnnouncementActivity.class, next).setup().get();
    }

    /** Items on screen or below it that are announcements (not the footer or the empty view). */
    private static int titles(RecyclerView recycler) {
        RecyclerView.Adapter<?> adapter = recycler.getAdapter();
        int count = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == adapter.getItemViewType(0)) {
                count++;
            }
        }
        return count;
    }

    /** A finger drags the list down from its top and lets go. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 800; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 100, 800, 0));
        // The spinner settles with an animation whose end (View.onAnimationEnd, called while
        // drawing) starts the refresh; Robolectric draws nothing, so the test ends it.
        Method onAnimationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        onAnimationEnd.setAccessible(true);
        onAnimationEnd.invoke(layout.getChildAt(1));
    }
}
