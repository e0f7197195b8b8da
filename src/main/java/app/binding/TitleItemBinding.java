/*
 * Binds a list-item layout to an IconLabel item, a checked flag and an inherited selected flag.
 * The item supplies an icon, a text resource and an icon-only mode; checked shows or hides an
 * image; selected picks the text colour. Setters set dirty bits (item 1, checked 2), invalidateAll
 * writes 8, and executeBindings runs only the blocks whose mask overlaps the copied flags. No
 * method of this class sets bit 4, so here the colour block runs on full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.IconLabel;
import com.ridast.ridsub.R;

public class TitleItemBinding extends SwitchItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.ImageView mboundView2;
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    private final android.widget.ImageView mboundView4;
    private final android.widget.ImageView mboundView5;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // There are no ids or includes, so all six views are found by binding tags into slots 0 to
        // 5.
        sViewsWithIds = null;
    }

    public TitleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TitleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the inherited container.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
        );
        this.container.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 falls in every mask tested (0x9, 0xc, 0xa), so the first pass applies the
            // item, the colour and the checked state.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            // Bit 2 is within mask 0xa, which only toggles mboundView5.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setItem(IconLabel item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 1 is within mask 0x9, which reapplies the icon, the label and the icon-only
            // layout.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them under the lock, so bits set during the pass
        // trigger another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.IconLabel item = this.mItem;
        boolean checked = this.mChecked;
        boolean selected = this.mSelected;
        int selectedTextColor = 0;
        boolean itemOnlyIcon;
        int itemDrawable;
        int itemLabel;
        boolean notItemOnlyIcon;
        if ((dirtyFlags & 0x9L) != 0) {
            // A null item yields label 0, drawable 0 and icon-only false, so the container stays
            // visible and those zero resources are passed to the adapters.
            if (item != null) {
                itemOnlyIcon = item.isOnlyIcon();
                itemDrawable = item.getDrawable();
                itemLabel = item.getName();
            } else {
                itemLabel = 0;
                itemOnlyIcon = false;
                itemDrawable = 0;
            }
            // read !item.isOnlyIcon()
            notItemOnlyIcon = !itemOnlyIcon;
        } else {
            itemLabel = 0;
            itemOnlyIcon = false;
            itemDrawable = 0;
            notItemOnlyIcon = false;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= (selected) ? 0x20L : 0x10L;
            }
            // A selected item gets colorSelectedBottom and any other gets white, resolved through
            // mboundView3.
            selectedTextColor = ViewDataBinding.getColorFromResource(this.mboundView3, (selected) ? R.color.colorSelectedBottom : R.color.white);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Example: an icon-only item hides the container and shows mboundView4 with the
            // drawable; otherwise the container shows and mboundView4 is gone. mboundView2 and
            // mboundView4 both receive the same drawable.
            adapters.BindingsKt.setVisibleOrGone(this.container, notItemOnlyIcon);
            adapters.BindingsKt.setImageResourceId(this.mboundView2, itemDrawable);
            adapters.BindingsKt.setTextResource(this.mboundView3, itemLabel);
            adapters.BindingsKt.setVisibleOrGone(this.mboundView4, itemOnlyIcon);
            adapters.BindingsKt.setImageResourceId(this.mboundView4, itemDrawable);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView3.setTextColor(selectedTextColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // When checked, mboundView5 is shown; when unchecked, it is removed from the layout.
            adapters.BindingsKt.setVisibleOrGone(this.mboundView5, checked);
        }
    }
}
