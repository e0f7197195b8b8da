/*
 * Holds the views of a password form: a submit button and old, new and confirm password fields,
 * each paired with its input layout. It also holds a ButtonClickListener presenter for a subclass
 * to bind. All seven views are fixed at construction and exposed as public final fields. The
 * presenter arrives through the abstract setPresenter.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import presenter.ButtonClickListener;

public abstract class SignUpFormBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputEditText confirmPasswordTextField;

  @NonNull
  public final TextInputLayout confirmPasswordTextLayout;

  @NonNull
  public final TextInputEditText newPasswordTextField;

  @NonNull
  public final TextInputLayout newPasswordTextLayout;

  @NonNull
  public final TextInputEditText oldPasswordTextField;

  @NonNull
  public final TextInputLayout oldPasswordTextLayout;

  protected ButtonClickListener mPresenter;

  /**
   * The views arrive as the button followed by an edit text and layout pair for each field. A
   * subclass must match this order exactly, since swapping two edit texts or two layouts still
   * type-checks.
   */
  protected SignUpFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, TextInputEditText confirmPasswordTextField, TextInputLayout confirmPasswordTextLayout,
      TextInputEditText newPasswordTextField, TextInputLayout newPasswordTextLayout, TextInputEditText oldPasswordTextField,
      TextInputLayout oldPasswordTextLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.confirmPasswordTextField = confirmPasswordTextField;
    this.confirmPasswordTextLayout = confirmPasswordTextLayout;
    this.newPasswordTextField = newPasswordTextField;
    this.newPasswordTextLayout = newPasswordTextLayout;
    this.oldPasswordTextField = oldPasswordTextField;
    this.oldPasswordTextLayout = oldPasswordTextLayout;
  }

  public abstract void setPresenter(@Nullable ButtonClickListener presenter);
}
