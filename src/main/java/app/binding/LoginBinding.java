/*
 * Binds the login form: a back view, a submit button, a message view that also serves as the
 * register link, a forgot-password view, and two text fields with their layouts found by id and
 * exposed through the base class. Click forwarders with ids 1 to 4 route to the matching
 * LoginPresenter callbacks, which are read at click time. setMessage and setPresenter mark dirty
 * bits and request a rebind. executeBindings wires the forwarders on a full rebind and renders the
 * message as HTML when it changes or on a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ridast.ridsub.R;

import app.callback.ClickForwarder;
import adapters.BindingsKt;
import listener.LoginPresenter;

public class LoginBinding extends BaseLoginBinding implements ClickForwarder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // These ids give indices 5 to 8 of the nine mapped views; indices 0 to 4 are tagged views,
        // so the constructor clears tags on those only.
        viewsWithIds.put(R.id.loginTextLayout, 5);
        viewsWithIds.put(R.id.loginTextField, 6);
        viewsWithIds.put(R.id.passwordTextLayout, 7);
        viewsWithIds.put(R.id.passwordTextField, 8);
    }

    /**
     * Bit 1 marks the message, bit 2 the presenter and bit 4 a full rebind.
     */
    private long dirtyFlags = -1;

    private final TextView boundView1;

    private final TextView boundView3;

    private final TextView boundView4;

    private final View.OnClickListener clickCallback2;
    private final View.OnClickListener clickCallback3;
    private final View.OnClickListener clickCallback1;
    private final View.OnClickListener clickCallback4;

    public LoginBinding(DataBindingComponent eVar, View view) {
        this(eVar, view, mapBindings(eVar, view, 9, includes, viewsWithIds));

    }

    private LoginBinding(DataBindingComponent eVar, View view, Object[] objArr) {
        // The array order differs from the base parameter order: submit is index 2, container 0,
        // login layout 5, login field 6, password layout 7 and password field 8.
        super(eVar, view, 0, (Button) objArr[2], (TextInputEditText) objArr[6], (TextInputLayout) objArr[5], (LinearLayout) objArr[0], (TextInputEditText) objArr[8], (TextInputLayout) objArr[7]);
        this.submitButton.setTag(null);
        this.container.setTag(null);
        this.boundView1 = (TextView) objArr[1];
        this.boundView1.setTag(null);
        this.boundView3 = (TextView) objArr[3];
        this.boundView3.setTag(null);
        this.boundView4 = (TextView) objArr[4];
        this.boundView4.setTag(null);
        setRootTag(view);
        this.clickCallback2 = new ClickForwarder(this, 2);
        this.clickCallback3 = new ClickForwarder(this, 3);
        this.clickCallback1 = new ClickForwarder(this, 1);
        this.clickCallback4 = new ClickForwarder(this, 4);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    public void setMessage(String str) {
        this.message = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setPresenter(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onClicked(int i, View view) {
        // Id 1 is boundView1 for onBackClick, 2 is the submit button for onLoginClick, 3 is
        // boundView3 for onRegisterClick and 4 is boundView4 for onForgotPasswordClick; each does
        // nothing when the presenter is null.
        boolean z = false;
        switch (i) {
            case 1:
                LoginPresenter loginPresenter = this.presenter;
                if (loginPresenter != null) {
                    z = true;
                }
                if (z) {
                    loginPresenter.onBackClick();
                    return;
                }
                return;
            case 2:
                LoginPresenter loginPresenter2 = this.presenter;
                if (loginPresenter2 != null) {
                    z = true;
                }
                if (z) {
                    loginPresenter2.onLoginClick();
                    return;
                }
                return;
            case 3:
                LoginPresenter loginPresenter3 = this.presenter;
                if (loginPresenter3 != null) {
                    z = true;
                }
                if (z) {
                    loginPresenter3.onRegisterClick();
                    return;
                }
                return;
            case 4:
                LoginPresenter loginPresenter4 = this.presenter;
                if (loginPresenter4 != null) {
                    z = true;
                }
                if (z) {
                    loginPresenter4.onForgotPasswordClick();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str = this.message;
        // Mask 5 is the message bit plus the full-rebind bit. setMessage alone gives flags of 1,
        // so 1 & 4 = 0 skips listener wiring and 1 & 5 = 1 renders only the message.
        long j3 = j2 & 5;
        if ((j2 & 4) != 0) {

            this.submitButton.setOnClickListener(this.clickCallback2);

            this.boundView1.setOnClickListener(this.clickCallback1);

            this.boundView3.setOnClickListener(this.clickCallback3);

            this.boundView4.setOnClickListener(this.clickCallback4);
        }
        // The message view keeps its register click listener when its text is replaced, because
        // the two are set in separate branches.
        if (j3 != 0) {
            BindingsKt.setHtmlText(this.boundView3, str);
        }
    }

}
