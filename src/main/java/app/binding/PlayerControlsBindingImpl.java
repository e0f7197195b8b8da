/*
 * Implements the player controls binding: it maps twelve views of the layout, routes clicks on
 * four image views through ClickForwarder ids to PlayerControls callbacks, and redraws the
 * play/pause icon and the title as properties change. Each setter stores its value, sets its own
 * dirty bit (item 1, playing 2, title 4, controller 8, zoom 16) and requests a rebind;
 * invalidateAll sets bit 32. executeBindings clears the flags under the lock and applies only the
 * updates whose mask meets a set bit.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingsKt;
import app.callback.ClickForwarder;
import app.handler.PlayerControls;
import app.model.SubtitleItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ridast.ridsub.R;
import com.branotia.subtitle.ui.viewutil.MyHorizontalScrollView;
import com.branotia.subtitle.ui.viewutil.ScrollLine;

public class PlayerControlsBindingImpl extends PlayerControlsBinding implements ClickForwarder.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mForwardListener;
    private final View.OnClickListener mPlayPauseListener;
    private final View.OnClickListener mPreviousListener;
    private final View.OnClickListener mRewindListener;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final ImageView mboundView3;
    private final ImageView mboundView4;

    static {
        sIncludes = null;
        // Views with ids but no binding expressions get fixed slots 6 to 11; slots 0 to 5 hold the
        // views that have bindings, so the array has 12 entries, matching the count in the public
        // constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rl, 6);
        sViewsWithIds.put(R.id.player_view, 7);
        sViewsWithIds.put(R.id.rlSub, 8);
        sViewsWithIds.put(R.id.my_scroll_view, 9);
        sViewsWithIds.put(R.id.scroll_line, 10);
        sViewsWithIds.put(R.id.rv_tool_line, 11);
    }

    public PlayerControlsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PlayerControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to views: 1 title, 2 backward button, 5 forward button, 6 player container, 7
        // player view, 8 subtitle container, 9 scroll view, 10 scroll line, 11 tool list; slots 0,
        // 3 and 4 are kept as private fields of this class.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[5], (MyHorizontalScrollView) bindings[9], (PlayerView) bindings[7], (RelativeLayout) bindings[6], (ConstraintLayout) bindings[8], (RecyclerView) bindings[11], (ScrollLine) bindings[10], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.backwardButton.setTag(null);
        this.forwardButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Each forwarder carries the id that onClicked switches on: 1 for backwardButton, 2 for
        // the play/pause image in slot 3, 3 for the image in slot 4 and 4 for forwardButton.
        this.mPreviousListener = new ClickForwarder(this, 3);
        this.mForwardListener = new ClickForwarder(this, 4);
        this.mRewindListener = new ClickForwarder(this, 1);
        this.mPlayPauseListener = new ClickForwarder(this, 2);
        invalidateAll();
    }

    @Override // app.binding.PlayerControlsBinding
    public void setController(PlayerControls Controller) {
        this.controller = Controller;
        synchronized (this) {
            // Bit 8 is in none of the masks executeBindings checks; the controller is read from
            // the field when a click arrives, so no view needs updating.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override // app.binding.PlayerControlsBinding
    public void setPlaying(boolean Playing) {
        this.playing = Playing;
        synchronized (this) {
            // Bit 2 falls in mask 34, so a change redraws the play/pause icon.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override // app.binding.PlayerControlsBinding
    public void setZoom(float Zoom) {
        this.zoom = Zoom;
        synchronized (this) {
            // Bit 16 is in mask 49, so a zoom change restyles the title text just as an item
            // change does.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override // app.binding.PlayerControlsBinding
    public void setItem(SubtitleItem Item) {
        this.item = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override // app.binding.PlayerControlsBinding
    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            // Bit 4 lies in mask 36, which reapplies the title as HTML text.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    // Source ids: 1 backward, 2 play/pause, 3 previous, 4 forward.
    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // Starts true and is cleared only when the controller is null, so each branch calls its
        // callback only when a controller is set; a click with no controller does nothing.
        boolean modelVideoControllerRewindFastForwardNull = true;
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    // Id 4 calls onExit on the controller.
                    if (sourceId == 4) {
                        PlayerControls playerControls = this.controller;
                        if (playerControls == null) {
                            modelVideoControllerRewindFastForwardNull = false;
                        }
                        if (modelVideoControllerRewindFastForwardNull) {
                            playerControls.onExit();
                        }
                    }
                } else {
                    PlayerControls playerControls2 = this.controller;
                    if (playerControls2 == null) {
                        modelVideoControllerRewindFastForwardNull = false;
                    }
                    if (modelVideoControllerRewindFastForwardNull) {
                        playerControls2.onPlaySegment();
                    }
                }
            } else {
                // The action follows the stored playing flag: true calls onPause, false calls
                // onResume; the icon itself changes only when setPlaying is called.
                boolean playingBoolean = this.playing;
                PlayerControls playerControls3 = this.controller;
                if (playingBoolean) {
                    if (playerControls3 == null) {
                        modelVideoControllerRewindFastForwardNull = false;
                    }
                    if (modelVideoControllerRewindFastForwardNull) {
                        playerControls3.onPause();
                    }
                } else {
                    if (playerControls3 == null) {
                        modelVideoControllerRewindFastForwardNull = false;
                    }
                    if (modelVideoControllerRewindFastForwardNull) {
                        playerControls3.onResume();
                    }
                }
            }
        } else {
            // Id 1, the backward button, calls onBack.
            PlayerControls playerControls4 = this.controller;
            if (playerControls4 == null) {
                modelVideoControllerRewindFastForwardNull = false;
            }
            if (modelVideoControllerRewindFastForwardNull) {
                playerControls4.onBack();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags2;
        Drawable playPauseDrawable = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and zeroing the flags under the lock means a setter running during this pass
            // marks new bits for the next pass instead of being cleared unseen.
            this.mDirtyFlags = 0;
        }
        SubtitleItem item3 = this.item;
        boolean javaLangObjectPlaying = this.playing;
        String javaLangObjectTitle = this.title;
        float javaLangObjectZoom = this.zoom;
        // Mask 34 is bit 2 (playing) plus bit 32 (invalidateAll); only then is the drawable
        // loaded, for example playing true picks ic_pause_white and false ic_play_white.
        long qualified = dirtyFlags & 34;
        if (qualified != 0) {
            boolean isPlaying = javaLangObjectPlaying;
            if ((dirtyFlags & 34) != 0) {
                if (isPlaying) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            playPauseDrawable = AppCompatResources.getDrawable(this.mboundView3.getContext(), javaLangObjectPlaying ? R.drawable.ic_pause_white : R.drawable.ic_play_white);
        }
        // Mask 36 combines bit 4 (title) with bit 32, so the title text is reset only after
        // setTitle or invalidateAll.
        long flag = dirtyFlags & 36;
        // The forwarders are final and do not change between passes, so they are attached only on
        // a full invalidation, which the constructor triggers.
        if ((dirtyFlags & 32) != 0) {
            dirtyFlags2 = dirtyFlags;
            this.backwardButton.setOnClickListener(this.mRewindListener);
            this.forwardButton.setOnClickListener(this.mForwardListener);
            this.mboundView3.setOnClickListener(this.mPlayPauseListener);
            this.mboundView4.setOnClickListener(this.mPreviousListener);
        } else {
            dirtyFlags2 = dirtyFlags;
        }
        if ((dirtyFlags2 & 34) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, playPauseDrawable);
        }
        if (flag != 0) {
            BindingsKt.setHtmlText(this.titleText, javaLangObjectTitle);
        }
        // Mask 49 is bits 1, 16 and 32: the title style is recomputed when the item, the zoom or
        // everything changes; for example setZoom alone leaves flags 16, which passes the test.
        if ((dirtyFlags2 & 49) != 0) {
            BindingsKt.applyTextStyle(this.titleText, item3, javaLangObjectZoom);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 32 replaces all pending bits, and since every mask checked in
            // executeBindings includes 32, every view update runs on the next pass.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }
}
