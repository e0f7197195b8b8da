/*
 * Binds the main navigation screen: an active flag toggles one image, and a tap on another image
 * goes to the navigation handler. The bits in mDirtyFlags are 0x1 for the handler, 0x2 for active
 * and 0x8 for a full invalidation. executeBindings attaches the click listener only on a full
 * pass, and updates the second image whenever the active bit or the full bit is set. The handler
 * is read at click time, so setting it changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.ridast.ridsub.R;

import adapters.BindingsKt;
import app.callback.ClickForwarder;
import ui.AdActions;

public class NavItemBinding extends MainNavigationBinding implements ClickForwarder.ClickCallback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The container and the bottom navigation view have ids but no bound expressions, so they
        // are found by id into slots 3 and 4.
        sViewsWithIds.put(R.id.layout_container, 3);
        sViewsWithIds.put(R.id.bottom_navigation_main, 4);
    }
    // views
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final ImageView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback60;

    public NavItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are five slots: 0 to 2 hold tagged views, and 3 and 4 hold the id-only views
        // passed to the base constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NavItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BottomNavigationViewEx) bindings[4]
            , (FrameLayout) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback60 = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter uses 0x8, so it marks a full pass; the constructor uses it to replace
                // the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
    public void setActive(boolean Active) {
        this.mActive = Active;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setNavigationHandler(AdActions NavigationHandler) {
        this.mNavigationHandler = NavigationHandler;
        synchronized(this) {
            // No branch in executeBindings tests 0x1; the bit only keeps hasPendingBindings true
            // until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean active = this.mActive;
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback60);
        }
        // 0xa is the active bit or the full bit. Example: setActive(false) alone gives flags of
        // 0x2, so mboundView2 is updated with false, and the listener is not set again because 0x2
        // & 0x8 is zero.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingsKt.setVisibleOrGone(this.mboundView2, active);
        }
    }
    // callback impls
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // navigationHandler != null
        boolean navigationHandlerJavaLangObjectNull = false;
        // navigationHandler
        AdActions navigationHandler = mNavigationHandler;



        // navigationHandler != null
        navigationHandlerJavaLangObjectNull = (navigationHandler) != (null);
        // navigationHandler != null
        if (navigationHandlerJavaLangObjectNull) {


            // There is a single forwarder, so sourceId is not checked; without a handler the tap
            // does nothing.
            navigationHandler.onAnnouncementClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
