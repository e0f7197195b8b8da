package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.branotia.subtitle.ui.feature.edit.EditActivity;
import com.branotia.subtitle.ui.feature.main.MainActivity;
import com.branotia.subtitle.ui.viewutil.MyHorizontalScrollView;
import com.branotia.subtitle.ui.viewutil.ScrollLine;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.ridast.ridsub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import app.dialogs.ConfirmDialog;
import app.dialogs.EditTextDialog;
import app.dialogs.SplitDialog;
import app.model.Syllable;
import app.subtitle.editor.EditLineFragment;
import support.Screens;
import support.ServerTest;

/** Timing a line's syllables in the karaoke editor: drag a divider, split, merge, play one syllable. */
@RunWith(RobolectricTestRunner.class)
public class KaraokeRulesTest extends ServerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private EditActivity editor;
    private EditLineFragment karaoke;

    @Test
    public void dragsADividerAndPlaysTheSelectedSyllable() throws Exception {
        openKaraokeOn("la la land");                                     // 5000 ms: "la "@0, "la "@1666, "land "@3332
        List<Syllable> syl = karaoke.getCurrentSub().getListSyl();
        ScrollLine line = karaoke.getBinding().scrollLine;
        float msPerPx = 5000f / (line.getWidth() - 2 * syl.get(0).getXStartOrZero());

        // Drag the second divider by its handle (under the waveform) 30 px right: it starts 30 px of time later.
        select(1);
        float y = line.getHeight() - 10;
        float x = syl.get(1).getXStartOrZero();
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + 15, y);
        touch(MotionEvent.ACTION_MOVE, x + 30, y);
        touch(MotionEvent.ACTION_UP, x + 30, y);
        assertEquals(Math.round((x + 30 - syl.get(0).getXStartOrZero()) * msPerPx), syl.get(1).getStartTime());

        // Dragged far left it stops 60 px after the first divider.
        x = syl.get(1).getXStartOrZero();
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x - 15, y);
        touch(MotionEvent.ACTION_MOVE, x - 1000, y);
        touch(MotionEvent.ACTION_UP, x - 1000, y);
        assertEquals(60f, syl.get(1).getXStartOrZero() - syl.get(0).getXStartOrZero(), 0.01);
        assertEquals(Math.round(60 * msPerPx), syl.get(1).getStartTime());

        // Select the last syllable and play it from just after its start; 15 ms before the line's end it goes
        // back to its start + 15 ms and pauses (the player runs on for the moment that takes).
        select(2);
        Screens.click(karaoke.requireView(), app.getString(R.string.kara_play_segment));
        SimpleExoPlayer player = EditLineFragment.getPlayer(karaoke);
        assertEquals(3333, player.getCurrentPosition());
        assertTrue(player.getPlayWhenReady());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));       // ~3633: still inside the span
        Long tick = karaoke.getMViewModel().getUpdateBarFromSylEvent().getValue();
        Screens.until(editor, () -> !java.util.Objects.equals(tick, karaoke.getMViewModel().getUpdateBarFromSylEvent().getValue()));
        assertTrue(player.getPlayWhenReady());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));      // past 5000: at its end
        Screens.until(editor, () -> !player.getPlayWhenReady());
        assertEquals(3332 + 15, player.getCurrentPosition(), 100);
        assertEquals(2, line.getCurrentPositionKara());
    }

    @Test
    public void splitsAndMergesSyllables() throws Exception {
        openKaraokeOn("a  land");                                        // "a "@0, " "@1666, "land "@3332
        List<Syllable> syl = karaoke.getCurrentSub().getListSyl();

        // A one-letter and a blank syllable are not split.
        select(0);
        Screens.click(karaoke.requireView(), app.getString(R.string.edit_split));
        assertNull(Screens.dialog(editor, SplitDialog.class));
        select(1);
        Screens.click(karaoke.requireView(), app.getString(R.string.edit_split));
        assertNull(Screens.dialog(editor, SplitDialog.class));

        // "land " splits in its middle; the second half starts halfway to the line's end.
        select(2);
        Screens.click(karaoke.requireView(), app.getString(R.string.edit_split));
        View split = Screens.dialog(editor, SplitDialog.class).requireView();
        Screens.click(split, app.getString(android.R.string.ok));
        assertEquals(List.of("a ", " ", "la", "nd "), texts(syl));
        assertEquals(3332 + 834, syl.get(3).getStartTime());

        // The second syllable merges into the first, which keeps its start.
        select(1);
        Screens.click(karaoke.requireView(), app.getString(R.string.edit_merge));
        View ask = Screens.dialog(editor, ConfirmDialog.class).requireView();
        Screens.click(ask, app.getString(android.R.string.ok));
        assertEquals(List.of("a  ", "la", "nd "), texts(syl));
        assertEquals(0, syl.get(0).getStartTime());
    }

    private void openKaraokeOn(String text) throws Exception {
        EditorJobTest.openEditorOnANewSong(server, Robolectric.buildActivity(MainActivity.class));
        editor = EditorJobTest.editorOpened();
        Screens.click(editor, "Add");
        View add = Screens.dialog(editor, EditTextDialog.class).requireView();
        ((EditText) add.findViewById(R.id.txtEditText)).setText(text);
        Screens.click(add, app.getString(android.R.string.ok));
        Screens.until(editor, () -> support.TestApp.texts(editor).contains("[Karaoke]"));
        Screens.click(editor, "Karaoke");
        Screens.until(editor, () -> {
            karaoke = (EditLineFragment) editor.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof EditLineFragment).findFirst().orElse(null);
            return karaoke != null && karaoke.getView() != null && karaoke.getBinding().scrollLine.getWidth() > 0;
        });
    }

    /** The user scrolls the timeline until the syllable's divider is under the centre mark. */
    private void select(int index) {
        MyHorizontalScrollView scroll = karaoke.getBinding().scrollView;
        float first = karaoke.getCurrentSub().getListSyl().get(0).getXStartOrZero();
        scroll.scrollTo(Math.round(karaoke.getCurrentSub().getListSyl().get(index).getXStartOrZero() - first) + 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger on the timeline, at x/y of the timeline view, delivered through its scroll view. */
    private void touch(int action, float x, float y) {
        MyHorizontalScrollView scroll = karaoke.getBinding().scrollView;
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x - scroll.getScrollX(), y, 0);
        scroll.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(List<Syllable> syl) {
        return syl.stream().map(Syllable::getText).collect(Collectors.toList());
    }
}
