/*
 * Binds an icon-and-label row: setItem stores an IconLabel and marks bit 0x1, and executeBindings
 * applies its drawable and name resource ids to the image and text views. The item field and the
 * container view come from the base class. The constructor maps three tagged views and calls
 * invalidateAll, so the first pass runs with the initial-bind bit set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import adapters.BindingsKt;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.IconLabel;

public class CoinAmountBinding extends BaseContainerBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes= null;


  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  private final ImageView mboundView1;

  private final AppCompatTextView mboundView2;

  // 0x1: item, 0x4: initial bind
  private long mDirtyFlags = -1L;

  public CoinAmountBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CoinAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
    this.container.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void setItem(IconLabel item) {
    this.item = item;
    synchronized(this) {
      mDirtyFlags |= 0x1;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    IconLabel item = this.item;
    int itemAdapterIconInt3;
    int coinAmountInt1;
    // Mask 0x5 covers an item change or the initial bind; a null item sends resource id 0 to both
    // adapters.
    if ((dirtyFlags & 0x5L) != 0 && item != null) {
      itemAdapterIconInt3 = item.getDrawable();
      coinAmountInt1 = item.getName();
    }
    else {
      itemAdapterIconInt3 = 0;
      coinAmountInt1 = 0;
    }
    if ((dirtyFlags & 0x5L) != 0) {
      BindingsKt.setImageResourceId(this.mboundView1, itemAdapterIconInt3);
      BindingsKt.setTextResource(this.mboundView2, coinAmountInt1);
    }
    // The text view is marked selected only on the initial bind, so later item changes leave this
    // state alone.
    if ((dirtyFlags & 0x4) != 0) {
      BindingsKt.setViewSelected(this.mboundView2, true);
    }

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
  public void invalidateAll() {
    synchronized(this) {
      // Only the initial-bind bit is needed: both 0x5 and 0x4 include it, so the next pass rebinds
      // everything.
      mDirtyFlags = 0x4L;
    }
    super.requestRebind();
  }
}
