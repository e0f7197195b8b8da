/*
 * Binding for a layout that has only a root FrameLayout and no bound values. Its single dirty bit
 * lets the framework see one pending pass after construction or invalidateAll, and executeBindings
 * clears that bit without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PlaceholderBinding extends BaseFrameBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes= null;


  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  /**
   * Starts nonzero and is reset to 0x1 by the invalidateAll call in the constructor.
   */
  private long mDirtyFlags = -1L;

  public PlaceholderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private PlaceholderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
    this.container.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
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
      // Setting the bit makes hasPendingBindings return true until the next executeBindings.
      mDirtyFlags = 0x1;
    }
    super.requestRebind();
  }
}
