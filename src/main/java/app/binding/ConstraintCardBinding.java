/*
 * Binds a layout whose only tracked view is a ConstraintLayout root, with no variables and no
 * binding expressions. The constructor maps one slot, clears the root's tag and calls
 * invalidateAll. executeBindings then just clears the dirty flag, so hasPendingBindings turns
 * false after the first pass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ConstraintCardBinding  extends ToolbarBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ConstraintCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot, index 0, holds the root, so no include or id tables are needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ConstraintCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending pass; 0x1 is the only bit this class sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
