/*
 * Runs the editor's font download under Robolectric's ShadowDownloadManager, with the test acting
 * as the device's download service. FontCache's shared list is emptied so that the editor asks the
 * server for fonts. Each download ends when the test sets the request's status and broadcasts
 * ACTION_DOWNLOAD_COMPLETE with its id. A failed try must return the font to NOT_EXIST; a
 * successful one, with the file copied into the request's destination, must make it DOWNLOADED.
 * The selected font must then reach the saved project, and a restarted splash must rebuild the
 * font statuses from the device.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.branotia.subtitle.ui.feature.edit.EditActivity;
import com.branotia.subtitle.ui.feature.main.MainActivity;
import com.branotia.subtitle.ui.feature.splash.SplashActivity;
import com.ridast.ridsub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import ads.FontCache;
import app.edit.EditFragment;
import app.model.Project;
import font.FontEntry;
import support.Screens;
import support.ServerTest;

/** The editor's font list: a font not on the device is downloaded with DownloadManager, then selected. */
@RunWith(RobolectricTestRunner.class)
public class FontDownloadTest extends ServerTest {

    @Test
    public void downloadsAFontFromTheServerThenSelectsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // FontCache is a singleton, so entries left from an earlier state would otherwise be used
        // instead of a server request.
        FontCache.INSTANCE.getInstance().setLastCacheFont(new ArrayList<>());  // a fresh start: the editor asks the server
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);   // where DownloadManager puts files
        Project song = EditorJobTest.openEditorOnANewSong(server, Robolectric.buildActivity(MainActivity.class));
        EditActivity editor = EditorJobTest.editorOpened();
        EditFragment edit = (EditFragment) editor.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EditFragment).findFirst().get();
        Screens.click(editor, app.getString(R.string.edit_change_font));
        RecyclerView fonts = edit.getBinding().secondListView;
        // The list is filled asynchronously; the server's three fonts must all be shown before an
        // item is read.
        Screens.until(editor, () -> fonts.getChildCount() == 3);
        // Adapter item 1 is the same entry as list child 1 tapped below, so its status follows
        // each tap.
        FontEntry bold = edit.getFontAdapter().getItem(1);
        assertEquals("font_bold", bold.getFont().getName());
        assertEquals(FontEntry.FontStatus.NOT_EXIST, bold.getStatus());

        // Tapped, it is queued with the device's DownloadManager. The first try fails: the font is still not there.
        fonts.getChildAt(1).performClick();
        assertEquals(FontEntry.FontStatus.DOWNLOADING, bold.getStatus());
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // The newest request is taken as the one this tap queued.
        long failed = downloads.getRequestCount() - 1;
        shadowOf(downloads.getRequest(failed)).setStatus(DownloadManager.STATUS_FAILED);
        // The app learns of the outcome only from this broadcast; with the request marked failed
        // it must put the font back to NOT_EXIST.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, failed));
        Screens.until(editor, () -> bold.getStatus() == FontEntry.FontStatus.NOT_EXIST);

        // Tapped again, the device fetches it and says so.
        fonts.getChildAt(1).performClick();
        long id = downloads.getRequestCount() - 1;
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(id));
        // The request's destination path is where the app expects to find the font once the
        // download succeeds.
        File file = new File(request.getDestination().getPath());
        // The test plays the download service: it fetches the request's URI from the test server
        // and writes the bytes to the destination.
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            Files.copy(in, file.toPath());
        }
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // The status turns DOWNLOADED only after the broadcast, once the file is in place.
        Screens.until(editor, () -> bold.getStatus() == FontEntry.FontStatus.DOWNLOADED);

        // Now a tap selects it for the style, which is saved with the project.
        fonts.getChildAt(1).performClick();
        editor.onBackPressed();                                                 // closes the font panel
        // The second back leaves only after the panel is closed, shown by the binding's position
        // going back to -1.
        Screens.until(editor, () -> edit.getBinding().getPosition() == -1);
        editor.onBackPressed();                                                 // saves and leaves
        Screens.until(editor, () -> editor.isFinishing());
        Project saved = new di.ApiModule().provideGson().fromJson(
                new app.prefs.ProjectPreferences(app).getString(song.getId(), ""), Project.class);
        assertEquals("font_bold", saved.getStyles().get(0).getFontName());

        // The app restarts: the splash lists the fonts again and finds the downloaded one and the bundled one.
        FontCache.INSTANCE.getInstance().setLastCacheFont(new ArrayList<>());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.until(splash, () -> {
            // The splash video is ended on each poll so the splash can move on while the cache is
            // filled.
            Screens.endVideo(splash);
            return !FontCache.INSTANCE.getInstance().getLastCacheFont().isEmpty();
        });
        // The second entry, font_bold, must now be DOWNLOADED from the file saved above; the third
        // is still absent.
        assertEquals("[DOWNLOADED, DOWNLOADED, NOT_EXIST]", FontCache.INSTANCE.getInstance().getLastCacheFont().stream()
                .map(FontEntry::getStatus).collect(java.util.stream.Collectors.toList()).toString());
    }
}
