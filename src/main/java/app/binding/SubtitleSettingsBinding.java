/*
 * Keeps a subtitle-settings screen with a video player in step with player and editing state, and
 * turns its clicks and one seek bar's changes into calls on a PlayerControls object. Each setter
 * stores a value, sets one dirty bit under the object lock and requests a rebind. executeBindings
 * later takes and clears the bits and recomputes only the values whose section masks they hit. It
 * then pushes those values to views and runs the four included bindings. The constructor has to
 * map the views and create the forwarders before it calls invalidateAll, because only that first
 * full pass attaches the listeners.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ridast.ridsub.R;
import com.branotia.subtitle.ui.viewutil.CustomScroll;
import com.branotia.subtitle.ui.viewutil.MyHorizontalScrollView;

import adapters.BindingsKt;
import app.callback.ClickForwarder;
import app.callback.ProgressForwarder;
import app.edit.PasteScope;
import app.edit.RangeMode;
import app.model.SubtitleItem;
import ui.PlayerControls;

/**
 * Acts as its own click and progress callback: each forwarder built in the constructor points back
 * here with a numeric source id.
 */
public class SubtitleSettingsBinding extends PlayerLayoutBinding implements ClickForwarder.ClickCallback, ProgressForwarder.ProgressCallback {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 47 is the slot count that is also passed to mapBindings. The view in slot 1 holds four
        // includes that land in slots 31 to 34: two indicator_margin_horizontal layouts at 31 and
        // 32, and two indicator_margin_vertical layouts at 33 and 34.
        sIncludes = new ViewDataBinding.IncludedLayouts(47);
        sIncludes.setIncludes(1,
                new String[]{"indicator_margin_horizontal", "indicator_margin_horizontal", "indicator_margin_vertical", "indicator_margin_vertical"},
                new int[]{31, 32, 33, 34},
                new int[]{R.layout.indicator_margin_horizontal, R.layout.indicator_margin_horizontal, R.layout.indicator_margin_vertical, R.layout.indicator_margin_vertical});
        // Views found through these resource ids go into slots 35 to 46 of the bindings array,
        // which the constructor hands to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl, 35);
        sViewsWithIds.put(R.id.player_view, 36);
        sViewsWithIds.put(R.id.my_scroll_view, 37);
        sViewsWithIds.put(R.id.custom_scroll, 38);
        sViewsWithIds.put(R.id.rv_tool_line, 39);
        sViewsWithIds.put(R.id.txt_font_size, 40);
        sViewsWithIds.put(R.id.rv_font, 41);
        sViewsWithIds.put(R.id.rv_alignment, 42);
        sViewsWithIds.put(R.id.sb_margin_left, 43);
        sViewsWithIds.put(R.id.txt_margin_left, 44);
        sViewsWithIds.put(R.id.sb_margin_right, 45);
        sViewsWithIds.put(R.id.txt_margin_right, 46);
    }
    // Views
    private final LinearLayout mboundView0;
    /**
     * Included binding from slot 33, an indicator_margin_vertical layout. It is handled like the
     * three included bindings held by the superclass: the lifecycle owner, invalidation, the
     * pending check and execution are all forwarded to it.
     */
    private final TitleBinding2 mboundView1;
    private final ImageView mboundView10;
    private final View mboundView11;
    private final LinearLayout mboundView13;
    private final ImageView mboundView14;
    private final LinearLayout mboundView15;
    private final ImageView mboundView16;
    private final LinearLayout mboundView17;
    private final LinearLayout mboundView18;
    private final ImageView mboundView19;
    private final LinearLayout mboundView21;
    private final ImageView mboundView22;
    private final LinearLayout mboundView23;
    private final ImageView mboundView24;
    private final LinearLayout mboundView25;
    private final ImageView mboundView26;
    private final TextView mboundView27;
    private final AppCompatImageView mboundView3;
    private final TextView mboundView30;
    private final AppCompatImageView mboundView4;
    private final RelativeLayout mboundView5;
    private final LinearLayout mboundView7;
    private final ImageView mboundView8;
    private final ImageView mboundView9;

    // variables
    private long mDirtyFlags = -1L;
    /**
     * Held in this class, unlike the other bound values, which the setters store in inherited
     * fields.
     */
    private boolean dragging;

    /**
     * One click forwarder per clickable view. The number each one gets in the constructor picks
     * the onClicked case it triggers, and executeBindings attaches them only on a full rebind.
     */
    final private View.OnClickListener mCallback15;
    final private View.OnClickListener mCallback16;
    final private View.OnClickListener mCallback25;
    final private View.OnClickListener mCallback13;
    final private View.OnClickListener mCallback14;
    final private View.OnClickListener mCallback23;
    final private View.OnClickListener mCallback19;
    final private View.OnClickListener mCallback12;
    final private View.OnClickListener mCallback24;
    final private View.OnClickListener mCallback17;
    final private View.OnClickListener mCallback21;
    final private View.OnClickListener mCallback20;
    /**
     * The only progress forwarder, with source id 11, which is why onClicked has no case 11.
     */
    final private androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged mCallback22;
    final private View.OnClickListener mCallback18;

    public SubtitleSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 47-entry array by walking the view tree with the include and id
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private SubtitleSettingsBinding(DataBindingComponent bindingComponent,
                                    View root, Object[] bindings) {
        // Each slot is cast to a fixed view or binding type; if the layout put a different type at
        // that slot, this cast would throw ClassCastException.
        super(bindingComponent, root, 3,
                (CustomScroll) bindings[38],
                (android.widget.ImageView) bindings[6],
                (app.binding.TitleBinding2) bindings[34],
                (app.binding.TextBaseBinding) bindings[32],
                (app.binding.TextBaseBinding) bindings[31],
                (MyHorizontalScrollView) bindings[37],
                (PlayerView) bindings[36],
                (android.widget.RelativeLayout) bindings[35],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[42],
                (androidx.recyclerview.widget.RecyclerView) bindings[41],
                (androidx.recyclerview.widget.RecyclerView) bindings[12],
                (androidx.recyclerview.widget.RecyclerView) bindings[39],
                (android.widget.SeekBar) bindings[20],
                (android.widget.SeekBar) bindings[43],
                (android.widget.SeekBar) bindings[45],
                (android.widget.SeekBar) bindings[28],
                (android.widget.TextView) bindings[40],
                (android.widget.TextView) bindings[44],
                (android.widget.TextView) bindings[46],
                (android.widget.TextView) bindings[29],
                (android.widget.TextView) bindings[2]
        );
        // mapBindings locates views through their tags; each located view's tag is reset to null
        // here.
        this.thumbnail.setTag(null);
        // Registering the three included bindings from the superclass, plus mboundView1 below,
        // makes them child bindings of this one.
        setContainedBinding(this.leftPanel);
        setContainedBinding(this.topControls);
        setContainedBinding(this.bottomControls);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TitleBinding2) bindings[33];
        setContainedBinding(this.mboundView1);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.ImageView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.rootLayout.setTag(null);
        this.thirdListView.setTag(null);
        this.brightnessBar.setTag(null);
        this.volumeBar.setTag(null);
        this.statusLabel.setTag(null);
        this.infoLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new ClickForwarder(this, 4);
        // Each id matches a case in onClicked or, for id 11, notifyProgressChanged;
        // executeBindings decides which view gets which forwarder. For example, the thumbnail gets
        // mCallback14, id 3, the play/pause toggle.
        mCallback16 = new ClickForwarder(this, 5);
        mCallback25 = new ClickForwarder(this, 14);
        mCallback13 = new ClickForwarder(this, 2);
        mCallback14 = new ClickForwarder(this, 3);
        mCallback23 = new ClickForwarder(this, 12);
        mCallback19 = new ClickForwarder(this, 8);
        mCallback12 = new ClickForwarder(this, 1);
        mCallback24 = new ClickForwarder(this, 13);
        mCallback17 = new ClickForwarder(this, 6);
        mCallback21 = new ClickForwarder(this, 10);
        mCallback20 = new ClickForwarder(this, 9);
        mCallback22 = new ProgressForwarder(this, 11);
        mCallback18 = new ClickForwarder(this, 7);
        // Must come last: it sets the full-rebind bit, and only that bit attaches the listeners
        // created just above.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.bottomControls.setLifecycleOwner(lifecycleOwner);
        this.topControls.setLifecycleOwner(lifecycleOwner);
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
        this.leftPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setSubtitleItem(@Nullable PlayerControls subtitleItem) {
        this.subtitleItem = subtitleItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setDragging(boolean dragging) {
        this.dragging = dragging;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setPlaying(boolean playing) {
        this.playing = playing;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setPlaybackState(@Nullable RangeMode playbackState) {
        this.playbackState = playbackState;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setVolume(float volume) {
        this.volume = volume;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setTrack(@Nullable SubtitleItem track) {
        this.track = track;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setPasteScope(@Nullable PasteScope subtitleState) {
        this.subtitleState = subtitleState;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final void notifyProgressChanged(int sourceId, SeekBar seekBar, int value,boolean change) {
        final PlayerControls subtitleItem = this.subtitleItem;
        if (subtitleItem != null) {
            subtitleItem.onFontSizeChanged(value);
        }
    }

    @Override
    public final void onClicked(int sourceId, android.view.View view) {
        switch(sourceId) {
            case 1: {
                final PlayerControls subtitleItem = this.subtitleItem;
                if (subtitleItem != null) {
                    subtitleItem.onExitRequested();
                }
                return;
            }

            case 2: {
                final PlayerControls subtitleItem = this.subtitleItem;
                if (subtitleItem != null) {
                    subtitleItem.onExportRequested();
                }
                return;
            }

            case 3: {
                // Uses the last value given to setPlaying, the same one that chose the thumbnail
                // icon: true pauses, false plays.
                if (playing) {
                    final PlayerControls subtitleItem = this.subtitleItem;
                    if (subtitleItem != null) {
                        subtitleItem.onPauseRequested();
                    }
                } else {
                    final PlayerControls subtitleItem = this.subtitleItem;
                    if (subtitleItem != null) {

                        subtitleItem.onPlayRequested();
                    }
                }
                return;
            }

            case 4: {
                final PlayerControls subtitleItem = this.subtitleItem;
                if (subtitleItem != null) {
                    subtitleItem.onPlaySub();
                }
                return;
            }

            case 5: {
                final PlayerControls subtitleItem = this.subtitleItem;
                if (subtitleItem != null) {
                    subtitleItem.onPlaySubExtended();
                }
                return;
            }

            case 6: {
                final PlayerControls subtitleItem = this.subtitleItem;
                if (subtitleItem != null) {
                    subtitleItem.onPlaySubClamped();
                }
                return;
            }

            case 7: {
                final PlayerControls subtitleItem = this.subtitleItem;
                if (subtitleItem != null) {
                    subtitleItem.onClearSelection();
                }
                return;
            }

            case 8: {
                final PlayerControls subtitleItem = this.subtitleItem;
                if (subtitleItem != null) {
                    subtitleItem.onPasteRequested();
                }
                return;
            }

            case 9: {
                final PlayerControls subtitleItem = this.subtitleItem;
                if (subtitleItem != null) {
                    subtitleItem.onCancelPaste();
                }
                return;
            }

            case 10: {
                final PlayerControls subtitleItem = this.subtitleItem;
                if (subtitleItem != null) {
                    subtitleItem.onDeselect();
                }
                return;
            }
            case 12: {
                final PlayerControls subtitleItem = this.subtitleItem;
                if (subtitleItem != null) {
                    subtitleItem.onDeselect();
                }
                return;
            }
            case 13: {
                final PlayerControls subtitleItem = this.subtitleItem;
                if (subtitleItem != null) {
                    subtitleItem.onDeselect();
                }
                return;
            }
            case 14: {
                final PlayerControls subtitleItem = this.subtitleItem;
                if (subtitleItem != null) {
                    subtitleItem.onDeselect();
                }
                return;
            }
        }
    }

    /**
     * Dirty bits: 0x8 subtitleItem, 0x10 volume, 0x20 fullscreen, 0x40 position, 0x80
     * playbackState, 0x100 track, 0x200 title, 0x400 pasteScope, 0x800 playing, 0x1000 dragging,
     * 0x2000 full rebind. Higher bits are set only inside this method, to record which branch was
     * taken. Every section mask includes 0x2000, so invalidateAll reaches all of them.
     */
    @Override
    protected void executeBindings() {
        // Taking and clearing the bits in one locked step means a setter that runs during this
        // pass marks its bit again for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals once, so every section in this pass works from the
        // same values.
        final float playerVolume = this.volume;
        final boolean isFullscreen = this.fullscreen;
        final int currentPosition = this.position;
        final RangeMode rangeMode = this.playbackState;
        final SubtitleItem subtitleTrackItem = this.track;
        final String titleValue = this.title;
        final PasteScope pasteScope = this.subtitleState;
        final boolean isPlaying = this.playing;
        final boolean isDragging = this.dragging;

        int sliderColor = 0;
        int labelColor = 0;
        int timeColor = 0;
        boolean sliderEnabled = false;

        // Fullscreen section, mask 0x2020. Example: fullscreen true gives disableFromWhite to the
        // seek bar, the status label and the mboundView27 text, and disables the seek bar; false
        // gives white and enables it.
        if ((dirtyFlags & 0x2020L) != 0) {
            if ((dirtyFlags & 0x2020L) != 0) {
                if (isFullscreen) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x4000000L;
                }
            }
            if (isFullscreen) {
                sliderColor = getColorFromResource(this.brightnessBar, R.color.disableFromWhite);
            } else {
                sliderColor = getColorFromResource(this.brightnessBar, R.color.white);
            }
            if (isFullscreen) {
                labelColor = getColorFromResource(this.statusLabel, R.color.disableFromWhite);
            } else {
                labelColor = getColorFromResource(this.statusLabel, R.color.white);
            }
            sliderEnabled = !isFullscreen;
            if (isFullscreen) {
                timeColor = getColorFromResource(this.mboundView27, R.color.disableFromWhite);
            } else {
                timeColor = getColorFromResource(this.mboundView27, R.color.white);
            }
        }

        boolean lastRow = false;
        boolean firstRow = false;
        boolean secondRow = false;
        boolean thirdRow = false;
        // Mask 0x2140 covers position and track as well as full rebind, because the margin panels
        // below need lastRow even when only the track changed. firstRow to thirdRow are filled
        // only under 0x2040. On a track-only pass they stay false, but they are not applied then,
        // since their section also needs 0x2040.
        if ((dirtyFlags & 0x2140L) != 0) {
            lastRow = currentPosition == 4;
            if ((dirtyFlags & 0x2040L) != 0) {
                if (lastRow) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x2140L) != 0) {
                if (lastRow) {
                    // These two bits are set only when the position is 4, and the margin section
                    // below tests them, so the track is consulted only on the last row.
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x2040L) != 0) {
                firstRow = currentPosition == 1;
                secondRow = currentPosition == 2;
                thirdRow = currentPosition == 3;
            }
        }

        boolean rangeAll = false;
        boolean rangeLine = false;
        // A null or any other RangeMode leaves both flags false, so mboundView5 and mboundView7
        // are both hidden.
        if ((dirtyFlags & 0x2080L) != 0) {
            rangeAll = rangeMode == RangeMode.ALL;
            rangeLine = rangeMode == RangeMode.LINE;
        }

        boolean pasteLine = false;
        boolean pasteAll = false;
        boolean pastePaste = false;
        // LINE, ALL and PASTE each turn on exactly one of the three panels; null hides all three.
        if ((dirtyFlags & 0x2400L) != 0) {
            pasteLine = pasteScope == PasteScope.LINE;
            pasteAll = pasteScope == PasteScope.ALL;
            pastePaste = pasteScope == PasteScope.PASTE;
        }

        Drawable playDrawable = null;
        // Playing section, mask 0x2800: the thumbnail shows ic_pause_white while playing and
        // ic_play_white otherwise.
        if ((dirtyFlags & 0x2800L) != 0) {
            if ((dirtyFlags & 0x2800L) != 0) {
                if (isPlaying) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if (isPlaying) {
                playDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thumbnail.getContext(), R.drawable.ic_pause_white);
            } else {
                playDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thumbnail.getContext(), R.drawable.ic_play_white);
            }
        }

        boolean showDivider = false;
        if ((dirtyFlags & 0x3000L) != 0) {
            // The mboundView11 divider is shown only while no drag is under way.
            showDivider = !isDragging;
        }

        Drawable highlightDrawable = null;
        // This block sits after the row section because it reads lastRow and thirdRow; 0x2040 lies
        // inside 0x2140, so both are current whenever it runs. Example: position 3 picks
        // bg_text_sub_selected, while position 2 leaves highlightDrawable null and clears the
        // background.
        if ((dirtyFlags & 0x2040L) != 0) {
            // the label is highlighted on the third and the last row
            boolean highlighted = lastRow || thirdRow;
            if ((dirtyFlags & 0x2040L) != 0) {
                if (highlighted) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if (highlighted) {
                highlightDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.infoLabel.getContext(), R.drawable.bg_text_sub_selected);
            }
        }

        boolean verticalMarginVisible = false;
        boolean secondVerticalMarginVisible = false;
        // Example: position 4 with a track that is bottom aligned but not top aligned gives
        // verticalMarginVisible true and secondVerticalMarginVisible false; a null track leaves
        // both false.
        if ((dirtyFlags & 0x20800000L) != 0) {
            if ((dirtyFlags & 0x800000L) != 0 && subtitleTrackItem != null) {
                verticalMarginVisible = subtitleTrackItem.isBottomAligned();
            }
            if ((dirtyFlags & 0x20000000L) != 0 && subtitleTrackItem != null) {
                secondVerticalMarginVisible = subtitleTrackItem.isTopAligned();
            }
        }

        boolean mboundView1Visible = false;
        boolean leftPanelVisible = false;
        if ((dirtyFlags & 0x2140L) != 0) {
            // On any row but 4 both vertical margin panels are hidden, whatever the track says;
            // mboundView1 follows isBottomAligned and leftPanel follows isTopAligned.
            mboundView1Visible = lastRow ? verticalMarginVisible : false;
            leftPanelVisible = lastRow ? secondVerticalMarginVisible : false;
        }

        // Full-rebind-only work: fixed label strings for the included layouts, and all listeners.
        // The setters never set 0x2000, so this runs once per invalidateAll and not on every
        // change.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.thumbnail.setOnClickListener(mCallback14);
            this.leftPanel.setText(getRoot().getResources().getString(R.string.edt_margin_vertical));
            this.topControls.setTitle(getRoot().getResources().getString(R.string.edt_margin_right));
            this.bottomControls.setTitle(getRoot().getResources().getString(R.string.edt_margin_left));
            this.mboundView1.setText(getRoot().getResources().getString(R.string.edt_margin_vertical));
            this.mboundView10.setOnClickListener(mCallback17);
            this.mboundView14.setOnClickListener(mCallback18);
            this.mboundView16.setOnClickListener(mCallback19);
            this.mboundView17.setOnClickListener(mCallback20);
            this.mboundView19.setOnClickListener(mCallback21);
            this.mboundView22.setOnClickListener(mCallback23);
            this.mboundView24.setOnClickListener(mCallback24);
            this.mboundView26.setOnClickListener(mCallback25);
            this.mboundView3.setOnClickListener(mCallback12);
            this.mboundView4.setOnClickListener(mCallback13);
            this.mboundView8.setOnClickListener(mCallback15);
            this.mboundView9.setOnClickListener(mCallback16);
            // Only the progress-changed slot gets a listener; the start- and stop-tracking slots
            // and the attribute-changed slot are null.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.volumeBar, null, null, mCallback22, null);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.thumbnail, playDrawable);
        }

        if ((dirtyFlags & 0x2140L) != 0) {
            BindingsKt.setVisibleOrGone(this.leftPanel.getRoot(), leftPanelVisible);
            BindingsKt.setVisibleOrGone(this.mboundView1.getRoot(), mboundView1Visible);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            // Row 4 shows the left and right margin controls along with its own panel.
            BindingsKt.setVisibleOrGone(this.topControls.getRoot(), lastRow);
            BindingsKt.setVisibleOrGone(this.bottomControls.getRoot(), lastRow);

            // One row panel is shown and the others are hidden: row 1 maps to mboundView21, 2 to
            // mboundView18, 3 to mboundView23 and 4 to mboundView25.
            BindingsKt.setSlideVisible(this.mboundView18, secondRow);
            BindingsKt.setSlideVisible(this.mboundView21, firstRow);
            BindingsKt.setSlideVisible(this.mboundView23, thirdRow);
            BindingsKt.setSlideVisible(this.mboundView25, lastRow);

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.infoLabel, highlightDrawable);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            BindingsKt.setVisibleOrGone(this.mboundView11, showDivider);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            BindingsKt.setVisibleOrGone(this.mboundView13, pasteLine);
            BindingsKt.setVisibleOrGone(this.mboundView15, pastePaste);

            BindingsKt.setVisibleOrGone(this.thirdListView, pasteAll);

        }
        if ((dirtyFlags & 0x2020L) != 0) {
            this.mboundView27.setTextColor(timeColor);
            BindingsKt.setVisibleOrGone(this.mboundView30, isFullscreen);
            BindingsKt.setViewEnabled(this.brightnessBar, sliderEnabled);
            this.statusLabel.setTextColor(labelColor);
            // setProgressTintList and setThumbTintList exist only from API level 21. On older
            // devices the seek bar keeps its default tint, while the text colours still change.
            if (getBuildSdkInt() >= 21) {
                this.brightnessBar.setProgressTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(sliderColor));
                this.brightnessBar.setThumbTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(sliderColor));
            }
        }
        if ((dirtyFlags & 0x2080L) != 0) {
            BindingsKt.setVisibleOrGone(this.mboundView5, rangeAll);
            BindingsKt.setVisibleOrGone(this.mboundView7, rangeLine);
        }

        if ((dirtyFlags & 0x2200L) != 0) {
            // The title is rendered into infoLabel through setHtmlText when the title changes or
            // on a full rebind.
            BindingsKt.setHtmlText(this.infoLabel, titleValue);
        }
        if ((dirtyFlags & 0x2110L) != 0) {
            // Reapplied when the track or the volume changes, or on a full rebind.
            BindingsKt.applyTextStyle(this.infoLabel, subtitleTrackItem, playerVolume);
        }
        // The included bindings run last, after this binding has set their text and visibility, so
        // their own pending changes land in the same pass.
        executeBindingsOn(this.bottomControls);
        executeBindingsOn(this.topControls);
        executeBindingsOn(this.mboundView1);
        executeBindingsOn(this.leftPanel);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or any of the four included bindings does; the
        // included checks run outside the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.bottomControls.hasPendingBindings()) {
            return true;
        }
        if (this.topControls.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        if (this.leftPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR is enough because every section mask includes 0x2000. The
        // included bindings are invalidated as well, and the single rebind request reaches them
        // through executeBindingsOn at the end of the pass.
        synchronized(this) {
            mDirtyFlags = 0x2000L;
        }
        this.bottomControls.invalidateAll();
        this.topControls.invalidateAll();
        this.mboundView1.invalidateAll();
        this.leftPanel.invalidateAll();
        requestRebind();
    }

}
