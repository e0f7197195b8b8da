/*
 * Binds a player panel to a ColorEffectPresenter and two booleans, playing and loading, and holds
 * an included loading layout as a child binding. Each setter sets one dirty bit and requests a
 * rebind. executeBindings then switches two pairs of views, the loading include against the
 * content container and linearView against the player, writing only the pairs whose mask matched.
 * Three click listeners carry source ids 1 to 3, which select the presenter call in onClicked; the
 * presenter is read at click time, not during binding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import adapters.BindingsKt;
import app.callback.ClickForwarder;
import presenter.ColorEffectPresenter;

public class PlayerPanelBinding extends PlayerListBaseBinding implements ClickForwarder.ClickCallback{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve views are mapped. View 2 hosts layout_loading, whose binding goes to slot 8 and
        // becomes mboundView21.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2, new String[]{"layout_loading"}, new int[]{8}, new int[]{com.ridast.ridsub.R.layout.layout_loading});
        // loadingView, textView and rvColorEffect are located by id into slots 9, 10 and 11. They
        // are passed to the base class but are not among the views whose tags are cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ridast.ridsub.R.id.loadingView, 9);
        sViewsWithIds.put(com.ridast.ridsub.R.id.textView, 10);
        sViewsWithIds.put(com.ridast.ridsub.R.id.rvColorEffect, 11);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.RelativeLayout mboundView2;
    private final BaseLinearBinding mboundView21;
    private final android.widget.Button mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback44;

    public PlayerPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PlayerPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[5]
            );
        this.container.setTag(null);
        this.imageView.setTag(null);
        this.linearView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (BaseLinearBinding) bindings[8];
        setContainedBinding(this.mboundView21);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.placeholderContainer.setTag(null);
        this.player.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new ClickForwarder(this, 3);
        mCallback43 = new ClickForwarder(this, 1);
        mCallback44 = new ClickForwarder(this, 2);
        // Replaces the field initializer's all-bits value with 0x8. Every mask includes 0x8, so
        // the first pass writes both pairs and the listeners.
        invalidateAll();
    }

    /**
     * Hands the owner on to the included loading binding.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x2 appears in no mask of executeBindings. onClicked reads this.item directly, so a new
     * presenter applies to the next click without rebinding any view.
     */
    @Override
    public void setItem(ColorEffectPresenter Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Bit 0x4 drives the container and loading-include pair through mask 0xc.
     */
    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * The value is stored in the base-class field named enabled. Bit 0x1 drives the linearView and
     * player pair through mask 0x9.
     */
    @Override
    public void setPlaying(boolean Playing) {
        this.enabled = Playing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Each case skips the call when no presenter is set. Ids outside 1 to 3 do nothing.
     */
    @Override
    public final void onClicked(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // item
                ColorEffectPresenter item = this.item;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onCloseClick();
                }
                break;
            }
            case 2: {
                // item
                ColorEffectPresenter item = this.item;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onColorPickClick();
                }
                break;
            }
            case 3: {
                // item
                ColorEffectPresenter item = this.item;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onRenderClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so bits that setters set during this pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean playing = this.enabled;
        boolean loading = this.loading;
        boolean notPlaying = false;
        boolean notLoading = false;
        {
            if ((dirtyFlags & 0x9L) != 0) {
                // read !playing
                notPlaying = !playing;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                    // read !loading
                    notLoading = !loading;
            }
        }
        // For example, setLoading(true) sets 0x4. Since 0x4 & 0xc is non-zero, the container gets
        // false and the include's root gets true. Since 0x4 & 0x9 is zero, the playing pair is
        // left as it was.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingsKt.setVisibleOrGone(this.container, notLoading);
            BindingsKt.setVisibleOrGone(this.mboundView21.getRoot(), loading);
        }
        // Listeners are attached only when invalidateAll has set bit 0x8.
        if ((dirtyFlags & 0x8L) != 0) {
            this.imageView.setOnClickListener(mCallback43);
            this.mboundView7.setOnClickListener(mCallback45);
            this.placeholderContainer.setOnClickListener(mCallback44);
        }
        // linearView receives playing and player receives its negation, so the two always get
        // opposite values.
        if ((dirtyFlags & 0x9L) != 0) {
            BindingsKt.setVisibleOrGone(this.linearView, playing);
            BindingsKt.setVisibleOrGone(this.player, notPlaying);
        }
        // The included loading binding is flushed in the same pass, after its root's visibility
        // has been set.
        ViewDataBinding.executeBindingsOn(mboundView21);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * Also returns true while the included loading binding has unflushed changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Also invalidates the include, so both bindings rerun their full pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mboundView21.invalidateAll();
        requestRebind();
    }

}
