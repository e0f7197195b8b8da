/*
 * Binds a three-view linear layout so that tapping the two inner views calls onConfirm or onCancel
 * on the current ItemPresenter. setItem records a dirty bit under the instance lock and requests a
 * rebind. executeBindings takes a snapshot of those bits, clears them, and attaches the click
 * forwarders only on a full pass (bit 2). Clicks read item when the tap happens, so a new
 * presenter takes effect without reattaching the listeners.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickForwarder;
import presenter.ItemPresenter;

public class ActionMenuBinding extends SimpleBaseBinding implements ClickForwarder.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll, called at
     * the end of construction, replaces the value with 2.
     */
    private long dirtyFlags = -1;
    private final LinearLayout boundView0;
    private final LinearLayout boundView1;
    private final LinearLayout boundView2;
    private final android.view.View.OnClickListener clickCallbackFirst;
    private final android.view.View.OnClickListener clickCallbackSecond;

    public ActionMenuBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects the layout's three bound views into an array, which the private
        // constructor reads back by index.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ActionMenuBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0);
        this.boundView0 = (LinearLayout) objArr[0];
        this.boundView0.setTag(null);
        this.boundView1 = (LinearLayout) objArr[1];
        this.boundView1.setTag(null);
        this.boundView2 = (LinearLayout) objArr[2];
        this.boundView2.setTag(null);
        setRootTag(view);
        // Each forwarder gets this binding and the id that onClicked switches on: 1 for confirm
        // and 2 for cancel.
        this.clickCallbackFirst = new ClickForwarder(this, 1);
        this.clickCallbackSecond = new ClickForwarder(this, 2);
        invalidateAll();
    }

    @Override
    public void setItem(ItemPresenter item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    @Override
    public final void onClicked(int flag, View view) {
        ItemPresenter itemActionListener;
        // A null presenter turns the tap into a no-op instead of throwing.
        if (flag == 1) {
            itemActionListener = this.item;
            if (!(itemActionListener == null)) {
                itemActionListener.onConfirm();
            }
        } else if (flag == 2) {
            itemActionListener = this.item;
            if (!(itemActionListener == null)) {
                itemActionListener.onCancel();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the reset happen under one lock, so a bit set by a concurrent
            // setter is handled either in this pass or in the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((2 & dirtyFlags) != 0) {
            this.boundView1.setOnClickListener(this.clickCallbackFirst);
            this.boundView2.setOnClickListener(this.clickCallbackSecond);
        }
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
        requestRebind();
    }
}
