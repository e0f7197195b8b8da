/*
 * Opens the render screen on the sample project, taps the Basic Syllable effect and works its
 * preview sheet through the real UI. The colour test picks presets in the colour picker. It then
 * reads files the sheet writes into the app's resource folder: the newest preview subtitle, for
 * the chosen colour, and the newest preview video, whose length an external ffprobe process
 * measures. The Lua test removes a script before opening the screen and checks the toast and the
 * last logged exception. The helpers locate the sheet's player, tap a picker preset and choose the
 * newest written file by name.
 */
package app.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.ridast.ridsub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;

import ads.MediaStorage;
import com.branotia.subtitle.ui.feature.render.RenderActivity;
import mirono.LuaManager;
import support.RenderJobs;
import support.Screens;
import support.TestApp;
import support.ServerTest;

/** Tapping an effect opens its preview sheet: its colours, a colour and a background picked, the preview played. */
@RunWith(RobolectricTestRunner.class)
public class EffectPreviewTest extends ServerTest {
    @Test
    public void pickingAColourAndABackgroundRendersAndPlaysThePreview() throws Exception {
        RenderJobs.copyAssets();
        RenderActivity activity = RenderJobs.openRender(RenderJobs.project());
        RecyclerView effects = activity.findViewById(R.id.rvEffect);
        // The effect list fills asynchronously, so tapping before a row exists would find nothing.
        TestApp.idleUntil(() -> effects.getChildCount() > 0);
        RenderJobs.tapRow(effects, "Basic Syllable");
        TestApp.idleUntil(() -> Screens.dialog(activity, EffectPreviewFragment.class) != null);
        EffectPreviewFragment preview = Screens.dialog(activity, EffectPreviewFragment.class);
        RecyclerView colours = preview.getView().findViewById(R.id.rvColorEffect);
        // The exact text means the sheet lists only these two colour rows, in this order.
        TestApp.idleUntil(() -> Screens.texts(colours).equals("[Text][Outline]"));
        TestApp.idleUntil(() -> playing(preview));

        // The text colour: the first preset of the picker.
        RenderJobs.tapRow(colours, "Text");
        pick(activity, 0);
        // Playing alone is already true from the first preview; the wait also needs the newest
        // preview .ass to carry the picked colour, which only the re-render writes.
        TestApp.idleUntil(() -> playing(preview) && lastPreviewAss().contains("\\1c&H3643F4&"));
        // Checks one complete Dialogue line: its start and end times, the fx style and the picked
        // text colour ahead of the outline colour.
        assertTrue(lastPreviewAss(), lastPreviewAss().contains("Dialogue: 0,0:00:01.48,0:00:01.84,Default,,0,0,0,fx,{\\1c&H3643F4&\\3c&H000000&"));
        // The sample line runs to 0:00:06.11: the preview video lasts past it, so its last word shows.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0",
                newest("preview_video_").getPath()).start();
        // ffprobe prints the duration in seconds on one line; trim drops the newline before
        // parsing, and if ffprobe cannot be started, start throws IOException and the test fails.
        double seconds = Double.parseDouble(new String(probe.getInputStream().readAllBytes()).trim());
        assertTrue(seconds + " s", seconds > 6.11);

        // The background: white.
        preview.getView().findViewById(R.id.btnBackground).performClick();
        // Index 1 is the second preset of the background picker.
        pick(activity, 1);
        // Waits until a new player is playing and the view model's background points at the white
        // video file.
        TestApp.idleUntil(() -> playing(preview) && preview.getViewModel().getCurrentColorPreview().getPath().endsWith("/white.mp4"));
    }

    @Test
    public void aLuaErrorNamesTheEffect() throws Exception {
        // Without the start-up's Lua scripts, test.lua cannot be read.
        LuaManager.getInstance().init(RuntimeEnvironment.getApplication());
        // The result of delete is ignored, so if the file is already absent the test still goes
        // on.
        new File(LuaManager.getInstance().getLuaDir(), "test.lua").delete();
        RenderActivity activity = RenderJobs.openRender(RenderJobs.project());
        RecyclerView effects = activity.findViewById(R.id.rvEffect);
        TestApp.idleUntil(() -> effects.getChildCount() > 0);
        RenderJobs.tapRow(effects, "Basic Syllable");
        // Any toast ends the wait; its text is checked next.
        TestApp.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The user reads the render error; the crash report gets the effect's name and Lua's message.
        assertEquals("The video could not be rendered", ShadowToast.getTextOfLatestToast());
        // Keeps the message of the last log entry under this tag that has a throwable; get throws
        // NoSuchElementException if there is none.
        String reported = ShadowLog.getLogsForTag("Crashlytics").stream().filter(log -> log.throwable != null)
                .map(log -> log.throwable.getMessage()).reduce((first, last) -> last).get();
        assertTrue(reported, reported.startsWith("Effect: Basic Syllable -- ") && reported.contains("test.lua"));
    }

    private static boolean playing(EffectPreviewFragment preview) {
        PlayerView view = findPlayer(preview.getView());
        // False when there is no player view, no player attached, or playWhenReady is off; the
        // cast assumes the attached player is a SimpleExoPlayer.
        return view != null && view.getPlayer() != null && ((SimpleExoPlayer) view.getPlayer()).getPlayWhenReady();
    }

    /**
     * Depth-first search that returns the first PlayerView in pre-order, or null if the tree has
     * none.
     */
    private static PlayerView findPlayer(View view) {
        if (view instanceof PlayerView) {
            return (PlayerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PlayerView found = findPlayer(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }


    /** In the open colour picker: taps the preset at the index, then Select. */
    private static void pick(RenderActivity activity, int index) {
        // The picker opens asynchronously after the tap, so it is waited for before its window is
        // read.
        TestApp.idleUntil(() -> Screens.dialog(activity, ColorPickerDialog.class) != null);
        Dialog dialog = Screens.dialog(activity, ColorPickerDialog.class).getDialog();
        GridView presets = Screens.find(dialog.getWindow().getDecorView(), GridView.class);
        // Finds the first ColorPanelView inside the preset cell at that index in the grid.
        View panel = Screens.find(presets.getChildAt(index), ColorPanelView.class);
        panel.performClick();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The newest preview .ass the sheet wrote. */
    private static String lastPreviewAss() {
        File newest = newest("preview_subtitle_");
        if (newest == null) {
            // An empty string rather than an exception lets idleUntil keep polling until the first
            // preview file is written.
            return "";
        }
        try {
            return new String(Files.readAllBytes(newest.toPath()), "UTF-8");
        } catch (java.io.IOException e) {
            // The checked IOException becomes an AssertionError so callers inside idleUntil
            // lambdas need no try block.
            throw new AssertionError(e);
        }
    }

    /** The newest file of the sheet's with that prefix, or null. */
    private static File newest(String prefix) {
        File[] written = MediaStorage.INSTANCE.getOrCreateFolder(RuntimeEnvironment.getApplication(), "resource")
                .listFiles((dir, name) -> name.startsWith(prefix));
        // The greatest name in string order counts as newest, which is the last written only if
        // the names sort in write order.
        return written == null || written.length == 0 ? null : Arrays.stream(written).max(Comparator.comparing(File::getName)).get();
    }
}
