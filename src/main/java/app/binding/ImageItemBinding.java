/*
 * Binds an image row whose only behaviour is a click. The ConfirmClickListener given to setItem
 * goes into the base-class presenter field, and its onConfirm runs when mboundView1 is clicked,
 * provided one is set. The click listener is attached only by the invalidation pass, so changing
 * the item never rebinds views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ridast.ridsub.R;

import app.callback.ClickForwarder;
import listener.ConfirmClickListener;

public class ImageItemBinding extends ImageItemBaseBinding implements ClickForwarder.ClickCallback{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The views with ids R.id.content and R.id.image are found by id into slots 2 and 3. The
        // constructor passes them to the base class as textView and imageView.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.image, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback65;

    public ImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.branotia.subtitle.ui.viewutil.FitWidthImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new ClickForwarder(this, 1);
        invalidateAll();
    }

    /**
     * Sets bit 0x1, but executeBindings tests only 0x2. The new listener is picked up on the next
     * click, because onClicked reads the field directly.
     */
    @Override
    public void setItem(ConfirmClickListener Item) {
        this.presenter = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * If no item is set, the click does nothing.
     */
    @Override
    public final void onClicked(int sourceId, android.view.View callbackArg_0) {
        // item
        ConfirmClickListener item = this.presenter;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.onConfirm();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidation bit 0x2 from invalidateAll attaches the listener.
        if ((dirtyFlags & 0x2l) != 0) {
            this.mboundView1.setOnClickListener(mCallback65);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

}
