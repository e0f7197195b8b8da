/*
 * Base for the product selection binding: it exposes the purchase and restore button views and
 * holds the billing listener, counter, selection flag, remaining ad count and product list. A
 * subclass stores these in its setters and reads them when binding or handling clicks.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import java.util.List;

import listener.BillingListener;

public abstract class ProductSelectionBaseBinding extends ViewDataBinding {
  public final LinearLayout purchaseButton;

  public final LinearLayout restoreButton;

  protected BillingListener listener;

  protected int count;

  protected boolean selected;

  protected int remainingAds;

  /**
   * The subclass reads this list by position when showing products and when handling purchase
   * taps.
   */
  protected List<com.android.billingclient.api.ProductDetails> products;

  protected ProductSelectionBaseBinding(Object bindingComponent, View root, int localFieldCount,
      LinearLayout purchaseButton, LinearLayout restoreButton) {
    super(bindingComponent, root, localFieldCount);
    this.purchaseButton = purchaseButton;
    this.restoreButton = restoreButton;
  }

  public abstract void setCallback(BillingListener listener);

  public abstract void setCount(int count);

  public abstract void setSelected(boolean selected);

  public abstract void setRemainingAds(int remainingAds);

  public abstract void setProducts(List<com.android.billingclient.api.ProductDetails> products);
}
