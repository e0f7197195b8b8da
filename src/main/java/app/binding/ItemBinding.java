/*
 * Binds a list row that shows an item's name in a text view and tints an image with the item's
 * current color. setItem stores the Effect.ItemViewState and marks bit 1. executeBindings reads
 * both values from it and pushes them to the views through the data binding text adapter and the
 * app's tint adapter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingsKt;
import app.model.Effect;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemBinding extends ItemListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    /**
     * Bit 1 marks the item and bit 2 a full rebind; either bit leads to the same full update,
     * since both views depend only on the item.
     */
    private long dirtyFlags = -1;

    private final LinearLayout boundView0;

    private final TextView boundView1;

    private final ImageView boundView2;

    public ItemBinding(DataBindingComponent eVar, View view) {
        this(eVar, view, mapBindings(eVar, view, 3, includes, viewsWithIds));

    }

    private ItemBinding(DataBindingComponent eVar, View view, Object[] objArr) {
        super(eVar, view, 0);
        this.boundView0 = (LinearLayout) objArr[0];
        this.boundView0.setTag(null);
        this.boundView1 = (TextView) objArr[1];
        this.boundView1.setTag(null);
        this.boundView2 = (ImageView) objArr[2];
        this.boundView2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public void setItem(Effect.ItemViewState itemViewState) {
        this.item = itemViewState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Effect.ItemViewState itemViewState = this.item;
        // Mask 3 covers both bits, so a new item or invalidateAll each refresh the text and the
        // tint; for example, flags of 1 give 1 & 3 = 1.
        long j3 = j2 & 3;
        String str = null;
        String str2;
        // A null item leaves both strings null, and they are still passed to both adapters rather
        // than the update being skipped.
        if (j3 != 0 && itemViewState != null) {
            str2 = itemViewState.getCurrentColor();
            str = itemViewState.getName();
        } else {
            str2 = null;
        }
        if (j3 != 0) {
            TextViewBindingAdapter.setText(this.boundView1, str);
            BindingsKt.setImageTint(this.boundView2, str2);
        }
    }

}
