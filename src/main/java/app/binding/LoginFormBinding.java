/*
 * Holds the views of a login form: a button and text fields for login, email, password and
 * password confirmation, along with the input layouts the constructor keeps. It also carries a
 * presenter for the subclass to bind. The constructor takes every view in a fixed parameter order,
 * so a subclass must pass them in exactly that order.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import presenter.LoginPresenter;

public abstract class LoginFormBinding extends ViewDataBinding {
  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextInputEditText confirmPasswordTextField;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final TextInputEditText emailTextField;

  @NonNull
  public final TextInputEditText loginTextField;

  @NonNull
  public final TextInputLayout loginLayout;

  @NonNull
  public final TextInputEditText passwordTextField;

  @NonNull
  public final TextInputLayout passwordLayout;

  /**
   * Presenter whose onSubmit the subclass calls when loginButton is clicked. It may be null and is
   * assigned through setPresenter.
   */
  protected LoginPresenter mPresenter;

  protected LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button loginButton, TextInputEditText confirmPasswordTextField,
      TextInputLayout confirmPasswordLayout, TextInputEditText emailTextField,
      TextInputLayout emailLayout, TextInputEditText loginTextField, TextInputLayout loginLayout,
      TextInputEditText passwordTextField, TextInputLayout passwordLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.confirmPasswordTextField = confirmPasswordTextField;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.emailTextField = emailTextField;
    // the email layout is passed in but not kept as a field
    this.loginTextField = loginTextField;
    this.loginLayout = loginLayout;
    this.passwordTextField = passwordTextField;
    this.passwordLayout = passwordLayout;
  }

  /**
   * The implementation below stores the presenter, marks it dirty and requests a rebind; null is
   * accepted.
   */
  public abstract void setPresenter(@Nullable LoginPresenter presenter);
}
