/*
 * Binds an overlay that toggles between a LinearLayout and a FullVideoView by the expanded flag.
 * setExpanded stores the flag, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * 0x2. When either bit is pending, executeBindings passes expanded to the LinearLayout and its
 * negation to the video view, so the two always receive opposite flags.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class VideoOverlayBinding2  extends BaseVideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    private long mDirtyFlags = -1L;

    public VideoOverlayBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 the root, 1 the LinearLayout, and 2 the video view handed to the base
        // class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VideoOverlayBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (com.branotia.subtitle.ui.common.decoration.FullVideoView) bindings[2]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; a setExpanded that lands after the clear keeps
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // expanded
        boolean expanded = this.expanded;
        // !expanded
        boolean expandedBoolean = false;

        // Example: expanded true sends true to the LinearLayout and false to the video view, and
        // false reverses them.
        if((dirtyFlags & 0x3L) != 0) {
            expandedBoolean = !expanded;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            {
                adapters.BindingsKt.setVisibleOrGone(this.mboundView1, expanded);
            }
            {
                adapters.BindingsKt.setVisibleOrGone(this.videoView, expandedBoolean);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full refresh bit, also inside the 0x3 mask, so the first pass applies whatever
            // expanded holds at that time.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
