/*
 * Binds a row that shows title as HTML in its first text view and turns the other two text views
 * into positive and negative buttons that forward to ConfirmClickListener. setTitle sets dirty bit
 * 1, setCallbacks sets bit 2, and invalidateAll sets bit 4. executeBindings renders the title when
 * bit 1 or bit 4 is set, and attaches the listeners only on the full pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingsKt;
import app.callback.ClickForwarder;
import listeners.ConfirmClickListener;

public class ItemTextBindingImpl extends ItemTextBinding implements ClickForwarder.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1;
    private final LinearLayout boundView0;
    private final TextView boundView1;
    private final TextView boundView2;
    private final TextView boundView3;
    private final android.view.View.OnClickListener clickCallback1;
    private final android.view.View.OnClickListener clickCallback2;

    public ItemTextBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ItemTextBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0);
        this.boundView0 = (LinearLayout) objArr[0];
        this.boundView0.setTag(null);
        this.boundView1 = (TextView) objArr[1];
        this.boundView1.setTag(null);
        this.boundView2 = (TextView) objArr[2];
        this.boundView2.setTag(null);
        this.boundView3 = (TextView) objArr[3];
        this.boundView3.setTag(null);
        setRootTag(view);
        // Ids 1 and 2 select onPositiveClick and onNegativeClick in onClicked; they are attached
        // to views 2 and 3 respectively.
        this.clickCallback1 = new ClickForwarder(this, 1);
        this.clickCallback2 = new ClickForwarder(this, 2);
        invalidateAll();
    }

    @Override
    public void setCallbacks(ConfirmClickListener callbacks) {
        this.callbacks = callbacks;
        synchronized (this) {
            // No view reads callbacks during binding, since onClicked looks it up at tap time;
            // this bit only keeps hasPendingBindings true until the next pass.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }


    @Override
    public final void onClicked(int flag, View view) {
        ConfirmClickListener confirmClickListener;
        // A null callbacks field drops the click, and any flag other than 1 or 2 is ignored.
        if (flag == 1) {
            confirmClickListener = this.callbacks;
            boolean hasCallbacks = confirmClickListener != null;
            if (hasCallbacks) {
                confirmClickListener.onPositiveClick();
            }
        } else if (flag == 2) {
            confirmClickListener = this.callbacks;
            boolean hasCallbacks = confirmClickListener != null;
            if (hasCallbacks) {
                confirmClickListener.onNegativeClick();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str = this.title;
        // Mask 5 means title (1) or a full pass (4). A null title is still passed to setHtmlText,
        // which is the case after construction if setTitle has not been called.
        if ((5 & flags) != 0) {
            BindingsKt.setHtmlText(this.boundView1, str);
        }
        // The listener objects never change, so attaching them once on the full pass is enough.
        if ((flags & 4) != 0) {
            this.boundView2.setOnClickListener(this.clickCallback1);
            this.boundView3.setOnClickListener(this.clickCallback2);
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
            // Assigning 4 replaces any pending bits, but bit 4 alone still triggers both blocks in
            // executeBindings.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
