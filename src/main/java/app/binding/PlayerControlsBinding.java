/*
 * Abstract binding base for a video player screen with subtitles: it exposes the player, scroll,
 * subtitle, tool list and title views that a subclass passes to its constructor. It declares
 * setters for a PlayerControls controller, a SubtitleItem, a playing flag, a title and a zoom
 * value, which PlayerControlsBindingImpl implements while reading the protected fields when
 * binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.handler.PlayerControls;
import app.model.SubtitleItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.branotia.subtitle.ui.viewutil.MyHorizontalScrollView;
import com.branotia.subtitle.ui.viewutil.ScrollLine;

public abstract class PlayerControlsBinding extends ViewDataBinding {
    public final ImageView backwardButton;
    public final ImageView forwardButton;
    public final RelativeLayout playerContainer;
    public final PlayerView playerView;
    public final MyHorizontalScrollView scrollView;
    public final ScrollLine scrollLine;
    public final ConstraintLayout subtitleContainer;
    public final RecyclerView toolList;
    protected PlayerControls controller;
    protected SubtitleItem item;
    /**
     * Read by the play/pause click handler in PlayerControlsBindingImpl to choose between pause
     * and resume, and by its icon binding.
     */
    protected boolean playing;
    protected String title;
    public final TextView titleText;
    /**
     * Passed with the item to the title text styling in PlayerControlsBindingImpl.
     */
    protected float zoom;

    public abstract void setController(PlayerControls PlayerControls);

    public abstract void setItem(SubtitleItem SubtitleItem);

    public abstract void setPlaying(boolean z);

    public abstract void setTitle(String str);

    public abstract void setZoom(float f);

    protected PlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backwardButton2, ImageView forwardButton2, MyHorizontalScrollView scrollView2, PlayerView playerView2, RelativeLayout playerContainer2, ConstraintLayout subtitleContainer2, RecyclerView toolList2, ScrollLine scrollLine2, TextView titleText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backwardButton = backwardButton2;
        this.forwardButton = forwardButton2;
        this.scrollView = scrollView2;
        this.playerView = playerView2;
        this.playerContainer = playerContainer2;
        this.subtitleContainer = subtitleContainer2;
        this.toolList = toolList2;
        this.scrollLine = scrollLine2;
        this.titleText = titleText2;
    }

    /**
     * Returns the last value given to setPlaying, or false before any call.
     */
    public boolean isPlaying() {
        return this.playing;
    }
}
