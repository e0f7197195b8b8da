package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import listener.LoginPresenter;

/**
 * The view fields are final and set once from the constructor arguments, in the order the subclass
 * passes them. In LoginBinding, the setters store message and presenter and mark their dirty bits.
 */
public abstract class BaseLoginBinding extends ViewDataBinding {

    public final Button submitButton;
    public final TextInputEditText loginField;
    public final TextInputLayout loginLayout;
    public final LinearLayout container;
    public final TextInputEditText passwordField;
    public final TextInputLayout passwordLayout;
    protected String message;
    protected LoginPresenter presenter;

    protected BaseLoginBinding(Object bindingComponent, View root, int localFieldCount,
                               Button submitButton, TextInputEditText loginField, TextInputLayout loginLayout, LinearLayout container, TextInputEditText passwordField, TextInputLayout passwordLayout) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.loginField = loginField;
        this.loginLayout = loginLayout;
        this.container = container;
        this.passwordField = passwordField;
        this.passwordLayout = passwordLayout;}

    public abstract void setPresenter(LoginPresenter presenter);

    public abstract void setMessage(String message);

}
