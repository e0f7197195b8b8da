/*
 * Binds a confirm-style layout: two clickable text views whose clicks go to a
 * ConfirmClickListener, plus a content TextView found by id and passed to the base class.
 * setListener stores the listener and marks a dirty bit, while executeBindings attaches the two
 * forwarders only on a full rebind. onClicked reads the listener at click time, so a new listener
 * takes effect on the next click without re-attaching anything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickForwarder;
import listeners.ConfirmClickListener;

import com.ridast.ridsub.R;

public class FeedbackBinding extends TextActionBinding implements ClickForwarder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The content view becomes index 3 of the four mapped views; indices 0 to 2 are located by
        // their binding tags.
        viewsWithIds.put(R.id.content, 3);
    }

    /**
     * Bit 2 marks the listener and bit 4 a full rebind; bit 1 is never set here.
     */
    private long dirtyFlags = -1;

    private final LinearLayout boundView0;

    private final TextView boundView1;

    private final TextView boundView2;

    private final View.OnClickListener clickCallback2;
    private final View.OnClickListener clickCallback1;

    public FeedbackBinding(DataBindingComponent eVar, View view) {
        this(eVar, view, mapBindings(eVar, view, 4, includes, viewsWithIds));

    }

    private FeedbackBinding(DataBindingComponent eVar, View view, Object[] objArr) {
        super(eVar, view, 0, (TextView) objArr[3]);
        this.boundView0 = (LinearLayout) objArr[0];
        this.boundView0.setTag(null);
        this.boundView1 = (TextView) objArr[1];
        this.boundView1.setTag(null);
        this.boundView2 = (TextView) objArr[2];
        this.boundView2.setTag(null);
        setRootTag(view);
        this.clickCallback2 = new ClickForwarder(this, 2);
        this.clickCallback1 = new ClickForwarder(this, 1);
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
            this.dirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    public void setListener(ConfirmClickListener y) {
        this.listener = y;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onClicked(int i, View view) {
        // Id 1 belongs to boundView1 and calls onPositiveClick, and id 2 belongs to boundView2 and
        // calls onNegativeClick; with a null listener either click does nothing.
        boolean z = false;
        switch (i) {
            case 1:
                ConfirmClickListener y = this.listener;
                if (y != null) {
                    z = true;
                }
                if (z) {
                    y.onPositiveClick();
                    return;
                }
                return;
            case 2:
                ConfirmClickListener y2 = this.listener;
                if (y2 != null) {
                    z = true;
                }
                if (z) {
                    y2.onNegativeClick();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the full-rebind bit wires the listeners. Flags of 2 from setListener alone give 2 &
        // 4 = 0, so nothing is reattached.
        if ((j2 & 4) != 0) {

            this.boundView1.setOnClickListener(this.clickCallback1);

            this.boundView2.setOnClickListener(this.clickCallback2);
        }
    }
}
