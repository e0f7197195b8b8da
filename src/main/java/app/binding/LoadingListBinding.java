/*
 * Binds a list screen that switches between a RecyclerView and an included loading layout, and
 * that has one back button. Its dirty bits are 0x1 for the item, 0x2 for enabled and 0x4 for a
 * full refresh, all guarded by synchronizing on this binding. executeBindings applies the enabled
 * flag to both views, attaches the back click on a full refresh, then runs the included binding.
 * That binding is also refreshed, queried and given the lifecycle owner together with this one.
 * Clicks arrive in onClicked and go to item.onBack.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ridast.ridsub.R;

public class LoadingListBinding  extends ListContentBinding implements app.callback.ClickForwarder.ClickCallback{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 the root, 1 the back image, 2 the container holding the include, 3 the
        // list, 4 the included binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Declares that the view in slot 2 contains one include of layout_loading, whose binding
        // goes in slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"layout_loading"},
            new int[] {4},
            new int[] {R.layout.layout_loading});
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.RelativeLayout mboundView2;
    private final BaseLinearBinding mboundView21;
    private final android.view.View.OnClickListener mCallback3;

    private long mDirtyFlags = -1L;

    public LoadingListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LoadingListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Slot 4 holds the included layout's own binding rather than a view; setContainedBinding
        // makes this binding its parent.
        this.mboundView21 = (BaseLinearBinding) bindings[4];
        setContainedBinding(this.mboundView21);
        this.list.setTag(null);
        setRootTag(root);
        this.mCallback3 = new app.callback.ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setItem(handlers.ListClickListener Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            // Bit 0x2 lies inside the 0x6 mask, so a change of enabled updates both visibilities
            // on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

	@Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        handlers.ListClickListener item = this.item;
        // item.onClick()
        boolean itemJavaLangObjectNull = (item) != (null);
        // item != null
        if (itemJavaLangObjectNull) {
            // The back image is the only click source, so sourceId is not checked. A null item
            // ignores the click.
            item.onBack();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // enabled
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = false;
        // !enabled
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabledBoolean = false;

        androidxDatabindingViewDataBindingSafeUnboxEnabled = this.enabled;
        // Example: enabled true sends true for the include and false for the list, and enabled
        // false swaps them, so exactly one of the two is flagged.
        if ((dirtyFlags & 0x6L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxEnabledBoolean = !androidxDatabindingViewDataBindingSafeUnboxEnabled;
        }
        // The listener is attached only on a full refresh. Item changes need no view update
        // because onClicked reads the field at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            {
                this.mboundView1.setOnClickListener(mCallback3);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            {
                adapters.BindingsKt.setVisibleOrGone(this.mboundView21.getRoot(), androidxDatabindingViewDataBindingSafeUnboxEnabled);
            }
            {
                adapters.BindingsKt.setVisibleOrGone(this.list, androidxDatabindingViewDataBindingSafeUnboxEnabledBoolean);
            }
        }
        // Runs on every pass, so the include's own pending work is flushed whenever this binding
        // executes.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView21);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checked after the lock is released; pending work in the include counts as pending here.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Refreshes the include as well, so its views are rebuilt along with this one.
        mboundView21.invalidateAll();
        requestRebind();
    }
}
