/*
 * Binds an ad row: a root, two clickable containers, an image whose visibility follows a boolean,
 * and a TemplateView found by id and handed to the base class. Each setter stores its value, sets
 * a bit in dirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose bits are set. Clicks arrive through two ClickForwarder objects as
 * onClicked ids 1 and 2, which read the current listener at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickForwarder;
import adapters.BindingsKt;
import app.handler.AdActions;

import com.google.android.ads.nativetemplates.TemplateView;
import com.ridast.ridsub.R;

public class AdTemplateBinding extends AdBinding2 implements ClickForwarder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The view with this id becomes index 4 of the five mapped views; indices 0 to 3 are the
        // tagged views cast in the constructor.
        viewsWithIds.put(R.id.my_template, 4);
    }

    /**
     * Bit 1 marks visible, bit 2 the listener and bit 4 a full rebind; the constructor's
     * invalidateAll replaces the -1 start with 4.
     */
    private long dirtyFlags = -1;

    private final LinearLayout boundView0;

    private final LinearLayout boundView1;

    private final ImageView boundView2;

    private final LinearLayout boundView3;

    private final View.OnClickListener clickCallback1;
    private final View.OnClickListener clickCallback2;

    public AdTemplateBinding(DataBindingComponent eVar, View view) {
        this(eVar, view, mapBindings(eVar, view, 5, includes, viewsWithIds));

    }

    private AdTemplateBinding(DataBindingComponent eVar, View view, Object[] objArr) {
        super(eVar, view, 0, (TemplateView) objArr[4]);
        this.boundView0 = (LinearLayout) objArr[0];
        this.boundView0.setTag(null);
        this.boundView1 = (LinearLayout) objArr[1];
        this.boundView1.setTag(null);
        this.boundView2 = (ImageView) objArr[2];
        this.boundView2.setTag(null);
        this.boundView3 = (LinearLayout) objArr[3];
        this.boundView3.setTag(null);
        setRootTag(view);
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
    public void setListener(AdActions m) {
        this.listener = m;
        synchronized (this) {
            // The listener bit has no branch in executeBindings, because onClicked reads the field
            // directly; a listener change alone updates no view.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean z) {
        this.visible = z;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void onClicked(int i,  View view) {
        boolean z = false;
        switch (i) {
            case 1:
                AdActions m = this.listener;
                // The listener is copied to a local first, so the null check and the call use the
                // same reference; with no listener the click is dropped.
                if (m != null) {
                    z = true;
                }
                if (z) {
                    m.onOpenProduct();
                    return;
                }
                return;
            case 2:
                AdActions m2 = this.listener;
                if (m2 != null) {
                    z = true;
                }
                if (z) {
                    m2.onOpenTutorial();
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
        // Mask 5 is the visible bit plus the full-rebind bit. After setVisible(false) alone the
        // flags are 1, so 1 & 4 = 0 leaves the listeners as they are and 1 & 5 = 1 applies only
        // the image visibility.
        long j3 = j2 & 5;
        boolean z = this.visible;
        if ((j2 & 4) != 0) {

            this.boundView1.setOnClickListener(this.clickCallback1);

            this.boundView3.setOnClickListener(this.clickCallback2);
        }
        if (j3 != 0) {
            BindingsKt.setVisibleOrGone(this.boundView2, z);
        }
    }

}
