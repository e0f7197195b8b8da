/*
 * Binds a section of three clickable text views whose clicks go to a BillingListener presenter as
 * main, first-option and second-option actions. There is no id map, so mapBindings finds all four
 * views through binding tags. The presenter setter only marks a dirty bit, since onClicked reads
 * the presenter at click time. executeBindings works once per full rebind: it wires the three
 * forwarders and fills the third view with HTML text from a string resource.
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
import app.handler.BillingListener;

import com.ridast.ridsub.R;

public class FeedbackSectionBinding extends BaseFeedbackBinding implements ClickForwarder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Null because no view here is looked up by id; indices 0 to 3 all come from binding tags.
     */
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Bit 2 marks the presenter and bit 4 a full rebind; invalidateAll replaces any pending bits
     * with 4.
     */
    private long dirtyFlags = -1;

    private final LinearLayout boundView0;

    private final TextView boundView1;

    private final TextView boundView2;

    private final TextView boundView3;

    private final View.OnClickListener clickCallback3;
    private final View.OnClickListener clickCallback1;
    private final View.OnClickListener clickCallback2;

    public FeedbackSectionBinding(DataBindingComponent eVar, View view) {
        this(eVar, view, mapBindings(eVar, view, 4, includes, viewsWithIds));

    }

    private FeedbackSectionBinding(DataBindingComponent eVar, View view, Object[] objArr) {
        super(eVar, view, 0);
        this.boundView0 = (LinearLayout) objArr[0];
        this.boundView0.setTag(null);
        this.boundView1 = (TextView) objArr[1];
        this.boundView1.setTag(null);
        this.boundView2 = (TextView) objArr[2];
        this.boundView2.setTag(null);
        this.boundView3 = (TextView) objArr[3];
        this.boundView3.setTag(null);
        setRootTag(view);
        this.clickCallback3 = new ClickForwarder(this, 3);
        this.clickCallback1 = new ClickForwarder(this, 1);
        this.clickCallback2 = new ClickForwarder(this, 2);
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
    public void setPresenter(BillingListener billingListener) {
        this.presenter = billingListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onClicked(int i, View view) {
        // Id 1 maps to onMainClick, 2 to onFirstOptionClick and 3 to onSecondOptionClick; each
        // case re-reads the presenter field and skips the call when it is null.
        boolean z = false;
        switch (i) {
            case 1:
                BillingListener billingListener = this.presenter;
                if (billingListener != null) {
                    z = true;
                }
                if (z) {
                    billingListener.onMainClick();
                    return;
                }
                return;
            case 2:
                BillingListener billingListener2 = this.presenter;
                if (billingListener2 != null) {
                    z = true;
                }
                if (z) {
                    billingListener2.onFirstOptionClick();
                    return;
                }
                return;
            case 3:
                BillingListener billingListener3 = this.presenter;
                if (billingListener3 != null) {
                    z = true;
                }
                if (z) {
                    billingListener3.onSecondOptionClick();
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
        // Everything below depends only on fixed resources and the forwarders, so it runs only for
        // the full-rebind bit. A later setPresenter gives flags of 2, and 2 & 4 = 0 leaves the
        // views untouched.
        if ((j2 & 4) != 0) {

            this.boundView1.setOnClickListener(this.clickCallback1);

            this.boundView2.setOnClickListener(this.clickCallback2);
            // The note text is read from resources here rather than in the constructor, so it is
            // set again on every invalidateAll.
            BindingsKt.setHtmlText(this.boundView3, this.boundView3.getResources().getString(R.string.note_give_feedback));

            this.boundView3.setOnClickListener(this.clickCallback3);
        }
    }

}
