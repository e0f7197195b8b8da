/*
 * Runs project creation end to end: start() brings up the test server, logs in, grants storage and
 * installs DeviceVideos as the media store, then MainActivity is driven by its visible texts.
 * Robolectric does not launch the activities the app starts, so each intent is taken from
 * Screens.nextStarted and built into the next activity by hand. One test names a project and picks
 * a video in VideoActivity; the other opens a saved project from the list. Both end in
 * assertPrepared, which reads the video SubtitleApp holds after preparing it.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.branotia.subtitle.SubtitleApp;
import com.branotia.subtitle.ui.feature.edit.EditActivity;
import com.branotia.subtitle.ui.feature.listvideo.VideoActivity;
import com.branotia.subtitle.ui.feature.main.MainActivity;
import com.ridast.ridsub.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import app.dialogs.EditTextDialog;
import app.model.Project;
import server.ApiServer;
import support.Screens;
import support.TestApp;
import videolist.VideoAdapter;

/**
 * Create a project: the name dialog, then the device's videos (at most 310 s, newest first); the
 * chosen one is copied, measured, its audio extracted with FFmpeg into waveform peaks, and the
 * editor opens with the new project.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateProjectJobTest {
    /**
     * Set by start(), which each test calls first, and stopped after every test.
     */
    private ApiServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void namesPicksAVideoAndOpensTheEditor() throws Exception {
        DeviceVideos videos = start();
        Application app = RuntimeEnvironment.getApplication();
        // Three rows: dated 100, dated 300, and one lasting 311000 ms, past the 310 s limit, so
        // the list should hold two with "new.mp4" first.
        videos.add("old.mp4", 2000, 100);
        Uri newest = videos.add("new.mp4", 2000, 300);
        videos.add("long.mp4", 311000, 200);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main, app.getString(R.string.title_create_new_project));
        View name = Screens.dialog(main, EditTextDialog.class).requireView();
        // OK with an empty name leaves the dialog added.
        Screens.click(name, app.getString(android.R.string.ok));            // no name: refused
        assertTrue(Screens.dialog(main, EditTextDialog.class).isAdded());
        ((EditText) name.findViewById(R.id.txtEditText)).setText("My song");
        Screens.click(name, app.getString(android.R.string.ok));

        Intent pick = Screens.nextStarted();
        assertEquals(VideoActivity.class.getName(), pick.getComponent().getClassName());
        VideoActivity list = Robolectric.buildActivity(VideoActivity.class, pick).setup().get();
        // The adapter exists only once the RecyclerView is in the window, so null is checked
        // before counting; 2 items means "long.mp4" was filtered out.
        Screens.until(list, () -> adapter(list) != null && adapter(list).getItems().size() == 2);
        assertEquals(newest, adapter(list).getItem(0).getUri());
        // Items in the adapter are not yet views; the wait for two children lets the first row be
        // clicked.
        Screens.until(list, () -> recycler(list).getChildCount() == 2);
        recycler(list).getChildAt(0).performClick();
        // The create button is found by its text, so the test waits until it is shown after the
        // selection.
        Screens.until(list, () -> Screens.find(list.getWindow().getDecorView(), app.getString(R.string.video_create_project)) != null);
        Screens.click(list, app.getString(R.string.video_create_project));

        Intent edit = Screens.nextStarted();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // The editor receives the project as a Parcelable extra under "ARG_ASS".
        Project project = edit.getParcelableExtra("ARG_ASS");
        assertEquals("My song", project.getTitle());
        // The project keeps the picked row's content uri, not the copied file's path.
        assertEquals(newest.toString(), project.getUri());
        assertPrepared();
    }

    @Test
    public void opensASavedProjectAfterPreparingItsVideo() throws Exception {
        DeviceVideos videos = start();
        Uri video = videos.add("song.mp4", 2000, 100);
        Project saved = new Project("7", video.toString(), "Saved", "", 64, 64,
                new java.util.ArrayList<>(), new java.util.ArrayList<>(), 1700000000000L);
        // Stored ahead so the project list has it when MainActivity starts.
        ProjectListJobTest.save(saved);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list loads after setup, so the test waits until the title is shown before clicking
        // it.
        Screens.until(main, () -> TestApp.texts(main).contains("[Saved]"));
        Screens.click(main, "Saved");
        Intent edit = Screens.nextStarted();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("7", ((Project) edit.getParcelableExtra("ARG_ASS")).getId());
        assertPrepared();
    }

    /** The server, a session, the storage permission and the device's videos. */
    private DeviceVideos start() throws Exception {
        server = TestApp.startServer();
        TestApp.loginAs(server, "demo", "demo1234");
        Screens.grantStorage();
        return DeviceVideos.install();
    }

    /** The copied video's size and duration, and waveform peaks from its extracted audio. */
    private static void assertPrepared() {
        // 2000 and 64 come from the metadata DeviceVideos.install registered for the app's copy,
        // not from the row's duration.
        assertEquals(2000, SubtitleApp.Companion.getCurrentVideo().getDuration());
        assertEquals(64, SubtitleApp.Companion.getCurrentVideo().getWidth());
        float loudest = 0;
        // The ffmpeg videos carry a sine tone, so a peak above zero shows audio was extracted into
        // the waveform.
        for (float peak : SubtitleApp.Companion.getCurrentVideo().getPeaks()) loudest = Math.max(loudest, peak);
        assertTrue("waveform from the extracted audio", loudest > 0);
    }

    private static RecyclerView recycler(VideoActivity list) {
        // Finds the first RecyclerView in the window; it is null before the list is shown.
        return Screens.find(list.getWindow().getDecorView(), RecyclerView.class);
    }

    private static VideoAdapter adapter(VideoActivity list) {
        RecyclerView recycler = recycler(list);
        return recycler == null ? null : (VideoAdapter) recycler.getAdapter();
    }
}
