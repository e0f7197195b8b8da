/*
 * Binds a product selection screen: three products from a billing ProductDetails list fill name
 * labels in three included coin layouts and price texts, while a counter, a remaining-ads message
 * and a watched/unwatched pair of panels show the other values. Each setter stores its value, ORs
 * one bit into mDirtyFlags under the object lock and requests a rebind. executeBindings snapshots
 * and clears the bits, then updates only the views whose mask matches. Four click forwarders route
 * taps to onClicked, which calls the BillingListener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapters.BindingsKt;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.callback.ClickForwarder;

import com.ridast.ridsub.R;

import java.util.List;

import listener.BillingListener;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProductSelectionBinding extends ProductSelectionBaseBinding implements ClickForwarder.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Fourteen slots: the coin layouts included inside vgCoin1 (slot 2), purchaseButton (slot 4)
    // and restoreButton (slot 6) take slots 11, 12 and 13.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(2, new String[]{"layout_coin"}, new int[]{11}, new int[]{R.layout.layout_coin});
    sIncludes.setIncludes(4, new String[]{"layout_coin"}, new int[]{12}, new int[]{R.layout.layout_coin});
    sIncludes.setIncludes(6, new String[]{"layout_coin"}, new int[]{13}, new int[]{R.layout.layout_coin});
    sViewsWithIds = null;
  }

  private final LinearLayout mboundView1;

  private final TextView nOfM;

  private final TextView viewRemainder;

  private final LinearLayout vgCoin1;

  private final SubtitleBinding vgCoin1Text;

  private final TextView vgCoin2;

  private final SubtitleBinding vgCoin2Text;

  private final TextView vgCoin3;

  private final SubtitleBinding vgCoin3Text;

  private final TextView mboundView7;

  private final LinearLayout viewsUnwatched;

  private final LinearLayout viewsWatched;

  /**
   * Source id 1, attached to vgCoin1; a tap passes the first product to onPurchaseResult.
   */
  private final View.OnClickListener mCallback3;

  /**
   * Source id 4, attached to viewsUnwatched; a tap calls onWatchAdClicked.
   */
  private final View.OnClickListener mCallback7;

  /**
   * Source id 2, attached to purchaseButton; a tap passes the second product.
   */
  private final View.OnClickListener mCallback5;

  /**
   * Source id 3, attached to restoreButton; a tap passes the third product.
   */
  private final View.OnClickListener mCallback6;

  // 0x1: selected, 0x2: callback, 0x4: remainingAds, 0x8: count, 0x10: products, 0x20: initial bind
  private long mDirtyFlags = -1L;

  public ProductSelectionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ProductSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // purchaseButton and restoreButton are slots 4 and 6, the same views that hold the second and
    // third coin includes.
    super(bindingComponent, root, 0, (LinearLayout) bindings[4], (LinearLayout) bindings[6]);
    this.purchaseButton.setTag(null);
    this.restoreButton.setTag(null);
    // Slot 0 is the root layout, slots 1 to 10 are the tagged child views and slots 11 to 13 are
    // the included coin bindings.
    this.mboundView1 = (LinearLayout) bindings[0];
    this.mboundView1.setTag(null);
    this.nOfM = (TextView) bindings[1];
    this.nOfM.setTag(null);
    this.viewRemainder = (TextView) bindings[10];
    this.viewRemainder.setTag(null);
    this.vgCoin1 = (LinearLayout) bindings[2];
    this.vgCoin1.setTag(null);
    this.vgCoin1Text = (SubtitleBinding) bindings[11];
    setContainedBinding(this.vgCoin1Text);
    this.vgCoin2 = (TextView) bindings[3];
    this.vgCoin2.setTag(null);
    this.vgCoin2Text = (SubtitleBinding) bindings[12];
    setContainedBinding(this.vgCoin2Text);
    this.vgCoin3 = (TextView) bindings[5];
    this.vgCoin3.setTag(null);
    this.vgCoin3Text = (SubtitleBinding) bindings[13];
    setContainedBinding(this.vgCoin3Text);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.viewsUnwatched = (LinearLayout) bindings[8];
    this.viewsUnwatched.setTag(null);
    this.viewsWatched = (LinearLayout) bindings[9];
    this.viewsWatched.setTag(null);
    setRootTag(root);
    this.mCallback3 = new ClickForwarder(this, 1);
    this.mCallback7 = new ClickForwarder(this, 4);
    this.mCallback5 = new ClickForwarder(this, 2);
    this.mCallback6 = new ClickForwarder(this, 3);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The owner is passed on to all three included coin bindings.
    super.setLifecycleOwner(lifecycleOwner);
    this.vgCoin1Text.setLifecycleOwner(lifecycleOwner);
    this.vgCoin2Text.setLifecycleOwner(lifecycleOwner);
    this.vgCoin3Text.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setCallback(BillingListener callback) {
    // Bit 0x2 triggers no view update, because the listener is only read when a click arrives.
    this.listener = callback;
    synchronized(this) {
      mDirtyFlags |= 0x2;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setCount(int count) {
    this.count = count;
    synchronized(this) {
      mDirtyFlags |= 0x8;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setSelected(boolean selected) {
    this.selected = selected;
    synchronized(this) {
      mDirtyFlags |= 0x1;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Override
  public void setProducts(List<com.android.billingclient.api.ProductDetails> products) {
    // The list reference is kept as given and is read again by both executeBindings and onClicked.
    this.products = products;
    synchronized(this) {
      mDirtyFlags |= 0x10;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }
  @Override
  public void setRemainingAds(int remainingAds) {
    // Bit 0x4 refreshes both the remaining-ads text and its color.
    this.remainingAds = remainingAds;
    synchronized(this) {
      mDirtyFlags |= 0x4;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public final void onClicked(int sourceId, View callbackArg_0) {
    // Each case reads the fields at click time and does nothing while the listener or the product
    // list is null; an empty list calls onPurchaseResult with null instead of a product.
    switch(sourceId) {
      case 3: {
        final List<com.android.billingclient.api.ProductDetails> products = this.products;
        final BillingListener handler = this.listener;
        boolean proceed = false;


        proceed = handler != null;
        if (proceed && products != null) {
          if (products.isEmpty()) {handler.onPurchaseResult(null);}
          else {handler.onPurchaseResult(products.get(2));}
        }
        break;
      }
      case 1: {
        final List<com.android.billingclient.api.ProductDetails> products = this.products;
        final BillingListener handler = this.listener;
        boolean proceed = false;

        proceed = handler != null;
        if (proceed && products != null) {
          if (products.isEmpty()) {handler.onPurchaseResult(null);}
          else {handler.onPurchaseResult(products.get(0));}
        }
        break;
      }
      case 4: {
        final BillingListener handler = this.listener;
        boolean proceed = false;


        proceed = handler != null;
        if (proceed) {
          handler.onWatchAdClicked();
        }
        break;
      }
      case 2: {
        final List<com.android.billingclient.api.ProductDetails> products = this.products;
        final BillingListener handler = this.listener;
        boolean proceed = false;

        proceed = handler != null;
        if (proceed && products != null) {
          if (products.isEmpty()) {handler.onPurchaseResult(null);}
          else {handler.onPurchaseResult(products.get(1));}
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are read after the bits are cleared, so a setter that runs meanwhile sets a bit again
    // and causes another pass.
    boolean selected = this.selected;
    int remainingAds = this.remainingAds;
    int count = this.count;
    java.util.List<com.android.billingclient.api.ProductDetails> products = this.products;
    boolean productsEmpty = false;
    // Mask 0x21 means selected changed or the initial bind; outside that mask the value stays
    // false and is not applied.
    boolean androidxDatabindingViewDataBindingSafeUnboxSelected1 = (dirtyFlags & 0x21L) != 0 ? !selected : false;
    java.lang.String instanceViewRemainderAndroidStringRemainTimesViewAdsRemainingAdsJavaLangObject1 = null;
    int instanceViewRemainderGetAndroidColorRemainingAdsGT0ColorWhiteColorErrorInt3 = 0;
    if ((dirtyFlags & 0x24L) != 0) {
        // Example: remainingAds 3 formats the remain_times_view_ads string with 3 and picks white;
        // 0 or less picks colorError.
        instanceViewRemainderAndroidStringRemainTimesViewAdsRemainingAdsJavaLangObject1 = java.lang.String.format(this.viewRemainder.getResources().getString(R.string.remain_times_view_ads), remainingAds);
        boolean hasRemainingAds = remainingAds > 0;
        dirtyFlags |= hasRemainingAds ? 0x80L : 0x40L;
        instanceViewRemainderGetAndroidColorRemainingAdsGT0ColorWhiteColorErrorInt3 = ViewDataBinding.getColorFromResource(this.viewRemainder, hasRemainingAds ? R.color.white : R.color.colorError);
    }
    // String.valueOf gives the decimal text for nOfM; for example, count 7 is shown as 7.
    java.lang.String countString = (dirtyFlags & 0x28L) != 0 ? java.lang.String.valueOf(count) : null;
    com.android.billingclient.api.ProductDetails product1 = null;
    com.android.billingclient.api.ProductDetails product2 = null;
    com.android.billingclient.api.ProductDetails product3 = null;
    java.lang.String product1Label = null;
    java.lang.String product2Label = null;
    java.lang.String product3Label = null;
    // When products changed or on the initial bind, a non-empty list yields its first three
    // entries and their names; a null list leaves all three products and labels null.
    if ((dirtyFlags & 0x30L) != 0) {
        if (products != null) {
          productsEmpty = products.isEmpty();
          if (!productsEmpty) {
            product1 = products.get(0);
            product2 = products.get(1);
            product3 = products.get(2);
          }
        }
        // the offer texts below are only read for a non-empty list
        if (productsEmpty) {
          dirtyFlags = dirtyFlags | 0x200L | 0x800L | 0x2000L;
        }
        else {
          // A null list also takes this branch, so the price lookups run but yield null from the
          // null products.
          dirtyFlags = dirtyFlags | 0x100L | 0x400L | 0x1000L;
        }
        product1Label = product1 != null ? product1.getName() : null;
        product2Label = product2 != null ? product2.getName() : null;
        product3Label = product3 != null ? product3.getName() : null;
    }
    java.lang.String product3OfferText = null;
    // Each price is the product's one-time offer formatted price, or null when the product or its
    // one-time offer details are absent.
    if ((dirtyFlags & 0x1000L) != 0) {
        com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails offer = product3 != null ? product3.getOneTimePurchaseOfferDetails() : null;
        product3OfferText = offer != null ? offer.getFormattedPrice() : null;
    }
    java.lang.String product2OfferText = null;
    if ((dirtyFlags & 0x100L) != 0) {
        com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails offer = product2 != null ? product2.getOneTimePurchaseOfferDetails() : null;
        product2OfferText = offer != null ? offer.getFormattedPrice() : null;
    }
    java.lang.String product1OfferText = null;
    if ((dirtyFlags & 0x400L) != 0) {
        com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails offer = product1 != null ? product1.getOneTimePurchaseOfferDetails() : null;
        product1OfferText = offer != null ? offer.getFormattedPrice() : null;
    }
    // For an empty list the three prices are blanked; when the products mask is clear they are
    // reset to null, and the views below are then left unchanged.
    if ((dirtyFlags & 0x30L) != 0) {
        if (productsEmpty) {
          product2OfferText = "";
          product1OfferText = "";
          product3OfferText = "";
        }
    }
    else {
        product3OfferText = null;
        product2OfferText = null;
        product1OfferText = null;
    }
    // Click listeners are attached once, on the initial bind.
    if ((dirtyFlags & 0x20L) != 0) {
      this.purchaseButton.setOnClickListener(this.mCallback5);
      this.restoreButton.setOnClickListener(this.mCallback6);
      this.vgCoin1.setOnClickListener(this.mCallback3);
      this.viewsUnwatched.setOnClickListener(this.mCallback7);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      TextViewBindingAdapter.setText(this.nOfM, countString);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      TextViewBindingAdapter.setText(this.viewRemainder, instanceViewRemainderAndroidStringRemainTimesViewAdsRemainingAdsJavaLangObject1);
      this.viewRemainder.setTextColor(instanceViewRemainderGetAndroidColorRemainingAdsGT0ColorWhiteColorErrorInt3);
    }
    // Each coin layout shows a product name, and that product's price goes to the next text view:
    // product1 price in vgCoin2, product2 in vgCoin3, product3 in mboundView7.
    if ((dirtyFlags & 0x30L) != 0) {
      this.vgCoin1Text.setText(product1Label);
      TextViewBindingAdapter.setText(this.vgCoin2, product1OfferText);
      this.vgCoin2Text.setText(product2Label);
      TextViewBindingAdapter.setText(this.vgCoin3, product2OfferText);
      this.vgCoin3Text.setText(product3Label);
      TextViewBindingAdapter.setText(this.mboundView7, product3OfferText);
    }
    // viewsWatched shows when selected is true, and viewsUnwatched when it is false.
    if ((dirtyFlags & 0x21L) != 0) {
      BindingsKt.setSlideVisible(this.viewsUnwatched, androidxDatabindingViewDataBindingSafeUnboxSelected1);
      BindingsKt.setSlideVisible(this.viewsWatched, selected);
    }
    // The included coin bindings are flushed on every pass so their pending text changes apply.
    ViewDataBinding.executeBindingsOn(this.vgCoin1Text);
    ViewDataBinding.executeBindingsOn(this.vgCoin2Text);
    ViewDataBinding.executeBindingsOn(this.vgCoin3Text);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any included coin binding counts as pending for this screen.
    if (vgCoin1Text.hasPendingBindings()) {
      return true;
    }
    if (vgCoin2Text.hasPendingBindings()) {
      return true;
    }
    if (vgCoin3Text.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is part of every mask tested in executeBindings, so this redraws every view and
      // reattaches the click listeners.
      mDirtyFlags = 0x20L;
    }
    vgCoin1Text.invalidateAll();
    vgCoin2Text.invalidateAll();
    vgCoin3Text.invalidateAll();
    super.requestRebind();
  }
}
