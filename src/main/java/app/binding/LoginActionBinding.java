/*
 * Binds a layout with a login text to a BillingListener: clicks on the text go through a
 * ClickForwarder to onClicked, which calls the listener's onMainClick when one is set. Only the
 * bit set by invalidateAll makes executeBindings attach the click listener; setting a listener
 * just stores it, because onClicked reads the field at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickForwarder;
import app.handler.BillingListener;

public class LoginActionBinding extends BaseListenerBinding implements ClickForwarder.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mClickListener;
    private long mDirtyFlags;
    private final LinearLayout loginLayout;
    private final TextView loginText;

    public LoginActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LoginActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        this.loginLayout = (LinearLayout) bindings[0];
        this.loginLayout.setTag(null);
        this.loginText = (TextView) bindings[1];
        this.loginText.setTag(null);
        setRootTag(root);
        // The id 1 given to the forwarder comes back as sourceId; with one clickable view,
        // onClicked does not need to check it.
        this.mClickListener = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override // app.binding.BaseListenerBinding
    public void setListener(BillingListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        BillingListener billingListener = this.listener;
        // The field is read on each click, so a listener set after binding takes effect without a
        // rebind; with no listener the click does nothing.
        boolean listenerOnClickAndroidViewViewNull = billingListener != null;
        if (listenerOnClickAndroidViewViewNull) {
            billingListener.onMainClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and zeroing the flags under the lock lets a concurrent setter mark new work
            // for the next pass instead of being cleared unseen.
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            this.loginText.setOnClickListener(this.mClickListener);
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
            // Assigning 2 rather than OR-ing discards bit 1; bit 2 is the one that wires the click
            // listener onto loginText.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
