/*
 * Connects the syllable strip to the fragment: a touch pauses playback, a syllable change marks
 * the line edited, and a seek moves the player and redraws the title.
 */
package app.subtitle.editor;

import com.branotia.subtitle.ui.viewutil.ScrollLine;
import com.google.android.exoplayer2.BasePlayer;

public final class PlaybackListener implements ScrollLine.Callback {

    final EditLineFragment fragment;

    PlaybackListener(int duration, EditLineFragment fragment) {
        this.duration = duration;
        this.fragment = fragment;
    }

    @Override
    public void onTouchDown() {
        EditLineFragment.onPauseRequested(fragment);
    }

    @Override
    public void onSylChanged() {
        EditLineFragment.setChanged(fragment, true);
    }

    final int duration;

    @Override
    public void onSeek(int ms) {
        // Seeks outside 1 to duration minus 1 ms are ignored; with a duration of 3000, seeks to 0
        // and to 3000 do nothing.
        if (1 <= ms && ms < duration) {
            BasePlayer player = EditLineFragment.getPlayer(fragment);
            if (player != null) player.seekTo(ms);
            fragment.getBinding().setTitle(fragment.buildHighlightedText(ms));
        }
    }
}
