/*
 * Binds a list screen with a back button and a loading state: tapping the image calls the
 * presenter's onBackPressed, and the busy flag chooses whether the included loading layout or the
 * RecyclerView is shown. Each setter stores a value, sets a dirty bit under the object lock and
 * requests a rebind. executeBindings takes and clears the bits and touches only the affected
 * views. The included loading binding shares the lifecycle owner, is invalidated with this binding
 * and is flushed at the end of each pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import adapters.BindingsKt;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.callback.ClickForwarder;

import com.ridast.ridsub.R;

import app.presenter.ItemListPresenter;

public class ListWithLoadingBinding extends BaseRecyclerBinding implements ClickForwarder.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots: the loading layout included inside slot 2 becomes slot 4, the RecyclerView is
    // slot 3 and the root is slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(2, new String[]{"layout_loading"}, new int[]{4}, new int[]{R.layout.layout_loading});
    sViewsWithIds = null;
  }

  private final LinearLayout mboundView0;

  private final ImageView mboundView1;

  private final RelativeLayout mboundView2;

  private final BaseLinearBinding mboundView4;

  private final View.OnClickListener mCallback1;

  // 0x1: presenter, 0x2: busy, 0x4: initial bind
  private long mDirtyFlags = -1L;

  public ListWithLoadingBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ListWithLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (RelativeLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (BaseLinearBinding) bindings[4];
    setContainedBinding(this.mboundView4);
    this.recyclerView.setTag(null);
    setRootTag(root);
    this.mCallback1 = new ClickForwarder(this, 1);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.mboundView4.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setItems(ItemListPresenter items) {
    this.presenter = items;
    synchronized(this) {
      mDirtyFlags |= 0x1;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setBusy(boolean busy) {
    // The flag is kept in the base field enabled, which executeBindings reads as the busy state.
    this.enabled = busy;
    synchronized(this) {
      mDirtyFlags |= 0x2;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public final void onClicked(int sourceId, View callbackArg_0) {
    // The presenter is read when the click arrives, so bit 0x1 needs no view update in
    // executeBindings.
    final ItemListPresenter presenter = this.presenter;
    boolean proceed = presenter != null;
    if (proceed) {
      presenter.onBackPressed();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean enable = this.enabled;
    boolean androidxDatabindingViewDataBindingSafeUnboxBusy1 = false;
    if ((dirtyFlags & 0x6L) != 0) {
        androidxDatabindingViewDataBindingSafeUnboxBusy1 = !enable;
    }
    if ((dirtyFlags & 0x4) != 0) {
      this.mboundView1.setOnClickListener(this.mCallback1);
    }
    // Example: busy true slides the loading view in and the list out; false shows the list and
    // hides the loading view.
    if ((dirtyFlags & 0x6) != 0) {
      BindingsKt.setSlideVisible(this.mboundView4.getRoot(), enable);
      BindingsKt.setSlideVisible(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxBusy1);
    }
    // Always runs, so the included binding's own pending changes are applied in the same pass.
    ViewDataBinding.executeBindingsOn(this.mboundView4);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView4.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 lies in both masks tested by executeBindings, so this forces a complete rebind,
      // including the click listener.
      mDirtyFlags = 0x4L;
    }
    mboundView4.invalidateAll();
    super.requestRebind();
  }
}
