/*
 * Shows a name string as HTML in the first text view and forwards clicks on the second text view
 * through ClickForwarder to onClicked, which calls the model's onPositiveClick. Setters set bits
 * in dirtyFlags and request a rebind; executeBindings takes and clears the bits and updates only
 * the views those bits cover.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickForwarder;
import adapters.BindingsKt;
import listeners.ConfirmClickListener;

public class ClickableTextBinding extends ScreenBinding implements ClickForwarder.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayout boundLayout;
    private final TextView firstTextView;
    private final TextView secondTextView;
    private final View.OnClickListener mCallback2;
    // 0x1: name changed, 0x2: model changed, 0x4: full rebind
    private long dirtyFlags = -1;

    public ClickableTextBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings looks up the three bound views in the order layout, first text view, second
        // text view, which the private constructor then casts by index.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private ClickableTextBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        boundLayout = (LinearLayout) bindings[0];
        boundLayout.setTag(null);
        firstTextView = (TextView) bindings[1];
        firstTextView.setTag(null);
        secondTextView = (TextView) bindings[2];
        secondTextView.setTag(null);
        setRootTag(view);
        mCallback2 = new ClickForwarder(this, 1);
        // Replaces the initial -1 with only the full-rebind bit, so the first executeBindings both
        // sets the text and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void setModel(final ConfirmClickListener model) {
        this.mModel = model;
        synchronized (this) {
            // The model bit alone updates no view in executeBindings, because onClicked reads
            // mModel at the moment of the click.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setName(final String name) {
        this.mName = name;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void onClicked(final int sourceId, final View callbackArg_0) {
        final ConfirmClickListener model = this.mModel;
        final boolean modelNonNull = model != null;
        // With no model set, the click is simply dropped.
        if (modelNonNull) {
            model.onPositiveClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock lets a setter that runs during binding re-mark its bit for
            // the next pass instead of losing it. Example: flags 0x1 give 0x1&0x5 nonzero, so the
            // text is set, and 0x1&0x4 zero, so the listener is not attached again.
            this.dirtyFlags = 0;
        }
        final String name = this.mName;
        if ((dirtyFlags & 0x5L) != 0) {
            BindingsKt.setHtmlText(firstTextView, name);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            secondTextView.setOnClickListener(mCallback2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
