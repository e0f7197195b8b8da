/*
 * Abstract data binding for a media player screen that exposes its views as public final fields,
 * each set once by the constructor, and keeps protected state for playback, volume, track, title
 * and editing mode. Subclasses implement the setters; the base class only reads back the playing
 * flag and the position through its two getters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.edit.PasteScope;
import app.edit.RangeMode;
import app.model.SubtitleItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.branotia.subtitle.ui.viewutil.CustomScroll;
import com.branotia.subtitle.ui.viewutil.MyHorizontalScrollView;
import ui.PlayerControls;

public abstract class PlayerLayoutBinding extends ViewDataBinding {
    public final CustomScroll scrollView;
    public final ImageView thumbnail;
    public final TitleBinding2 leftPanel;
    public final TextBaseBinding topControls;
    public final TextBaseBinding bottomControls;
    public final MyHorizontalScrollView horizontalScroll;
    public final PlayerView playerView;
    public final RelativeLayout container;
    public final ConstraintLayout rootLayout;
    public final RecyclerView listView;
    public final RecyclerView secondListView;
    public final RecyclerView thirdListView;
    public final RecyclerView fourthListView;
    public final SeekBar volumeBar;
    public final SeekBar speedBar;
    public final SeekBar progressBar;
    public final SeekBar brightnessBar;
    public final TextView timeLabel;
    public final TextView durationLabel;
    public final TextView titleLabel;
    public final TextView statusLabel;
    public final TextView infoLabel;
    /**
     * This class never assigns these state fields, so they keep Java defaults (false, 0, 0f, null)
     * until a subclass sets them.
     */
    protected boolean playing;
    protected int position;
    protected boolean fullscreen;
    protected float volume;
    protected boolean muted;
    protected SubtitleItem track;
    /**
     * subtitleItem has type PlayerControls, matching setSubtitleItem's parameter, while track has
     * type SubtitleItem, matching setTrack.
     */
    protected PlayerControls subtitleItem;
    protected String title;
    /**
     * playbackState is a RangeMode and subtitleState a PasteScope, the types that setPlaybackState
     * and setPasteScope take.
     */
    protected RangeMode playbackState;
    protected PasteScope subtitleState;

    protected PlayerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomScroll scrollView,
                                  ImageView thumbnail, TitleBinding2 leftPanel, TextBaseBinding topControls, TextBaseBinding bottomControls,
                                  MyHorizontalScrollView horizontalScroll, PlayerView exoView, RelativeLayout playerContainer,
                                  ConstraintLayout rootContainer, RecyclerView primaryListView, RecyclerView secondaryListView,
                                  RecyclerView tertiaryListView, RecyclerView quaternaryListView, SeekBar volumeSeekBar, SeekBar speedSeekBar,
                                  SeekBar progressSeekBar, SeekBar brightnessSeekBar, TextView currentTimeText, TextView totalTimeText,
                                  TextView headerTitleText, TextView statusText, TextView infoText) {
        // Parameters are positional and many share a type (four RecyclerViews, four SeekBars, five
        // TextViews), so a swapped argument still compiles but wires the wrong view; the
        // assignments follow field declaration order, for example exoView to playerView and
        // currentTimeText to timeLabel.
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.thumbnail = thumbnail;
        this.leftPanel = leftPanel;
        this.topControls = topControls;
        this.bottomControls = bottomControls;
        this.horizontalScroll = horizontalScroll;
        this.playerView = exoView;
        this.container = playerContainer;
        this.rootLayout = rootContainer;
        this.listView = primaryListView;
        this.secondListView = secondaryListView;
        this.thirdListView = tertiaryListView;
        this.fourthListView = quaternaryListView;
        this.volumeBar = volumeSeekBar;
        this.speedBar = speedSeekBar;
        this.progressBar = progressSeekBar;
        this.brightnessBar = brightnessSeekBar;
        this.timeLabel = currentTimeText;
        this.durationLabel = totalTimeText;
        this.titleLabel = headerTitleText;
        this.statusLabel = statusText;
        this.infoLabel = infoText;
    }

    public abstract void setSubtitleItem(PlayerControls item);

    /**
     * setDragging has no matching field in this class, so how dragging is kept is up to the
     * subclass.
     */
    public abstract void setDragging(boolean dragging);

    public abstract void setFullscreen(boolean fullscreen);

    public abstract void setPlaying(boolean playing);

    public abstract void setPlaybackState(RangeMode state);

    public abstract void setVolume(float volume);

    public abstract void setPosition(int position);

    public abstract void setTrack(SubtitleItem value);

    public abstract void setTitle(String title);

    public abstract void setPasteScope(PasteScope state);

    public boolean isPlaying() {
        // Returns the playing field as last assigned, false if no subclass has set it.
        return playing;
    }

    public int getPosition() {
        // Returns position as last assigned, 0 if never set.
        return position;
    }
}
