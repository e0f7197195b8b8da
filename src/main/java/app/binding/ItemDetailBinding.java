/*
 * Binds an Announcement to a row made of a LinearLayout, an ImageView and three TextViews. setItem
 * stores the item, sets bit 1 of mDirtyFlags and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings then snapshots and clears the flags under the lock, reads the item's created-at
 * text, title, content and avatar, and pushes them to the views only when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapters.BindingsKt;
import app.model.Announcement;

public class ItemDetailBinding extends BaseItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;

    public ItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Five views are collected from the root: slot 0 is the LinearLayout, 1 the ImageView and
        // 2 to 4 the TextViews.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // app.binding.BaseItemBinding
    public void setItem(Announcement Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 1 marks the item as changed; 2 is the property id passed to
            // notifyPropertyChanged.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String mboundView2AndroidTextStringNull;
        String mboundView3AndroidTextStringNull;
        String mboundView4AndroidTextStringNull;
        String itemIconString = null;
        synchronized (this) {
            // Reading and clearing the flags together under the lock means a setItem call during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Announcement item2 = this.item;
        // Mask 3 covers bit 1 (setItem) and bit 2 (invalidateAll); with a null item each value
        // below stays null.
        if (((dirtyFlags & 3) == 0 || item2 == null) ? false : true) {
            mboundView2AndroidTextStringNull = item2.getCreatedAt();
        } else {
            mboundView2AndroidTextStringNull = null;
        }
        if (((dirtyFlags & 3) == 0 || item2 == null) ? false : true) {
            mboundView3AndroidTextStringNull = item2.getTitle();
        } else {
            mboundView3AndroidTextStringNull = null;
        }
        if (((dirtyFlags & 3) == 0 || item2 == null) ? false : true) {
            mboundView4AndroidTextStringNull = item2.getContent();
        } else {
            mboundView4AndroidTextStringNull = null;
        }
        if (((dirtyFlags & 3) == 0 || item2 == null) ? false : true) {
            itemIconString = item2.getAvatar();
        }
        // The views are updated even when the item is null, so loadCircleImage gets a null avatar
        // string and each TextView gets null text, replacing what an earlier item showed.
        if ((dirtyFlags & 3) != 0) {
            BindingsKt.loadCircleImage(this.mboundView1, itemIconString);
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidTextStringNull);
            TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidTextStringNull);
            TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidTextStringNull);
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
            // Sets bit 2 alone, replacing any pending bits, so the next executeBindings rebinds
            // every view from the current item.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
