package com.branotia.subtitle.ui.viewutil;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.model.LyricLine;
import app.model.MediaInfo;

/**
 * The timeline's line rules as EditFragment drives them: a line added from the add dialog starts
 * at the time under the screen centre and lasts ToolConfig's 5000 ms, split into syllables; a
 * pasted copy starts at the playhead and is cut at the video's end, its syllables scaled to fit.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomScrollTest {

    @Test
    public void addsAtPlayheadAndPastesClampedToVideo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet().build();
        MyHorizontalScrollView scrollView = new MyHorizontalScrollView(activity, attrs);
        CustomScroll timeline = new CustomScroll(activity, attrs);
        timeline.setHorizontalScrollView(scrollView);
        List<LyricLine> lines = new ArrayList<>();
        int[] selections = {0};
        timeline.setData(2, new MediaInfo(60000, "/video.mp4", new float[3000], 1920, 1080, 0), lines,
                new CustomScroll.ScrollListener() {
                    public void onSeek(int timeMs) { }
                    public void onSelectionChanged(boolean hasSelection) { if (hasSelection) selections[0]++; }
                    public void onBlankTap() { }
                    public void onDragStateChanged(boolean isDragging) { }
                });
        int screen = activity.getResources().getDisplayMetrics().widthPixels;
        android.widget.LinearLayout row = new android.widget.LinearLayout(activity);   // as in fragment_edit
        row.addView(timeline, new android.widget.LinearLayout.LayoutParams(6000 + screen, 300));   // 10 ms per pixel
        scrollView.addView(row);
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        scrollView.layout(0, 0, screen, 300);

        scrollView.scrollTo(1200, 0);                        // 12 s under the centre
        timeline.addSubtitle("la la land");
        LyricLine added = lines.get(0);
        assertEquals(12000, added.getStartTime());
        assertEquals(17000, added.getEndTime());
        assertEquals(3, added.getListSyl().size());
        assertEquals(1666, added.getListSyl().get(1).getStartTime());
        assertEquals(0, timeline.getPositionSelectingSub());

        scrollView.scrollTo(5800, 0);                        // 58 s: only 2 s of video left
        timeline.duplicateSubtitle(added);
        LyricLine pasted = lines.get(1);
        assertEquals(58000, pasted.getStartTime());
        assertEquals(60000, pasted.getEndTime());
        assertEquals(666, pasted.getListSyl().get(1).getStartTime());
        assertEquals(1333, pasted.getListSyl().get(2).getStartTime());
        assertEquals(1666, added.getListSyl().get(1).getStartTime());
        assertEquals(2, selections[0]);
    }
}
