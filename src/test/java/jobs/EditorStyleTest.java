/*
 * Drives the editor under Robolectric on a new song opened through EditorJobTest, then checks the
 * results on screen and in the project the editor saves. The first test works the size, alignment
 * and margin panels with simulated touches and list clicks. It then backs out and reads the saved
 * project JSON from ProjectPreferences to check the first style. The second test checks that the
 * three tutorials come once, one after another, checks play, pause and the sung highlight, then
 * checks that reopening brings no tutorial. After each touch the main looper is idled so that
 * posted UI updates run before the asserts.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.branotia.subtitle.ui.feature.edit.EditActivity;
import com.branotia.subtitle.ui.feature.edit.TutorialFragment;
import com.branotia.subtitle.ui.feature.main.MainActivity;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.ridast.ridsub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.binding.PlayerLayoutBinding;
import app.dialogs.EditTextDialog;
import app.edit.EditFragment;
import app.model.Project;
import app.model.SubtitleItem;
import support.Screens;
import support.ServerTest;
import support.TestApp;

/** The editor's style tools (size, alignment, margin), its tutorials and its player. */
@RunWith(RobolectricTestRunner.class)
public class EditorStyleTest extends ServerTest {

    @Test
    public void sizeAlignmentAndMarginChangeTheSavedStyle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The returned project's id is the key under which the editor later saves its JSON, read
        // back once the editor closes.
        Project song = EditorJobTest.openEditorOnANewSong(server, Robolectric.buildActivity(MainActivity.class));
        EditActivity editor = EditorJobTest.editorOpened();
        // Each panel writes its values into labels that the player layout already has, so one
        // binding is read throughout: timeLabel for size, then durationLabel, titleLabel and
        // statusLabel for the margins.
        PlayerLayoutBinding screen = screen(editor);

        // Size: the bar is the size less 30; its right end is 170.
        Screens.click(editor, app.getString(R.string.edit_change_font_size));
        // With the panel just opened, the label shows the current size, 54.
        assertEquals("54", screen.timeLabel.getText().toString());
        // The progress is given as a bar value, not a size: 140 + 30 shows as 170, which is also
        // the fontSize asserted after saving.
        drag(screen.volumeBar, 140);
        assertEquals("170", screen.timeLabel.getText().toString());

        // Alignment: the keypad's first cell is top left (7), marked as chosen.
        Screens.click(editor, app.getString(R.string.edit_change_alignment));
        // The keypad cells are added to the list after the click returns, so this waits until the
        // first child exists before touching it.
        Screens.until(editor, () -> screen.listView.getChildCount() > 0);
        View topLeft = screen.listView.getChildAt(0);
        // Cell 0 is the alignment the saved style must hold as 7.
        topLeft.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The child is fetched again after idling rather than reusing topLeft, so the background
        // checked is whatever the list shows after the click; Robolectric's shadow tells which
        // drawable resource it came from.
        assertEquals(R.drawable.bg_selected, shadowOf(screen.listView.getChildAt(0).getBackground()).getCreatedFromResId());

        // Margin: bars in steps of 10 px, up to a 64 px video's size * 4 / 50 (5).
        Screens.click(editor, app.getString(R.string.edit_margin));
        // The three bars set the left, right and vertical margins in that order; progress 0, 2 and
        // 3 in 10 px steps is saved as 0, 20 and 30.
        drag(screen.speedBar, 0);
        drag(screen.progressBar, 2);
        drag(screen.brightnessBar, 3);
        assertEquals("[0][2][3]", "[" + screen.durationLabel.getText() + "][" + screen.titleLabel.getText()
                + "][" + screen.statusLabel.getText() + "]");

        // The first back only closes the panel, so two presses are needed to reach the save.
        editor.onBackPressed();                                            // closes the tool panel
        editor.onBackPressed();                                            // saves and leaves
        // Waiting for finishing ensures the project has been written before ProjectPreferences is
        // read.
        Screens.until(editor, () -> editor.isFinishing());
        // The app's own Gson from ApiModule parses the saved JSON, so fields map the same way they
        // were written.
        SubtitleItem style = new di.ApiModule().provideGson().fromJson(
                new app.prefs.ProjectPreferences(app).getString(song.getId(), ""), Project.class).getStyles().get(0);
        assertEquals(170, style.getFontSize());
        assertEquals(7, style.getAlignment());
        assertEquals(0, style.getMarginL());
        assertEquals(20, style.getMarginR());
        assertEquals(30, style.getMarginV());
    }

    @Test
    public void tutorialsShowOnceAndPlayingShowsTheLineAtThePlayhead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> list = Robolectric.buildActivity(MainActivity.class);
        EditorJobTest.openEditorOnANewSong(server, list);
        EditActivity editor = EditorJobTest.editorOpened();

        // The first line added brings the three tutorials, each after the one before is confirmed.
        addLine(editor, "la la land");
        // The array order is the order the dialogs must appear in; each OK press must bring the
        // next one.
        for (int step : new int[] {R.string.tutorial_edit_change_position, R.string.tutorial_edit_change_duration,
                R.string.tutorial_edit_open_kara}) {
            View tutorial = Screens.dialog(editor, TutorialFragment.class).requireView();
            assertNotNull(Screens.find(tutorial, app.getString(step)));
            Screens.click(tutorial, app.getString(android.R.string.ok));
        }
        // After the third OK, no tutorial dialog is left.
        assertNull(Screens.dialog(editor, TutorialFragment.class));

        // Play (the line's 5 s span covers the 2 s video, its syllables start at 0, 1666, 3332 ms).
        editor.onBackPressed();                                            // clears the line's selection
        PlayerLayoutBinding screen = screen(editor);
        SimpleExoPlayer player = (SimpleExoPlayer) screen.playerView.getPlayer();
        screen.thumbnail.performClick();
        assertTrue(player.getPlayWhenReady());
        // Advancing 1700 ms of looper time passes the second syllable's start (1666) but not the
        // third (3332), so "la la " should be sung.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1700));
        // The highlight span may be applied after the clock moves, so this polls instead of
        // asserting at once.
        TestApp.idleUntil(() -> "la la ".equals(sung(screen)));
        assertEquals("la la land ", screen.infoLabel.getText().toString());
        screen.thumbnail.performClick();                                   // pause
        assertFalse(player.getPlayWhenReady());
        // After pausing, a further 200 ms of looper time must leave the position where it was.
        long paused = player.getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(paused, player.getCurrentPosition());

        // Reopened, a new line brings no tutorial.
        editor.onBackPressed();
        Screens.until(editor, () -> editor.isFinishing());
        MainActivity main = list.get();
        // "Song" is the project's entry in the list that the first MainActivity still shows.
        Screens.click(main, "Song");
        EditActivity again = EditorJobTest.editorOpened();
        addLine(again, "two");
        // No tutorial this time: the editor remembers they were shown, even across a reopened
        // editor.
        assertNull(Screens.dialog(again, TutorialFragment.class));
    }

    /**
     * Returns the binding of the first EditFragment; get() throws if no such fragment is attached.
     */
    private static PlayerLayoutBinding screen(EditActivity editor) {
        return editor.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof EditFragment)
                .map(f -> ((EditFragment) f).getBinding()).findFirst().get();
    }

    /**
     * Adds a line as a user does: opens the Add dialog, types into its txtEditText and presses OK.
     */
    private static void addLine(EditActivity editor, String text) {
        Screens.click(editor, "Add");
        View add = Screens.dialog(editor, EditTextDialog.class).requireView();
        ((EditText) add.findViewById(R.id.txtEditText)).setText(text);
        Screens.click(add, RuntimeEnvironment.getApplication().getString(android.R.string.ok));
    }

    /** The white (already sung) part of the title. */
    private static String sung(PlayerLayoutBinding screen) {
        // Returns "" when the text has no spans or no white span; otherwise only the first white
        // span's text is returned.
        CharSequence title = screen.infoLabel.getText();
        if (!(title instanceof Spanned)) {
            return "";
        }
        Spanned spanned = (Spanned) title;
        for (ForegroundColorSpan span : spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class)) {
            if (span.getForegroundColor() == 0xFFFFFFFF) {
                return spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString();
            }
        }
        return "";
    }

    /** The user's finger drags the bar's thumb to the given progress. */
    private static void drag(SeekBar bar, int progress) {
        // The thumb moves along the width between the paddings, so a progress p sits at
        // paddingLeft + track * p / max; with a 400 px track and max 200, progress 140 is 280 px
        // past the left padding.
        float track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float from = bar.getPaddingLeft() + track * bar.getProgress() / bar.getMax();
        float to = bar.getPaddingLeft() + track * progress / bar.getMax();
        long now = SystemClock.uptimeMillis();
        // Pressing down at the thumb's current place and then moving and lifting at the target
        // makes the bar follow the finger to the new progress.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, 0, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, to, 0, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, to, 0, 0));
        // Idling lets the bar's listeners run and update the labels before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
