package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import presenter.LoginPresenter;

/**
 * Binding for the login form. Every exposed view is a non-null final field, set once in the
 * constructor.
 */
public abstract class LoginFormBinding extends ViewDataBinding {
  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextInputEditText confirmPasswordField;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextInputEditText loginField;

  @NonNull
  public final TextInputLayout loginLayout;

  @NonNull
  public final TextInputEditText passwordField;

  @NonNull
  public final TextInputLayout passwordLayout;

  protected LoginPresenter mPresenter;

  /**
   * Arguments come in layout order. The subclass fills them from its mapped view array, so any
   * reordering here must be matched there.
   */
  protected LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button loginButton, TextInputEditText confirmPasswordField,
      TextInputLayout confirmPasswordLayout, TextInputEditText emailField,
      TextInputLayout emailLayout, TextInputEditText loginField, TextInputLayout loginLayout,
      TextInputEditText passwordField, TextInputLayout passwordLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.confirmPasswordField = confirmPasswordField;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.emailField = emailField;
    // the email layout is passed in but not kept as a field
    this.loginField = loginField;
    this.loginLayout = loginLayout;
    this.passwordField = passwordField;
    this.passwordLayout = passwordLayout;
  }

  /**
   * Stores the presenter that the submit click is forwarded to. A null presenter makes the click
   * do nothing.
   */
  public abstract void setPresenter(@Nullable LoginPresenter presenter);
}
