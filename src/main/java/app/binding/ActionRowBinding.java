/*
 * Binds an action row of four clickable TextViews to a ConfirmClickListener. The constructor
 * resolves the views, builds four ClickForwarder objects tagged with ids 1 to 4 and calls
 * invalidateAll. The next executeBindings attaches those forwarders as click listeners. A click
 * comes back through onClicked, which reads the current item and calls the listener method for
 * that id. mDirtyFlags is guarded by synchronizing on this binding: bit 0x1 marks a new item and
 * bit 0x2 a full refresh.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.callback.ClickForwarder;

import com.ridast.ridsub.R;

public class ActionRowBinding  extends ActionRowBaseBinding implements ClickForwarder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps layout ids to slots in the array that mapBindings fills. Views without binding
        // expressions land in slots 5 to 7, beside slots 0 to 4 for the root and the views that
        // get click listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_left, 5);
        sViewsWithIds.put(R.id.txt_right, 6);
        sViewsWithIds.put(R.id.txtPositionSplit, 7);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback9;

    /**
     * Starts with every bit set, so a pass is reported as pending until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActionRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActionRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (android.widget.TextView) bindings[1]
              , (android.widget.TextView) bindings[2]
              , (android.widget.TextView) bindings[5]
              , (android.widget.TextView) bindings[7]
              , (android.widget.TextView) bindings[6]
        );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The id given to each forwarder is the sourceId that the switch in onClicked matches.
        this.mCallback7 = new app.callback.ClickForwarder(this, 2);
        this.mCallback8 = new app.callback.ClickForwarder(this, 3);
        this.mCallback6 = new app.callback.ClickForwarder(this, 1);
        this.mCallback9 = new app.callback.ClickForwarder(this, 4);
        invalidateAll();
    }

    @Override
    public void setItem(listeners.ConfirmClickListener Item) {
        this.item = Item;
        synchronized (this) {
            // Only bit 0x1 is set, and executeBindings does nothing for it alone. The listeners
            // read item when clicked, so a new item takes effect on the next click without
            // touching any view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

	@Override
    public final void onClicked(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        listeners.ConfirmClickListener item = this.item;
        // Example: a tap on subtitleView arrives with sourceId 2 and calls onIncreaseClick. With a
        // null item every case returns without a call.
        switch (sourceId) {
            case 2: {
                // item.onRightClick()
                boolean itemJavaLangObjectNull = (item) != (null);
                // item != null
                if (itemJavaLangObjectNull) {
                    item.onIncreaseClick();
                }
                break;
            }
            case 3: {
                // item.onCancel()
                boolean itemJavaLangObjectNull = (item) != (null);
                // item != null
                if (itemJavaLangObjectNull) {
                    item.onNegativeClick();
                }
                break;
            }
            case 1: {
                // item.onLeftClick()
                boolean itemJavaLangObjectNull = (item) != (null);
                // item != null
                if (itemJavaLangObjectNull) {
                    item.onDecreaseClick();
                }
                break;
            }
            case 4: {
                // item.onConfirm()
                boolean itemJavaLangObjectNull = (item) != (null);
                // item != null
                if (itemJavaLangObjectNull) {
                    item.onPositiveClick();
                }
                break;
            }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the flags together under the lock, so a setItem that lands after the
            // clear keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full refresh. Title gets id 1 (onDecreaseClick),
        // subtitle gets id 2 (onIncreaseClick), slot 3 gets id 3 (onNegativeClick) and slot 4 gets
        // id 4 (onPositiveClick).
        if ((dirtyFlags & 0x2L) != 0) {
            {
                this.titleView.setOnClickListener(mCallback6);
            }
            {
                this.subtitleView.setOnClickListener(mCallback7);
            }
            {
                this.mboundView3.setOnClickListener(mCallback8);
            }
            {
                this.mboundView4.setOnClickListener(mCallback9);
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
            // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings ignores 0x1 on
            // its own anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
