/*
 * Binds a main navigation layout that has no variables or binding expressions. The constructor
 * maps four slots, passes the navigation view, container and button to the base class, clears the
 * root's tag and calls invalidateAll. executeBindings only clears the dirty flag, so
 * hasPendingBindings goes false after the first pass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ridast.ridsub.R;

public class MainNavigationBinding2  extends MainNavigationBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The views found by id fill slots 1 to 3; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.layout_container, 1);
        sViewsWithIds.put(R.id.testButton, 2);
        sViewsWithIds.put(R.id.bottom_navigation_main, 3);
    }
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public MainNavigationBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MainNavigationBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 3 is the navigation view, slot 1 the
        // container and slot 2 the button.
        super(bindingComponent, root, 0
              , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
              , (android.widget.RelativeLayout) bindings[1]
              , (android.widget.Button) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
            // Bit 0x2 only serves as a nonzero marker; no code here tests individual bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
