/*
 * Abstract base for the login screen binding. It keeps the submit button, both text fields, their
 * layouts and the container as public final fields for direct access, plus a message and a
 * LoginPresenter that subclasses store through the abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import listener.LoginPresenter;

public abstract class BaseLoginBinding extends ViewDataBinding {

    public final Button submitButton;
    public final TextInputEditText loginTextField;
    public final TextInputLayout loginLayout;
    public final LinearLayout container;
    public final TextInputEditText passwordTextField;
    public final TextInputLayout passwordLayout;
    protected String message;
    protected LoginPresenter presenter;

    /**
     * The view arguments are stored as given; LoginBinding supplies them from its mapped view
     * array, where the fields and layouts are found by id.
     */
    protected BaseLoginBinding(Object bindingComponent, View root, int localFieldCount,
                               Button submitButton, TextInputEditText loginTextField, TextInputLayout loginLayout, LinearLayout container, TextInputEditText passwordTextField, TextInputLayout passwordLayout) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.loginTextField = loginTextField;
        this.loginLayout = loginLayout;
        this.container = container;
        this.passwordTextField = passwordTextField;
        this.passwordLayout = passwordLayout;}

    public abstract void setPresenter(LoginPresenter presenter);

    public abstract void setMessage(String message);

}
