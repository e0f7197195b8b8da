/*
 * Binds a native ad layout to an Announcement post, a NativeAdCallback and a visible flag. Each
 * setter stores its value, sets a dirty bit (callback 1, visible 2, post 4; invalidateAll writes
 * 8) and requests a rebind. executeBindings copies the post's title and content into two TextViews
 * and uses visible to switch between the included layout_loading view and mboundView4. On full
 * invalidation it also wires the icon's click to callback.onBackPressed. The included binding is
 * kept in step by setLifecycleOwner, hasPendingBindings, invalidateAll and executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.callback.ClickForwarder;
import listener.NativeAdCallback;
import com.ridast.ridsub.R;

public class NativeTemplateBinding extends BaseNativeAdBinding implements ClickForwarder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView mboundView2;
    private final android.widget.RelativeLayout mboundView3;
    private final app.binding.BaseLinearBinding mboundView31;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.view.View.OnClickListener mCallback63;
    private long mDirtyFlags = -1L;

    static {
        // The eight slots hold tagged views 0 to 5, the layout_loading include (which sits inside
        // slot 3 and fills slot 6), and my_template, found by id into slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(3, new String[]{"layout_loading"}, new int[]{6}, new int[]{R.layout.layout_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_template, 7);
    }

    public NativeTemplateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NativeTemplateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the inherited icon and slot 7 becomes the TemplateView adView.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.google.android.ads.nativetemplates.TemplateView) bindings[7]
        );
        this.icon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (app.binding.BaseLinearBinding) bindings[6];
        // Registers the include as a child, so its rebind requests go through this binding.
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // There is only one forwarder, so onClicked does not need to look at its number.
        this.mCallback63 = new ClickForwarder(this, 1);
        invalidateAll();
    }

    /**
     * Forwards the owner to the included binding.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Also reports pending work when the included binding has work queued; that check happens
     * after leaving the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in every mask tested (0xa, 0xc, 0x8), so a full pass updates every view.
            mDirtyFlags = 8;
        }
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public void setPost(app.model.Announcement post) {
        this.post = post;
        synchronized (this) {
            // Bit 4 is within mask 0xc, which resets both texts.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setCallback(NativeAdCallback callback) {
        this.callback = callback;
        synchronized (this) {
            // Bit 1 matches no mask, because the callback is read only when the icon is clicked.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            // Bit 2 is within mask 0xa, which reapplies both visibility settings.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Any click calls onBackPressed when a callback is set; with no callback it does nothing.
     */
    @Override
    public final void onClicked(int level, View view) {
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        NativeAdCallback callback = this.callback;

        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.onBackPressed();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them under the lock, so bits set during the pass
        // schedule another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean notVisible = false;
        boolean visible = this.visible;
        app.model.Announcement post = this.post;
        if ((dirtyFlags & 0xaL) != 0) {
            // read !visible
            notVisible = !visible;
        }
        java.lang.String postGetName = null;
        java.lang.String postGetBody;
        // When post is null both strings stay null, so both TextViews are given null text rather
        // than keeping their old values.
        if ((dirtyFlags & 0xcL) != 0 && post != null) {
            postGetName = post.getTitle();
            postGetBody = post.getContent();
        } else {
            postGetBody = null;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.icon.setOnClickListener(mCallback63);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, postGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, postGetBody);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Example: visible true shows the included view and hides mboundView4; visible false
            // hides the included view and shows mboundView4.
            adapters.BindingsKt.setVisibleOrGone(this.mboundView31.getRoot(), visible);
            adapters.BindingsKt.setVisibleOrGone(this.mboundView4, notVisible);
        }
        // Runs the included binding's pending updates in this pass.
        ViewDataBinding.executeBindingsOn(mboundView31);
    }
}
