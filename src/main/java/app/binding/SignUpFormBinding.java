package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import presenter.ButtonClickListener;

/**
 * Binding for the sign-up form. All seven views are kept as non-null final fields.
 */
public abstract class SignUpFormBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputEditText nameField;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText passwordField;

  @NonNull
  public final TextInputLayout passwordLayout;

  protected ButtonClickListener mPresenter;

  /**
   * Each argument is stored under the field of the same name, so the subclass must pass them in
   * this order.
   */
  protected SignUpFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, TextInputEditText nameField, TextInputLayout nameLayout,
      TextInputEditText emailField, TextInputLayout emailLayout, TextInputEditText passwordField,
      TextInputLayout passwordLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.nameField = nameField;
    this.nameLayout = nameLayout;
    this.emailField = emailField;
    this.emailLayout = emailLayout;
    this.passwordField = passwordField;
    this.passwordLayout = passwordLayout;
  }

  /**
   * Sets the listener used for the submit action.
   */
  public abstract void setPresenter(@Nullable ButtonClickListener presenter);
}
