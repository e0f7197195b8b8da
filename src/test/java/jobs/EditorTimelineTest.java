package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.branotia.subtitle.ui.feature.edit.EditActivity;
import com.branotia.subtitle.ui.feature.main.MainActivity;
import com.branotia.subtitle.ui.viewutil.CustomScroll;
import com.branotia.subtitle.ui.viewutil.MyHorizontalScrollView;
import com.ridast.ridsub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.dialogs.ConfirmDialog;
import app.dialogs.EditTextDialog;
import app.edit.EditFragment;
import app.model.LyricLine;
import app.model.Project;
import support.Screens;
import support.ServerTest;

/**
 * The editor's timeline over the 2000 ms song: one box per line; delete asks first; a copy pasted
 * at the playhead is cut at the song's end; an edited text makes new syllables; a box moved or
 * resized by touch stays inside the bar.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorTimelineTest extends ServerTest {
    private CustomScroll timeline;
    private MyHorizontalScrollView scroller;
    private long downTime;

    @Test
    public void editsLinesOnTheTimeline() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Project song = EditorJobTest.openEditorOnANewSong(server, Robolectric.buildActivity(MainActivity.class));
        EditActivity editor = EditorJobTest.editorOpened();
        timeline = editor.findViewById(R.id.custom_scroll);
        scroller = editor.findViewById(R.id.my_scroll_view);
        List<LyricLine> lines = editor.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EditFragment).map(f -> ((EditFragment) f).getCurrentListSub()).findFirst().get();

        // A line added at the start lasts 5000 ms, longer than the song.
        Screens.click(editor, "Add");
        View add = Screens.dialog(editor, EditTextDialog.class).requireView();
        ((EditText) add.findViewById(R.id.txtEditText)).setText("la la land");
        Screens.click(add, app.getString(android.R.string.ok));
        assertEquals(1, boxes().size());

        // Copied, then pasted with the playhead at 1000 ms: it starts there and ends with the song.
        Screens.click(editor, app.getString(R.string.copy));
        scroller.scrollTo(Math.round(x(1000) - space()), 0);
        Screens.click(editor, app.getString(R.string.edit_paste));
        LyricLine pasted = lines.get(1);
        assertEquals(1000, pasted.getStartTime());
        assertEquals(2000, pasted.getEndTime());
        List<RectF> shown = boxes();
        assertEquals(2, shown.size());
        assertEquals(x(1000), shown.get(1).left, 0.5f);
        assertEquals(x(2000), shown.get(1).right, 0.5f);

        // The first line, selected by a tap before the copy, is deleted only once OK is pressed.
        tap(x(100));
        Screens.click(editor, app.getString(R.string.edit_delete_line));
        View ask = Screens.dialog(editor, ConfirmDialog.class).requireView();
        assertNotNull(Screens.find(ask, app.getString(R.string.confirm_delete_sub)));
        Screens.click(ask, app.getString(android.R.string.cancel));
        assertEquals(2, boxes().size());
        Screens.click(editor, app.getString(R.string.edit_delete_line));
        Screens.click(Screens.dialog(editor, ConfirmDialog.class).requireView(), app.getString(android.R.string.ok));
        assertEquals(1, lines.size());
        assertSame(pasted, lines.get(0));

        // Its text edited: the syllables are made again from the new words.
        tap(x(1500));
        Screens.click(editor, app.getString(R.string.edit));
        View edit = Screens.dialog(editor, EditTextDialog.class).requireView();
        assertEquals("la la land", ((EditText) edit.findViewById(R.id.txtEditText)).getText().toString());
        ((EditText) edit.findViewById(R.id.txtEditText)).setText("new words");
        Screens.click(edit, app.getString(android.R.string.ok));
        assertEquals(2, pasted.getListSyl().size());

        // Its right edge dragged to 1500 ms; then the box held and dragged past the end, then past 0.
        tap(x(1500));
        drag(x(2000) - 3, x(1500) - 3, false);
        assertEquals(1500, pasted.getEndTime());
        drag(x(1250), x(1250) + x(2000) - x(0), true);
        assertEquals(1500, pasted.getStartTime());
        assertEquals(2000, pasted.getEndTime());
        drag(x(1750), x(1750) - x(2000) + x(0), true);
        assertEquals(0, pasted.getStartTime());
        assertEquals(500, pasted.getEndTime());

        // Its right edge dragged past the end stops there; back clears the selection, then saves.
        tap(x(250));
        drag(x(500) - 3, x(2500), false);
        editor.onBackPressed();
        editor.onBackPressed();
        Screens.until(editor, () -> editor.isFinishing());
        Project saved = new di.ApiModule().provideGson().fromJson(
                new app.prefs.ProjectPreferences(app).getString(song.getId(), ""), Project.class);
        assertEquals(1, saved.getSubtitles().size());
        assertEquals(0, saved.getSubtitles().get(0).getStartTime());
        assertEquals(2000, saved.getSubtitles().get(0).getEndTime());
        assertEquals("new words", saved.getSubtitles().get(0).getText());
    }

    /** Half the screen: the empty room before the bar's start and after its end. */
    private float space() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((android.app.Activity) timeline.getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels / 2;
    }

    /** Where a time of the 2000 ms song is on the timeline. */
    private float x(int ms) {
        return space() + (ms * 1f) * (timeline.getWidth() - 2 * space()) / 2000;
    }

    /** The line boxes the timeline draws (its filled rects in the line colour). */
    private List<RectF> boxes() {
        shadowOf(Looper.getMainLooper()).idle();
        int fill = timeline.getContext().getColor(R.color.backgroundSub);
        List<RectF> boxes = new ArrayList<>();
        timeline.draw(new Canvas() {
            @Override
            public void drawRect(RectF rect, Paint paint) {
                if (paint.getColor() == fill && paint.getStyle() == Paint.Style.FILL) {
                    boxes.add(new RectF(rect));
                }
                super.drawRect(rect, paint);
            }
        });
        return boxes;
    }

    /** A finger on the scroller at this timeline x (the boxes' band). */
    private void touch(int action, float x) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action,
                x - scroller.getScrollX(), timeline.getHeight() - 10, 0);
        scroller.dispatchTouchEvent(event);
        event.recycle();
    }

    private void tap(float x) {
        downTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, x);
        touch(MotionEvent.ACTION_UP, x);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));   // a single tap, not a double
    }

    /** Down, held for a long press if asked, moved in four steps, lifted. */
    private void drag(float from, float to, boolean hold) {
        downTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, from);
        if (hold) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
        for (int step = 1; step <= 4; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            touch(MotionEvent.ACTION_MOVE, from + (to - from) * step / 4);
        }
        touch(MotionEvent.ACTION_UP, to);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
