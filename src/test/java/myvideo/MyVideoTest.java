/*
 * Tests the my-videos screen against the SQLite-backed MediaStore provider installed in setUp.
 * Videos are inserted through the ContentResolver as gallery rows. The activity is opened the way
 * the profile opens it, and its adapter items are checked for which videos are kept and in what
 * order. Play, share and delete are then driven through the selected row's buttons. Deletion is
 * verified in the adapter and by querying the provider for the deleted URI.
 */
package myvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ridast.ridsub.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.dialogs.ConfirmDialog;
import app.navigation.AppNavigator;
import com.branotia.subtitle.ui.feature.myvideo.MyVideoActivity;
import com.branotia.subtitle.ui.play.PlayActivity;
import server.ApiServer;
import support.MediaStoreProvider;
import support.RenderJobs;
import support.Screens;
import support.TestApp;

/** Profile -> my videos: the rendered videos in the gallery, newest first; play, share, delete one. */
@RunWith(RobolectricTestRunner.class)
public class MyVideoTest {
    private ApiServer server;

    @Before
    public void setUp() {
        // The order matters: storage is granted before any activity starts, and the media provider
        // must be registered before the screen queries MediaStore.
        server = TestApp.startServer();
        Screens.grantStorage();
        MediaStoreProvider.install();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theSavedVideosNewestFirstPlayShareAndDelete() throws Exception {
        // Four rows go in. The expected result keeps the two in the "RidSub" album and the
        // "Camera" video whose name contains "ridsub". It drops holiday.mp4 even though that has
        // the highest modified time.
        Uri older = saved("ridsub_20240101101010.mp4", "RidSub", 1000);
        Uri newer = saved("ridsub_20240202101010.mp4", "RidSub", 2000);
        Uri renamed = saved("my ridsub clip.mp4", "Camera", 1500);
        saved("holiday.mp4", "Camera", 3000);

        MyVideoActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rvMyVideo);
        MyVideoAdapter adapter = (MyVideoAdapter) list.getAdapter();
        TestApp.idleUntil(() -> adapter.getItems().size() == 3);
        // The kept rows come out by DATE_MODIFIED descending: 2000 (newer), 1500 (renamed), 1000
        // (older).
        assertEquals(List.of(newer, renamed, older), adapter.getItems().stream().map(MyVideoModel::getUri).collect(java.util.stream.Collectors.toList()));
        // The list is a two-column grid.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        // Tapping a video selects it and shows its actions.
        list.getChildAt(0).performClick();
        // Idling the main looper lets the selection's rebind run before the visibility checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(list.getChildAt(0).findViewById(R.id.btnPlayVideo).isShown());
        // Only the selected row shows its action buttons; the second row's play button stays
        // hidden.
        assertFalse(list.getChildAt(1).findViewById(R.id.btnPlayVideo).isShown());

        list.getChildAt(0).findViewById(R.id.btnPlayVideo).performClick();
        // Play starts PlayActivity from the activity, so the intent is read from the activity's
        // shadow.
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        list.getChildAt(0).findViewById(R.id.btnShareVideo).performClick();
        // Share goes through a chooser: the started intent carries the ACTION_SEND intent in
        // EXTRA_INTENT. Its stream is the selected row's URI, which is the newest video.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(newer, share.getParcelableExtra(Intent.EXTRA_STREAM));

        list.getChildAt(0).findViewById(R.id.btnDeleteVideo).performClick();
        // The confirm dialog appears asynchronously, so the test waits until it can be found.
        TestApp.idleUntil(() -> Screens.dialog(activity, ConfirmDialog.class) != null);
        ConfirmDialog confirm = Screens.dialog(activity, ConfirmDialog.class);
        assertTrue(Screens.texts(confirm.getView()).contains("[Delete this video?]"));
        // The dialog's second slot is its positive button.
        ((ViewGroup) confirm.getView()).getChildAt(1).performClick();
        assertEquals("Video deleted", ShadowToast.getTextOfLatestToast());
        // After deletion the adapter holds two items, and the 1500 video now heads the list.
        TestApp.idleUntil(() -> adapter.getItems().size() == 2);
        assertEquals(renamed, adapter.getItems().get(0).getUri());
        // The provider narrows an item URI to its id, so a count of 0 means the row itself is
        // gone.
        assertEquals(0, count(newer));
    }

    @Test
    public void withoutRenderedVideosItSaysSo() {
        // Only a video the screen does not keep is present, so the empty-state text must show.
        saved("holiday.mp4", "Camera", 3000);
        MyVideoActivity activity = open();
        TestApp.idleUntil(() -> TestApp.texts(activity).contains("[No rendered videos yet]"));
    }

    /** The profile's "my videos" (AppNavigator.openMyVideos), then the activity it starts. */
    private static MyVideoActivity open() {
        // A plain activity plays the profile, and the intent that openMyVideos starts is taken
        // from the application's shadow.
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        new AppNavigator().openMyVideos(profile);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MyVideoActivity activity = Robolectric.buildActivity(MyVideoActivity.class, started).setup().get();
        // The activity asks for storage permission once it is set up. Storage was granted in
        // setUp, so TedPermission finds it granted and the list can load.
        RenderJobs.answerPermission();
        return activity;
    }

    /** A video in the gallery, as a render (or another app) saved it. */
    private static Uri saved(String name, String album, long modified) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Video.Media.ALBUM, album);
        // DATE_MODIFIED is given explicitly, so the provider keeps these small values instead of
        // filling in the current time.
        values.put(MediaStore.Video.Media.DATE_MODIFIED, modified);
        values.put(MediaStore.Video.Media.DURATION, 2000);
        // Inserting into EXTERNAL_CONTENT_URI returns that URI with the new row id appended.
        Uri inserted = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        return inserted;
    }

    private static int count(Uri uri) {
        // Try-with-resources closes the cursor. The provider's query also hides pending rows and
        // filters to this id.
        try (android.database.Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            return cursor.getCount();
        }
    }
}
