/*
 * Lets the user change their password through old, new and confirm fields. Each field's text
 * watcher updates that field's inline error and recomputes whether submit is enabled. Submit sends
 * the old and new passwords to the view model, and the observed change-password event drives a
 * loading indicator, error handling, or a success message whose confirm closes the activity. The
 * navigator and the view model factory must be assigned before initViews; the view model itself is
 * created there, before any listener can call getViewModel.
 */
package com.branotia.subtitle.ui.feature.changepassword;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import app.binding.SignUpFormBinding;
import app.dialogs.MessageDialog;

import ads.TextFormatter;

import changepassword.ChangePasswordNavigator;
import changepassword.ChangePasswordViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.ridast.ridsub.R;

import presenter.ButtonClickListener;

import resource.Resource;

import viewmodel.ViewModelFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordActivity extends BaseActivity<SignUpFormBinding> {

    public static final Launcher launcher = new Launcher(null);

    /**
     * Assigned from outside this class; getNavigator throws while it is still null.
     */
    public ChangePasswordNavigator mNavigator;
    public ViewModelFactory viewModelFactory;
    public ChangePasswordViewModel mViewModel;

    public static final class Launcher {
        private Launcher() {
        }

        public /* synthetic */ Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, ChangePasswordActivity.class));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initViews() {
        ChangePasswordNavigator mNavigator = getNavigator();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Given the fragment manager before any result can reach showLoading or showMessage.
        mNavigator.setFragmentManager(supportFragmentManager);
        // The provider is scoped to this activity, so the same view model instance is returned
        // while the activity is recreated.
        ViewModel viewModel = new ViewModelProvider(this, this.getViewModelFactory()).get(ChangePasswordViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, …ordViewModel::class.java]");
        this.setViewModel((ChangePasswordViewModel) viewModel);
        // The observer is tied to this activity's lifecycle; each emitted Resource goes through
        // onResultChanged into handleResult.
        this.getViewModel().getChangePasswordEvent().observe(this, result -> onResultChanged(this, (Resource) result));
        // Listeners are attached only after the view model is set, because the submit handler
        // calls getViewModel.
        this.setupListeners();
    }

    private final void setupListeners() {
        this.getBinding().oldPasswordTextField.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                // The old-password rule is only non-emptiness; passing null to setError clears any
                // earlier error.
                boolean isEmpty = String.valueOf(ChangePasswordActivity.this.getBinding().oldPasswordTextField.getText()).length() == 0;
                ChangePasswordActivity changePasswordActivity = ChangePasswordActivity.this;
                ChangePasswordActivity.this.getBinding().oldPasswordTextLayout.setError(isEmpty ? changePasswordActivity.getString(R.string.error_empty_old_password) : null);
                ChangePasswordActivity.this.updateSubmitButton();
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        this.getBinding().newPasswordTextField.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                // Same rule as the old-password field: the error shows only while the new-password
                // field is empty.
                boolean isEmpty = String.valueOf(ChangePasswordActivity.this.getBinding().newPasswordTextField.getText()).length() == 0;
                ChangePasswordActivity changePasswordActivity = ChangePasswordActivity.this;
                ChangePasswordActivity.this.getBinding().newPasswordTextLayout.setError(isEmpty ? changePasswordActivity.getString(R.string.error_empty_new_password) : null);
                ChangePasswordActivity.this.updateSubmitButton();
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        this.getBinding().confirmPasswordTextField.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                // An empty confirm field takes priority over the mismatch check; otherwise the
                // text must equal the new password exactly. For example, new "abc1" with confirm
                // "abc" shows the mismatch error, and confirm "abc1" clears it. This error
                // refreshes only when the confirm field changes.
                TextFormatter textFormatter = TextFormatter.INSTANCE;
                TextInputEditText textInputEditText = ChangePasswordActivity.this.getBinding().newPasswordTextField;
                Intrinsics.checkNotNullExpressionValue(textInputEditText, "binding.newPasswordTextField");
                String input = textFormatter.getInputText(textInputEditText, false);
                TextInputEditText textInputEditText2 = ChangePasswordActivity.this.getBinding().confirmPasswordTextField;
                Intrinsics.checkNotNullExpressionValue(textInputEditText2, "binding.confirmPasswordTextField");
                CharSequence charSequence = textFormatter.getInputText(textInputEditText2, false);
                if (charSequence.length() == 0) {
                    ChangePasswordActivity.this.getBinding().confirmPasswordTextLayout.setError(ChangePasswordActivity.this.getString(R.string.error_empty_confirm_password));
                } else {
                    ChangePasswordActivity.this.getBinding().confirmPasswordTextLayout.setError(!Intrinsics.areEqual(charSequence, input) ? ChangePasswordActivity.this.getString(R.string.error_password_not_match) : null);
                }
                ChangePasswordActivity.this.updateSubmitButton();
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        this.getBinding().setPresenter(new ButtonClickListener() {
            @Override // listener.ButtonClickListener
            public void onSubmit() {
                // Only the old and new passwords are sent. The confirm value is left out because
                // the button is enabled only when it already matches.
                TextFormatter textFormatter = TextFormatter.INSTANCE;
                TextInputEditText textInputEditText = ChangePasswordActivity.this.getBinding().oldPasswordTextField;
                Intrinsics.checkNotNullExpressionValue(textInputEditText, "binding.oldPasswordTextField");
                String oldPassword = textFormatter.getInputText(textInputEditText, false);
                TextInputEditText textInputEditText2 = ChangePasswordActivity.this.getBinding().newPasswordTextField;
                Intrinsics.checkNotNullExpressionValue(textInputEditText2, "binding.newPasswordTextField");
                ChangePasswordActivity.this.getViewModel().changePassword(oldPassword, textFormatter.getInputText(textInputEditText2, false));
            }

            @Override // listener.ButtonClickListener
            public void onCancel() {
                // Cancel goes through onBackPressed, so it behaves the same as the system back
                // action.
                ChangePasswordActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Recomputed after every field edit. Enabled only when all three fields are non-empty and
     * confirm equals new; old is never compared with new. For example, old "a", new "b", confirm
     * "b" enables it, and confirm "c" disables it.
     */
    private final void updateSubmitButton() {
        TextFormatter textFormatter = TextFormatter.INSTANCE;
        TextInputEditText textInputEditText = this.getBinding().oldPasswordTextField;
        Intrinsics.checkNotNullExpressionValue(textInputEditText, "binding.oldPasswordTextField");
        CharSequence input = textFormatter.getInputText(textInputEditText, false);
        TextInputEditText textInputEditText2 = this.getBinding().newPasswordTextField;
        Intrinsics.checkNotNullExpressionValue(textInputEditText2, "binding.newPasswordTextField");
        CharSequence charSequence = textFormatter.getInputText(textInputEditText2, false);
        TextInputEditText textInputEditText3 = this.getBinding().confirmPasswordTextField;
        Intrinsics.checkNotNullExpressionValue(textInputEditText3, "binding.confirmPasswordTextField");
        CharSequence confirm = textFormatter.getInputText(textInputEditText3, false);
        this.getBinding().submitButton.setEnabled(input.length() > 0 && charSequence.length() > 0 && confirm.length() > 0 && Intrinsics.areEqual(confirm, charSequence));
    }

    /**
     * Static bridge used by the observer lambda, with the activity passed in explicitly.
     */
    private static final void onResultChanged(ChangePasswordActivity this$0, Resource<Void> resource) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.handleResult(resource);
    }

    private final void handleResult(Resource<Void> resource) {
        // A null event is ignored and the UI is left as it is.
        if (resource == null) {
            return;
        }
        // Status 0 shows loading. Status 2 hides loading and passes the error to handleError with
        // the navigator. Status 3 hides loading and shows the success message. Any other status
        // changes nothing, including a loading indicator that is already showing.
        int status = resource.getStatus();
        if (status == 0) {
            this.getNavigator().showLoading();
        } else if (status == 2) {
            this.getNavigator().hideLoading();
            ChangePasswordNavigator mNavigator = this.getNavigator();
            Throwable error = resource.getError();
            // A status-2 resource must carry an error; a null error throws here instead of
            // reaching handleError.
            Intrinsics.checkNotNull(error);
            handleError(error, mNavigator);
        } else if (status == 3) {
            this.getNavigator().hideLoading();
            this.getNavigator().showMessage(this.getString(R.string.change_password_successful), new MessageDialog.Callback() {
                @Override
                public void onConfirm() {
                    // The activity closes only after the user confirms the success message, not as
                    // soon as the result arrives.
                    ChangePasswordActivity.this.finish();
                }
            });
        }
    }

    public final ChangePasswordNavigator getNavigator() {
        ChangePasswordNavigator changePasswordNavigator = this.mNavigator;
        if (changePasswordNavigator != null) {
            return changePasswordNavigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mNavigator");
        return null;
    }

    /**
     * Must be assigned before initViews, which uses it to build the view model.
     */
    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory != null) {
            return viewModelFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    public final ChangePasswordViewModel getViewModel() {
        ChangePasswordViewModel changePasswordViewModel = this.mViewModel;
        if (changePasswordViewModel != null) {
            return changePasswordViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        return null;
    }

    /**
     * Rejects null, so getViewModel cannot fail once initViews has run.
     */
    public final void setViewModel(ChangePasswordViewModel changePasswordViewModel) {
        Intrinsics.checkNotNullParameter(changePasswordViewModel, "<set-?>");
        this.mViewModel = changePasswordViewModel;
    }
}
