/*
 * Binds one effect card to an app.model.Effect. setViewModel stores the model, marks bit 0x1 and
 * requests a rebind, while invalidateAll marks bit 0x2. executeBindings reads the model's fields
 * once into locals, derives the flags the views need, and pushes values to all seven child views
 * whenever either bit was set. A null model yields false, zero or null for every value it reads.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ridast.ridsub.R;

public class EffectItemBinding  extends BaseItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.ImageView mboundView2;
    private final android.widget.ImageView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.LinearLayout mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.ImageView mboundView7;

    /**
     * All bits set, so a pass is reported as pending before invalidateAll resets the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public EffectItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 for the root RelativeLayout and 1 to 7 for the children that receive
        // values.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private EffectItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(app.model.Effect ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 falls in the 0x3 mask that executeBindings tests, so a new model refreshes
            // every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; a setViewModel that lands after the clear keeps
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        app.model.Effect viewModel = this.viewModel;
        // viewModel.count > 0
        boolean viewModelCountInt0 = false;
        // viewModel.isBadge
        boolean viewModelIsBadge = false;
        // viewModel.count
        int viewModelCount = 0;
        // viewModel.price is empty
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelPriceJavaLangStringViewModelPriceIsEmpty = false;
        // viewModel.imageUrl
        java.lang.String viewModelImageUrl = null;
        // viewModel.isIcon
        boolean viewModelIsIcon = false;
        // viewModel.price
        java.lang.String viewModelPrice = null;
        // viewModel.price is empty ? @color/backgroundEffectNotPurchase : @color/backgroundEffectPurchased
        int androidDatabindingViewDataBindingSafeUnboxViewModelPriceJavaLangStringViewModelPriceIsEmptyBoolean = 0;
        // viewModel.title
        java.lang.String viewModelTitle = null;

        // A new model and a full refresh are handled the same way: both recompute everything.
        if((dirtyFlags & 0x3L) != 0) {

                // With a null model each local keeps its default, so the fee counts as 0 and the
                // purchase time as absent.
                if (viewModel != null) {
                    // read viewModel.isBadge
                    viewModelIsBadge = viewModel.isNew();
                    // read viewModel.count
                    viewModelCount = viewModel.getFee();
                    // read viewModel.isIcon
                    viewModelIsIcon = viewModel.isColor();
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getDemo();
                    // read viewModel.title
                    viewModelTitle = viewModel.getName();
                    // read viewModel.price
                    viewModelPrice = viewModel.getTimePurchased();
                }


                // read viewModel.count > 0
                viewModelCountInt0 = (viewModelCount) > (0);
                // read viewModel.price is empty; a missing price counts as not empty
                if (viewModelPrice != null) {
                    // String.isEmpty gives true only for "" and false for any other string. This
                    // one flag picks both the tint of slot 5 and the value sent for slot 7.
                    androidDatabindingViewDataBindingSafeUnboxViewModelPriceJavaLangStringViewModelPriceIsEmpty = viewModelPrice.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxViewModelPriceJavaLangStringViewModelPriceIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // An empty purchase time selects backgroundEffectNotPurchase. Any other case, a
                // null time included, selects backgroundEffectPurchased.
                if (androidDatabindingViewDataBindingSafeUnboxViewModelPriceJavaLangStringViewModelPriceIsEmpty) {
                    androidDatabindingViewDataBindingSafeUnboxViewModelPriceJavaLangStringViewModelPriceIsEmptyBoolean = R.color.backgroundEffectNotPurchase;
                }
                else {
                    androidDatabindingViewDataBindingSafeUnboxViewModelPriceJavaLangStringViewModelPriceIsEmptyBoolean = R.color.backgroundEffectPurchased;
                }
                }
        // Slot 2 receives isNew, slot 1 an image load of getDemo, slot 3 isColor, and slot 4 the
        // name as its text.
        if ((dirtyFlags & 0x3L) != 0) {
            {
                adapters.BindingsKt.setVisibleOrGone(this.mboundView2, viewModelIsBadge);
            }
            {
                adapters.BindingsKt.loadImageWithSpinner(this.mboundView1, viewModelImageUrl);
            }
            {
                adapters.BindingsKt.setVisibleOrGone(this.mboundView3, viewModelIsIcon);
            }
            {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTitle);
            }
            {
                // Slot 5's flag is true only for a fee above zero. For example, fee 3 gives true,
                // while fee 0 or a null model gives false.
                adapters.BindingsKt.setVisibleOrGone(this.mboundView5, viewModelCountInt0);
            }
            {
                // The colour resource is resolved on every pass, so a model whose purchase time
                // switches between empty and non-empty gets the other tint.
                this.mboundView5.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(ViewDataBinding.getColorFromResource(mboundView5, androidDatabindingViewDataBindingSafeUnboxViewModelPriceJavaLangStringViewModelPriceIsEmptyBoolean)));
            }
            {
                // Receives the whole model, null included, rather than a single field.
                adapters.BindingsKt.setPriceOrPurchased(this.mboundView6, viewModel);
            }
            {
                // Slot 7 gets true only when getTimePurchased returns exactly the empty string.
                adapters.BindingsKt.setVisibleOrGone(this.mboundView7, androidDatabindingViewDataBindingSafeUnboxViewModelPriceJavaLangStringViewModelPriceIsEmpty);
            }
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
            // Full refresh bit; it also lies inside the 0x3 mask that executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
