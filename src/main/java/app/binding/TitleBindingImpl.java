/*
 * Wires a header layout so that a click on its tagged TextView calls the presenter's
 * onPositiveClick. The title TextView is found by id and exposed through the base class.
 * setPresenter only raises bit 1 and requests a rebind. The listener is attached under bit 2,
 * which invalidateAll sets, and the presenter is looked up when the click happens.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickForwarder;
import com.ridast.ridsub.R;
import listeners.ConfirmClickListener;

public class TitleBindingImpl extends TitleBinding implements ClickForwarder.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The title view is matched by id into slot 2, after the root (0) and the clickable TextView
    // (1), which are matched by tag. The constructor passes bindings[2] to the base as title.
    sViewsWithIds.put(R.id.txtTitle, 2);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final View.OnClickListener mCallback5;
  // state
  private long mDirtyFlags;
  public TitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private TitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        );
    this.mDirtyFlags = -1L;
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    this.mCallback5 = new ClickForwarder(this, 1);
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
    if ((dirtyFlags & 2) != 0) {

      // Applied only on a full invalidation. With flags of 1 from setPresenter alone, 1 & 2 = 0
      // and the listener is left as it was.
      this.mboundView1.setOnClickListener(mCallback5);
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
        mDirtyFlags = 2;
    }
    requestRebind();
  }
  @Override
  public void setPresenter(@Nullable ConfirmClickListener Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 1;
    }
    // property id of presenter
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  // callback impls
  @Override
  public final void onClicked(int sourceId, View callbackArg0) {
    // localize variables for thread safety
    // presenter
    ConfirmClickListener presenter = mPresenter;
    boolean presenterJavaLangObjectNull = false;



    // With a null presenter the click does nothing.
    presenterJavaLangObjectNull = (presenter) != (null);
    if (presenterJavaLangObjectNull) {




      presenter.onPositiveClick();
    }
  }
}
