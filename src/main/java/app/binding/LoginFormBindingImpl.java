/*
 * Wires a login form so that clicks on its button reach the presenter's onSubmit. mapBindings
 * collects the views once: the root and the button by tag, and the eight text fields and layouts
 * by id. They are then passed up to the base constructor. Setting a presenter raises a dirty bit,
 * but the click listener is attached only on a full invalidation. Because onClicked reads
 * mPresenter when the click happens, a new presenter takes effect without any view update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ridast.ridsub.R;
import app.callback.ClickForwarder;
import presenter.LoginPresenter;

public class LoginFormBindingImpl extends LoginFormBinding implements ClickForwarder.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These ids fill slots 2 through 9, after the root (0) and the button (1), which are matched
    // by tag. The casts in the constructor depend on these exact slot numbers.
    sViewsWithIds.put(R.id.loginTextLayout, 2);
    sViewsWithIds.put(R.id.loginTextField, 3);
    sViewsWithIds.put(R.id.emailTextLayout, 4);
    sViewsWithIds.put(R.id.emailTextField, 5);
    sViewsWithIds.put(R.id.passwordTextLayout, 6);
    sViewsWithIds.put(R.id.passwordTextField, 7);
    sViewsWithIds.put(R.id.confirmPasswordTextLayout, 8);
    sViewsWithIds.put(R.id.confirmPasswordTextField, 9);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final View.OnClickListener mCallback76;
  // state
  private long mDirtyFlags;
  public LoginFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the two tagged views plus the eight id-mapped ones.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private LoginFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (TextInputEditText) bindings[9]
        , (TextInputLayout) bindings[8]
        , (TextInputEditText) bindings[5]
        , (TextInputLayout) bindings[4]
        , (TextInputEditText) bindings[3]
        , (TextInputLayout) bindings[2]
        , (TextInputEditText) bindings[7]
        , (TextInputLayout) bindings[6]
        );
    this.mDirtyFlags = -1L;
    this.loginButton.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    this.mCallback76 = new ClickForwarder(this, 1);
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

      // Runs only when bit 2 is present, which invalidateAll sets. setPresenter's bit 1 alone
      // gives 1 & 2 = 0 and skips this, because onClicked looks up the presenter itself.
      this.loginButton.setOnClickListener(mCallback76);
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
  public void setPresenter(@Nullable LoginPresenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // OR-ing bit 1 in keeps any outstanding full-invalidation bit 2, so a pending listener
      // attachment is not lost.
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
    LoginPresenter presenter = mPresenter;
    boolean presenterJavaLangObjectNull = false;



    // With a null presenter the click does nothing.
    presenterJavaLangObjectNull = (presenter) != (null);
    if (presenterJavaLangObjectNull) {




      presenter.onSubmit();
    }
  }
}
