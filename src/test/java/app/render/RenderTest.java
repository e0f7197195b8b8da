/*
 * Each test starts the server, grants storage, installs a MediaStore provider whose rows can be
 * read back as files, and copies the render assets. startRender builds a plain activity that
 * launches RenderActivity through its companion, then builds the render screen from the recorded
 * intent. It taps the effect, waits for the preview sheet's render to finish and clicks Render.
 * The main test checks that back is refused while rendering and inspects the written .ass, the
 * gallery row and file. It then follows share, save, rating, feedback and home; the other tests
 * cover an FFmpeg failure and a gallery copy of a missing file.
 */
package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ridast.ridsub.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import ads.MediaStorage;
import app.dialogs.MessageDialog;
import app.dialogs.RateDialog;
import app.model.MediaInfo;
import app.model.Project;
import app.preview.EffectPreviewFragment;
import com.branotia.subtitle.SubtitleApp;
import com.branotia.subtitle.ui.feature.main.MainActivity;
import com.branotia.subtitle.ui.feature.render.RenderActivity;
import com.branotia.subtitle.ui.feature.report.ReportActivity;
import server.ApiServer;
import support.MediaStoreProvider;
import support.RenderJobs;
import support.Screens;
import support.TestApp;

/** Rendering the project with the chosen effect from the preview sheet, then the finished video's actions. */
@RunWith(RobolectricTestRunner.class)
public class RenderTest {
    private ApiServer server;
    private MediaStoreProvider mediaStore;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        Screens.grantStorage();
        // The installed provider is kept so the main test can map the saved item's uri to its
        // file.
        mediaStore = MediaStoreProvider.install();
        RenderJobs.copyAssets();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theRenderBurnsTheEffectInSavesToTheGalleryAndSharesIt() throws Exception {
        Project project = RenderJobs.project();
        // The editor opened the project's video.
        SubtitleApp.Companion.setCurrentVideo(new MediaInfo(2000, project.getPathVideo(), 64, 64, 0));
        ActivityController<RenderActivity> controller = startRender(project, "Basic Syllable");
        RenderActivity activity = controller.get();
        // Back is held while the render runs.
        activity.onBackPressed();
        assertEquals("Please wait until the video is rendered", ShadowToast.getTextOfLatestToast());
        RenderJobs.answerPermission();

        // The share button becomes visible only when the render has finished, so it marks the end
        // of the render.
        TestApp.idleUntil(() -> activity.findViewById(R.id.btnShare).isShown());
        // The pattern accepts any digits, so the final text passes whatever percentage it ends on.
        assertTrue(((TextView) activity.findViewById(R.id.txtProgress)).getText().toString().matches("Rendering \\d+%"));
        String ass = new String(Files.readAllBytes(new File(resource(), "subtitle.ass").toPath()), "UTF-8");
        // The burned-in subtitle carries the effect's fx line, with its colour, border and shadow
        // tags, before the first letters of the text.
        assertTrue(ass, ass.contains(",fx,{\\1c&HFFFFFF&\\3c&H000000&\\bord2\\shad0}Hel"));
        // After a finished render the intermediate output file no longer exists in the resource
        // folder.
        assertFalse(new File(resource(), "output_video.mp4").exists());
        // In the gallery: Movies/RidSub/ridsub_<time>.mp4 with the rendered video.
        Uri saved;
        // With no projection or selection every row is returned; only the first is checked, and
        // try-with-resources closes the cursor.
        try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null)) {
            assertTrue(row.moveToFirst());
            // Example name: ridsub_ followed by exactly fourteen digits, then .mp4.
            assertTrue(row.getString(row.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)).matches("ridsub_\\d{14}\\.mp4"));
            assertEquals("Movies/RidSub", row.getString(row.getColumnIndexOrThrow(MediaStore.Video.Media.RELATIVE_PATH)));
            // The item uri is rebuilt from _ID on the primary external volume so it can be
            // compared with the share and view intents.
            saved = android.content.ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
                    row.getLong(row.getColumnIndexOrThrow(MediaStore.Video.Media._ID)));
        }
        assertTrue(mediaStore.file(saved).length() > 0);

        activity.findViewById(R.id.btnShare).performClick();
        // Share starts a chooser; the ACTION_SEND intent itself travels in the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(saved, share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Save shows it in the gallery; back from there, the rating is offered once in 5 days.
        activity.findViewById(R.id.btnSave).performClick();
        assertEquals(saved, shadowOf(activity).getNextStartedActivity().getData());
        // Pausing and resuming acts as the return from the gallery; the first return offers the
        // rating.
        controller.pause().resume();
        assertNotNull(Screens.dialog(activity, RateDialog.class));
        Screens.dialog(activity, RateDialog.class).dismiss();
        activity.findViewById(R.id.btnSave).performClick();
        controller.pause().resume();
        // Idling the main looper lets any dialog the resume posted appear before checking that
        // none did on the second return.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(Screens.dialog(activity, RateDialog.class));

        activity.findViewById(R.id.btnFeedback).performClick();
        // getNextStartedActivity consumes starts in order, so each assertion sees the intent
        // started by the click just before it.
        assertEquals(ReportActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btnHome).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anFFmpegFailureShowsItsError() throws Exception {
        Project project = RenderJobs.project();
        // With the project's video deleted, FFmpeg cannot open its input and the render fails.
        new File(project.getPathVideo()).delete();
        RenderActivity activity = startRender(project, "Basic Syllable").get();
        RenderJobs.answerPermission();
        TestApp.idleUntil(() -> Screens.dialog(activity, MessageDialog.class) != null);
        assertTrue(Screens.texts(Screens.dialog(activity, MessageDialog.class).getView()).contains("[The video could not be processed]"));
        String reported = ShadowLog.getLogsForTag("Crashlytics").stream().filter(log -> log.throwable != null)
                .map(log -> log.throwable.getMessage()).reduce((first, last) -> last).get();
        // The logged message starts with FFmpeg's return code 1 and carries its "No such file"
        // output.
        assertTrue(reported, reported.startsWith("Code: 1 ") && reported.contains("No such file"));
    }

    @Test
    public void aGalleryCopyThatCannotReadTheVideoFails() {
        // A path with no file behind it in the resource folder.
        String gone = new File(resource(), "output_video.mp4").getPath();
        assertThrows(java.io.FileNotFoundException.class,
                () -> MediaStorage.INSTANCE.saveVideoToGallery(gone, RuntimeEnvironment.getApplication()));
    }

    /** The effect list, the effect's preview sheet, then its Render button. */
    private static ActivityController<RenderActivity> startRender(Project project, String effect) {
        // A plain built activity is the context that launches RenderActivity; the started intent
        // is read back from the application's shadow to build the real screen.
        android.app.Activity editor = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        RenderActivity.companion.start(editor, project);
        ActivityController<RenderActivity> controller = Robolectric.buildActivity(RenderActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        RenderActivity activity = controller.get();
        RecyclerView effects = activity.findViewById(R.id.rvEffect);
        TestApp.idleUntil(() -> effects.getChildCount() > 0);
        RenderJobs.tapRow(effects, effect);
        // The sheet, its view and a view with the text Render must all exist before the sheet is
        // used.
        TestApp.idleUntil(() -> Screens.dialog(activity, EffectPreviewFragment.class) != null
                && Screens.dialog(activity, EffectPreviewFragment.class).getView() != null
                && Screens.find(Screens.dialog(activity, EffectPreviewFragment.class).getView(), "Render") != null);
        EffectPreviewFragment preview = Screens.dialog(activity, EffectPreviewFragment.class);
        // The preview renders first; Render waits for it.
        TestApp.idleUntil(() -> preview.getViewModel().getRenderVideo().getValue() != null
                && preview.getViewModel().getRenderVideo().getValue().getStatus() == 1
                && preview.getViewModel().getRenderVideo().getValue().getData().getState() == 3);
        Screens.find(preview.getView(), "Render").performClick();
        // Runs the work the click posted on the main looper before the controller is returned.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return controller;
    }

    private static File resource() {
        // The folder the render writes subtitle.ass and output_video.mp4 into, created if absent.
        return MediaStorage.INSTANCE.getOrCreateFolder(RuntimeEnvironment.getApplication(), "resource");
    }
}
