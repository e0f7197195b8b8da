/*
 * Binds a two-button action layout to a ConfirmClickListener. The constructor resolves a
 * LinearLayout root and two TextViews, builds ClickForwarder objects with ids 1 and 2, and calls
 * invalidateAll. The following executeBindings attaches them as click listeners. Clicks return
 * through onClicked, which calls onNegativeClick for id 1 and onPositiveClick for id 2 on
 * whichever item is current at that moment. Dirty bit 0x1 marks a new item and 0x2 a full refresh.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SingleActionBinding  extends SingleActionBaseBinding implements app.callback.ClickForwarder.ClickCallback{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.view.View.OnClickListener mCallback90;
    private final android.view.View.OnClickListener mCallback91;

    private long mDirtyFlags = -1L;

    public SingleActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 the root, and 1 and 2 the two TextViews.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SingleActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        this.mCallback90 = new app.callback.ClickForwarder(this, 1);
        this.mCallback91 = new app.callback.ClickForwarder(this, 2);
        invalidateAll();
    }

    @Override
    public void setItem(listeners.ConfirmClickListener Item) {
        this.item = Item;
        synchronized (this) {
            // executeBindings does nothing for 0x1 alone. The item is read at click time, so a new
            // listener applies from the next click with no view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

	@Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        listeners.ConfirmClickListener item = this.item;
        // Example: a tap on mboundView1 carries id 1 and reaches onNegativeClick. With a null item
        // either case returns without a call.
        switch(sourceId) {
            case 2: {
                // item.onConfirm()
                boolean itemJavaLangObjectNull = (item) != (null);
                // item != null
                if (itemJavaLangObjectNull) {
                    item.onPositiveClick();
                }
                break;
            }
            case 1: {
                // item.onCancel()
                boolean itemJavaLangObjectNull = (item) != (null);
                // item != null
                if (itemJavaLangObjectNull) {
                    item.onNegativeClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a concurrent setItem keeps its bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full refresh, and the constructor's invalidateAll sets
        // that bit before the first pass.
        if ((dirtyFlags & 0x2L) != 0) {
            {
                this.mboundView1.setOnClickListener(mCallback90);
            }
            {
                this.mboundView2.setOnClickListener(mCallback91);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
