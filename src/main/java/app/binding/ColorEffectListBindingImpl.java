/*
 * Binds a layout of a root LinearLayout, an ImageView, a TextView and a RecyclerView. The subtitle
 * and the ImageView are passed to loadImageWithSpinner, and clicks on the TextView go to the
 * presenter's onRenderClick. Dirty bits record what needs applying, executeBindings consumes them
 * once per pass, and a full invalidation sets bit 4, which applies both.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingsKt;
import app.callback.ClickForwarder;
import com.ridast.ridsub.R;
import presenter.ColorEffectPresenter;

public class ColorEffectListBindingImpl extends ColorEffectListBinding implements ClickForwarder.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The RecyclerView is found by id rather than by binding tag. mapBindings puts it in slot 3,
    // after the tagged views in slots 0 to 2, so the constructor reads it from bindings[3].
    sViewsWithIds.put(R.id.rvColorEffect, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final ImageView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final View.OnClickListener mCallback48;
  // state
  private long mDirtyFlags;
  public ColorEffectListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ColorEffectListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[3]
        );
    // Starts with every bit set, but invalidateAll below replaces this with 4, the bit that makes
    // executeBindings apply both bindings.
    this.mDirtyFlags = -1L;
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    this.mCallback48 = new ClickForwarder(this, 1);
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String subtitle = mSubtitle;
    // batch finished
    if ((dirtyFlags & 5) != 0) {

      // The mask 5 covers bits 1 and 4. After invalidateAll the flags are 4, and 4 & 5 = 4, so
      // this call runs on the first pass.
      BindingsKt.loadImageWithSpinner(this.mboundView1, subtitle);
    }
    if ((dirtyFlags & 4) != 0) {

      // Only bit 4 sets the listener; mCallback48 is created once in the constructor and never
      // replaced, so one attachment per full invalidation is enough.
      this.mboundView2.setOnClickListener(mCallback48);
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
        mDirtyFlags = 4;
    }
    requestRebind();
  }
  // callback impls
  @Override
  public final void onClicked(int sourceId, View callbackArg0) {
    // localize variables for thread safety
    // presenter
    ColorEffectPresenter presenter = mPresenter;
    boolean presenterJavaLangObjectNull = false;



    presenterJavaLangObjectNull = (presenter) != (null);
    if (presenterJavaLangObjectNull) {




      presenter.onRenderClick();
    }
  }
}
