/*
 * Binds a panel layout to a Profile, an ItemClickAction, an AdActions presenter and two booleans
 * (collapsed and loading), and holds two included sub-layouts as child bindings. Each setter
 * stores its value in a PanelBaseBinding field, ORs one bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose mask
 * matches. Six ClickForwarder listeners carry source ids 1 to 6, which select the presenter call
 * in onClicked. The lifecycle owner, invalidation, pending checks and the bind pass are passed on
 * to both child bindings.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import adapters.BindingsKt;
import app.callback.ClickForwarder;
import app.model.Profile;
import presenter.AdActions;
import ui.ItemClickAction;

public class CoinPanelBinding extends PanelBaseBinding implements ClickForwarder.ClickCallback{

    /**
     * Describes the 14 mapped views and two includes. View 2 hosts layout_loading, whose binding
     * lands in slot 13, and view 3 hosts layout_coin_corner in slot 12. The constructor casts
     * those two slots to BaseLinearBinding and IndexedBinding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(2, new String[]{"layout_loading"}, new int[]{13}, new int[]{com.ridast.ridsub.R.layout.layout_loading});
        sIncludes.setIncludes(3, new String[]{"layout_coin_corner"}, new int[]{12}, new int[]{com.ridast.ridsub.R.layout.layout_coin_corner});
        // No view is located by id, so every view comes from the bindings array by its index.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.RelativeLayout mboundView10;
    private final android.widget.RelativeLayout mboundView2;
    private final BaseLinearBinding mboundView21;
    private final android.widget.LinearLayout mboundView3;
    private final IndexedBinding mboundView31;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback69;
    private final android.view.View.OnClickListener mCallback67;
    private final android.view.View.OnClickListener mCallback68;
    private final android.view.View.OnClickListener mCallback66;
    private final android.view.View.OnClickListener mCallback70;
    private final android.view.View.OnClickListener mCallback71;

    /**
     * Maps root and its included layouts into a 14-slot array ordered by index, then hands the
     * array to the private constructor.
     */
    public CoinPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CoinPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 11, 0 and 9 become the base-class actionButton, rootView and titleView.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            );
        // Each view is now held in a field, so the tags the mapping step relied on are cleared.
        this.actionButton.setTag(null);
        this.rootView.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (BaseLinearBinding) bindings[13];
        // Registers the loading include as a child, so it follows this binding's lifecycle and
        // rebind requests.
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (IndexedBinding) bindings[12];
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new ClickForwarder(this, 4);
        mCallback67 = new ClickForwarder(this, 2);
        mCallback68 = new ClickForwarder(this, 3);
        mCallback66 = new ClickForwarder(this, 1);
        mCallback70 = new ClickForwarder(this, 5);
        mCallback71 = new ClickForwarder(this, 6);
        // The field initializer has already set mDirtyFlags to all bits; this replaces it with the
        // invalidation bit 0x20. Every mask tests 0x20, so the first pass writes every view and
        // attaches the listeners created just above.
        invalidateAll();
    }

    /**
     * Hands the owner to both included bindings, so they observe under the same lifecycle as this
     * one.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView31.setLifecycleOwner(lifecycleOwner);
        this.mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x8 marks the presenter, but no mask in executeBindings tests it. onClicked reads
     * this.presenter directly, so a new presenter applies to the next click without rebinding any
     * view.
     */
    @Override
    public void setPresenter(AdActions Presenter) {
        this.presenter = Presenter;
        // The bit is ORed under the same lock executeBindings uses to take and clear the flags, so
        // a bit set during a pass is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Bit 0x4 reaches executeBindings through mask 0x24 and pushes the state into the corner
     * child's model.
     */
    @Override
    public void setState(ItemClickAction State) {
        this.coinState = State;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Bit 0x10 reaches executeBindings through mask 0x30, which switches between the loading
     * include and mboundView3.
     */
    @Override
    public void setLoading(boolean Loading) {
        this.progressVisible = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Bit 0x1 reaches executeBindings through mask 0x21, which rewrites the label text and the
     * corner child's index.
     */
    @Override
    public void setCoinInfo(Profile CoinInfo) {
        this.coinInfo = CoinInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Bit 0x2 reaches executeBindings through mask 0x22, which switches between mboundView1 and
     * mboundView10.
     */
    @Override
    public void setCollapsed(boolean Collapsed) {
        this.collapsed = Collapsed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void onClicked(int sourceId, android.view.View callbackArg_0) {
        // Ids 1 to 6 come from the forwarders built in the constructor. Any other value matches no
        // case and does nothing.
        switch(sourceId) {
            case 1: {
                // presenter
                AdActions presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onReportClick();
                }
                break;
            }
            case 2: {
                // presenter
                AdActions presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onRateClick();
                }
                break;
            }
            case 3: {
                // presenter
                AdActions presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onMyVideosClick();
                }
                break;
            }
            case 4: {
                // presenter
                AdActions presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onChangePasswordClick();
                }
                break;
            }
            case 5: {
                // presenter
                AdActions presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onLoginClick();
                }
                break;
            }
            case 6: {
                // presenter
                AdActions presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onLogoutClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Works only from a local copy of the flags, taken and zeroed under the lock, so setters
        // called during this pass start a fresh set of bits.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String coinInfoLabel = null;
        Profile coinInfo = this.coinInfo;
        boolean collapsed = this.collapsed;
        ItemClickAction coinState = this.coinState;
        boolean progressVisible = this.progressVisible;
        int coinInfoIndex = 0;
        boolean notCollapsed = false;
        boolean notProgressVisible = false;
        {
            // With a null Profile, the label stays null and the index stays 0, and these defaults
            // are still written below. For example, setCoinInfo(null) sets 0x1; 0x1 & 0x21 is
            // non-zero, so mboundView4 gets a null label and the corner child gets index 0.
            if ((dirtyFlags & 0x21l) != 0 && coinInfo != null) {
                // read coinInfo.label
                coinInfoLabel = coinInfo.getUsername();
                // read coinInfo.index
                coinInfoIndex = coinInfo.getCoin();
            }
            // The negation is computed once, so mboundView1 and mboundView10 always receive
            // opposite values.
            if ((dirtyFlags & 0x22l) != 0) {
                    // read !collapsed
                    notCollapsed = !collapsed;
            }
            if ((dirtyFlags & 0x30l) != 0) {
                    // read !progressVisible
                    notProgressVisible = !progressVisible;
            }
        }
        // Listeners are attached only when invalidateAll has set bit 0x20. Ordinary setters never
        // reattach them.
        if ((dirtyFlags & 0x20l) != 0) {
            this.actionButton.setOnClickListener(mCallback71);
            this.mboundView5.setOnClickListener(mCallback66);
            this.mboundView6.setOnClickListener(mCallback67);
            this.mboundView7.setOnClickListener(mCallback68);
            this.mboundView8.setOnClickListener(mCallback69);
            this.titleView.setOnClickListener(mCallback70);
        }
        if ((dirtyFlags & 0x22l) != 0) {
            BindingsKt.setVisibleOrGone(this.mboundView1, collapsed);
            BindingsKt.setVisibleOrGone(this.mboundView10, notCollapsed);
        }
        // The loading include's root receives progressVisible and mboundView3 receives its
        // negation, so exactly one of the two gets true.
        if ((dirtyFlags & 0x30l) != 0) {
            BindingsKt.setVisibleOrGone(this.mboundView21.getRoot(), progressVisible);
            BindingsKt.setVisibleOrGone(this.mboundView3, notProgressVisible);
        }
        if ((dirtyFlags & 0x21l) != 0) {
            this.mboundView31.setIndex(coinInfoIndex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, coinInfoLabel);
        }
        // Set by setState (0x4) or by invalidateAll (0x20). It hands the ItemClickAction to the
        // corner child, which binds it on its own pass.
        if ((dirtyFlags & 0x24l) != 0) {
            this.mboundView31.setModel(coinState);
        }
        // Children are flushed at the end of the same pass, after their new index and model have
        // been set.
        ViewDataBinding.executeBindingsOn(mboundView31);
        ViewDataBinding.executeBindingsOn(mboundView21);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * Also returns true while either included binding has unflushed changes. The children are
     * checked outside this binding's lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x20 rather than ORing it. Every mask includes 0x20 (for example, 0x20 & 0x21 and
     * 0x20 & 0x30 are both non-zero), so the next pass rewrites everything. Both children are
     * invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20l;
        }
        mboundView31.invalidateAll();
        mboundView21.invalidateAll();
        requestRebind();
    }

}
