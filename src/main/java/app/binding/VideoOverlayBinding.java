/*
 * Binds a video layout whose overlay image forwards clicks, through a ClickForwarder, to a
 * ClickAction model; the model's onClick runs only when one is set. The PlayerView from slot 2
 * goes to the base class constructor. setModel only stores the model and sets bit 1, because
 * onClicked reads the field at click time; the bit 2 set by invalidateAll is what attaches the
 * click listener to the image.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickForwarder;
import ui.ClickAction;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ridast.ridsub.R;

public class VideoOverlayBinding extends PlayerBinding implements ClickForwarder.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mClickListener;
    private long mDirtyFlags;
    private final ImageView overlayImage;
    private final RelativeLayout overlayLayout;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The video view has an id but no binding expression, so it gets fixed slot 2 after the
        // root layout (0) and the overlay image (1), giving the array size 3 used in the
        // constructor.
        sparseIntArray.put(R.id.video_view, 2);
    }

    public VideoOverlayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VideoOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (PlayerView) bindings[2]);
        this.mDirtyFlags = -1;
        this.overlayLayout = (RelativeLayout) bindings[0];
        this.overlayLayout.setTag(null);
        this.overlayImage = (ImageView) bindings[1];
        this.overlayImage.setTag(null);
        setRootTag(root);
        this.mClickListener = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override // app.binding.PlayerBinding
    public void setModel(ClickAction Model) {
        this.model = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        ClickAction clickAction = this.model;
        // With no model the click is ignored rather than failing.
        boolean modelOnClickAndroidViewViewNull = clickAction != null;
        if (modelOnClickAndroidViewViewNull) {
            clickAction.onClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 2 is set only by invalidateAll, which the constructor calls, so the listener is
        // attached at creation and again after any later full invalidation.
        if ((dirtyFlags & 2) != 0) {
            this.overlayImage.setOnClickListener(this.mClickListener);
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
