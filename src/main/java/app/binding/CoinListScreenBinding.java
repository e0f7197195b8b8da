/*
 * Binds the coin list screen, which has two included layouts (a coin corner binding and a loading
 * binding) plus views found by id. The screen is driven by a tab position, an item handler, a
 * click handler and the loading and expanded flags. Each setter marks one bit in mDirtyFlags: 0x2
 * tab, 0x4 item handler, 0x8 loading, 0x10 click handler and 0x20 expanded; 0x40 stands for a full
 * invalidation. executeBindings applies only the dirty parts, pushes the tab position and item
 * handler into the coin corner, and then runs both included bindings so their changes land in the
 * same pass. invalidateAll, hasPendingBindings and setLifecycleOwner also reach both included
 * bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ridast.ridsub.R;

import adapters.BindingsKt;
import app.callback.ClickForwarder;
import ui.ColorEffectPresenter;
import ui.ItemClickAction;

public class CoinListScreenBinding extends CoinListBinding implements ClickForwarder.ClickCallback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 12 slots: 0 to 5 hold tagged views, 6 and 7 hold included bindings, and 8 to
        // 11 hold views reached only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include inside the view at slot 1 is bound into slot 6, and the include inside the
        // view at slot 4 is bound into slot 7.
        sIncludes.setIncludes(1, new String[] {"layout_coin_corner"}, new int[] {6}, new int[] {com.ridast.ridsub.R.layout.layout_coin_corner});
        sIncludes.setIncludes(4, new String[] {"layout_loading"}, new int[] {7}, new int[] {com.ridast.ridsub.R.layout.layout_loading});
        sViewsWithIds = new SparseIntArray();
        // These four views have ids but no bound expressions, so they are found by id and stored
        // in slots 8 to 11.
        sViewsWithIds.put(R.id.searchTextLayout, 8);
        sViewsWithIds.put(R.id.edtSearch, 9);
        sViewsWithIds.put(R.id.tab_layout, 10);
        sViewsWithIds.put(R.id.rvEffect, 11);
    }
    // views
    private final RelativeLayout mboundView1;
    private final ProgressBar mboundView3;
    private final RelativeLayout mboundView4;
    private final BaseLinearBinding mboundView41;
    // listeners
    private final android.view.View.OnClickListener mCallback85;

    public CoinListScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CoinListScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot table: 6 is the coin corner binding, 8 to 11 are the id-only
        // views, and 0, 2 and 5 are tagged views.
        super(bindingComponent, root, 1
            , (IndexedBinding) bindings[6]
            , (TextInputEditText) bindings[9]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[11]
            , (TextInputLayout) bindings[8]
            , (SwipeRefreshLayout) bindings[5]
            , (TabLayout) bindings[10]
        );
        // Registering both included bindings as contained routes their rebind requests through
        // this binding.
        this.setContainedBinding(coinCorner);
        this.imageView.setTag(null);
        this.linearLayout.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (BaseLinearBinding) bindings[7];
        this.setContainedBinding(mboundView41);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback85 = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // A full invalidation also forces both included bindings to rebind every view they own.
        coinCorner.invalidateAll();
        mboundView41.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts, because executeBindings runs both of
        // them at its end.
        if (coinCorner.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(ColorEffectPresenter ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // No branch in executeBindings tests 0x10, because the click handler is read only when the
        // image is clicked.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setItemHandler(ItemClickAction ItemHandler) {
        this.mItemHandler = ItemHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setTabPosition(int TabPosition) {
        this.mTabPosition = TabPosition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        coinCorner.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the setters' lock, so a change made
            // during this pass keeps its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tabPosition = this.mTabPosition;
        ItemClickAction itemHandler = this.mItemHandler;
        boolean loading = this.mLoading;
        boolean expanded = this.mExpanded;
        boolean loadingNot = false;
        boolean expandedNot = false;

        // 0x48 is the loading bit or the full bit. Example: setLoading(true) alone leaves the
        // flags at 0x8, so the corner root gets loadingNot (false) and the progress bar gets true,
        // while 0x8 & 0x60 is zero and the expanded views stay as they were.
        if ((dirtyFlags & 0x48L) != 0) {
            loadingNot = !loading;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            expandedNot = !expanded;
        }
        // the coin corner is hidden while loading, the progress bar shown
        if ((dirtyFlags & 0x48L) != 0) {
            // Passing the negated flag here and the plain flag to the progress bar means the two
            // always take opposite states.
            BindingsKt.setVisibleOrGone(coinCorner.getRoot(), loadingNot);
            BindingsKt.setVisibleOrGone(this.mboundView3, loading);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // 0x42 is the tab bit or the full bit; the coin corner receives the raw tab position
            // as its index.
            coinCorner.setIndex(tabPosition);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // 0x44 is the item-handler bit or the full bit; a null handler is passed on as is.
            coinCorner.setModel(itemHandler);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.imageView.setOnClickListener(mCallback85);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // When expanded is true the loading include's root gets true and the refresh layout
            // gets false; when it is false the two swap.
            BindingsKt.setVisibleOrGone(mboundView41.getRoot(), expanded);
            BindingsKt.setVisibleOrGone(this.refreshLayout, expandedNot);
        }
        // The included bindings run after they receive the index and model above, so those values
        // are bound in this same pass rather than in a later one.
        ViewDataBinding.executeBindingsOn(coinCorner);
        ViewDataBinding.executeBindingsOn(mboundView41);
    }
    // callback impls
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        ColorEffectPresenter clickHandler = mClickHandler;



        // clickHandler != null
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // clickHandler != null
        if (clickHandlerJavaLangObjectNull) {


            // Only the back image has a forwarder, so sourceId is never checked; with no click
            // handler set the click is dropped.
            clickHandler.onBackClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
