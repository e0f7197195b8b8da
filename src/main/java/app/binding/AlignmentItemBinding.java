/*
 * Shows one selectable alignment option as a single ImageView: the picture comes from an
 * AlignmentItem, and the background shows whether the option is selected. setChoice and
 * setSelected store a value, set a dirty bit under the object lock and request a rebind.
 * executeBindings later takes and clears those bits and updates only the parts of the view they
 * cover.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ridast.ridsub.R;

import adapters.BindingsKt;
import app.model.AlignmentItem;

/**
 * Dirty bits: 0x1 selected, 0x2 choice, 0x4 full rebind. Both section masks include 0x4, so
 * invalidateAll reaches the image and the background.
 */
public class AlignmentItemBinding extends ChoiceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with the
     * full-rebind bit alone.
     */
    private long mDirtyFlags = -1L;

    // views
    private final ImageView mboundView0;

    public AlignmentItemBinding(DataBindingComponent bindingComponent, View root) {
        // The layout has a single bound view, so mapBindings fills one slot, and slot 0 is the
        // ImageView root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private AlignmentItemBinding(DataBindingComponent bindingComponent,
                        View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setChoice(AlignmentItem choice) {
        this.choice = choice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized(this) {
            // Taking and clearing the bits under one lock means a setter that runs during this
            // pass sets its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;
        }

        boolean selected = this.selected;
        AlignmentItem choice = this.choice;
        int choiceResId = 0;
        Drawable padding = null;
        // Mask 0x5 is selected or full rebind. Example: after setSelected(true) alone the flags
        // are 0x1, so this block picks bg_selected, while the 0x6 checks below fail and the image
        // is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if (selected) {
                padding = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView0.getContext(), R.drawable.bg_selected);
            } else {
                padding = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView0.getContext(), R.drawable.bg_alignment_unselected);
            }
        }
        // Mask 0x6 is choice or full rebind; a null choice leaves choiceResId at 0, and that 0 is
        // still passed to setImageResourceId.
        if ((dirtyFlags & 0x6L) != 0 && choice != null) {
            choiceResId = choice.getDrawable();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingsKt.setImageResourceId(this.mboundView0, choiceResId);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, padding);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR is enough here, because 0x4 lies in both section masks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
