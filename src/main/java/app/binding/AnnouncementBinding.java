/*
 * Binds the announcement layout: the image acts as a back button, and a refreshing flag switches
 * between an included loading view and the refresh layout. Each setter stores a value, marks a bit
 * in mDirtyFlags under the object lock and requests a rebind. executeBindings then takes and
 * clears those bits and updates only the views they cover. The included loading binding gets the
 * lifecycle owner, is invalidated and flushed together with this one, and counts toward
 * hasPendingBindings.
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

import listener.NativeAdCallback;

public class AnnouncementBinding extends AnnouncementBaseBinding implements ClickForwarder.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Six bound slots: the loading layout included inside slot 2 is mapped to slot 4, and the
    // list, found by its id rather than a tag, to slot 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(2, new String[]{"layout_loading"}, new int[]{4}, new int[]{R.layout.layout_loading});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvAnnouncement, 5);
  }

  private final LinearLayout mboundView0;

  private final RelativeLayout mboundView2;

  private final BaseLinearBinding mboundView4;

  private final View.OnClickListener mCallback1;

  // 0x1: handler, 0x2: refreshing, 0x4: initial bind
  private long mDirtyFlags = -1L;

  public AnnouncementBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private AnnouncementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[5], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]);
    this.imageView.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (RelativeLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (BaseLinearBinding) bindings[4];
    setContainedBinding(this.mboundView4);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    // Click source 1 reaches onClicked, which reads the handler at click time, so a handler set
    // later still gets the click.
    this.mCallback1 = new ClickForwarder(this, 1);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.mboundView4.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setHandler(NativeAdCallback handler) {
    // Only bit 0x1 is marked, and executeBindings updates no view for it, because the click path
    // reads listener directly.
    this.listener = handler;
    synchronized(this) {
      mDirtyFlags |= 0x1;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setRefreshing(boolean loading) {
    this.refreshing = loading;
    synchronized(this) {
      mDirtyFlags |= 0x2;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public final void onClicked(int sourceId, View callbackArg_0) {
    final NativeAdCallback handler = this.listener;
    boolean proceed = handler != null;
    if (proceed) {
      handler.onBackPressed();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean loading = this.refreshing;
    boolean androidxDatabindingViewDataBindingSafeUnboxRefreshing1 = false;
    if ((dirtyFlags & 0x6L) != 0) {
        androidxDatabindingViewDataBindingSafeUnboxRefreshing1 = !loading;
    }
    // The click listener is attached only on the initial bind, bit 0x4, which invalidateAll sets.
    if ((dirtyFlags & 0x4) != 0) {
      this.imageView.setOnClickListener(this.mCallback1);
    }
    // Example: refreshing true slides the loading view in and the refresh layout out; false does
    // the reverse.
    if ((dirtyFlags & 0x6) != 0) {
      BindingsKt.setSlideVisible(this.mboundView4.getRoot(), loading);
      BindingsKt.setSlideVisible(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxRefreshing1);
    }
    // Runs on every pass so that pending changes in the included loading binding are applied too.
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
      // Replacing the bits with 0x4 forces a full refresh, since both masks tested in
      // executeBindings include 0x4.
      mDirtyFlags = 0x4L;
    }
    mboundView4.invalidateAll();
    super.requestRebind();
  }
}
