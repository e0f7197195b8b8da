/*
 * Drives a sign-up form with username, email, password and confirm-password fields. Text watchers
 * validate each field as it changes and send non-empty usernames to the view model for an
 * availability check. They also recompute whether the submit button is enabled. The check result
 * comes back through an observed event and is kept in lastCheckUsername, which the enablement rule
 * reads. Submitting hides the keyboard and asks the view model to register with the entered
 * values. The register event then drives a loading dialog, error handling, or a logged event, a
 * confirmation and a return to the previous screen.
 */
package app.register;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ridast.ridsub.R;

import ads.TextFormatter;

import app.base.BaseFragment;
import app.base.Navigator;
import app.binding.LoginFormBinding;
import events.EventLogger;
import resource.Resource;
import login.LoginNavigator;
import presenter.LoginPresenter;
import app.request.RequestRegister;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterFragment extends BaseFragment<LoginFormBinding> {
    /**
     * Holds the factory method used to create this fragment.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set from outside through RegisterInjector.injectNavigator. getNavigator throws if it is read
     * before that happens.
     */
    public LoginNavigator mNavigator;

    public RegisterViewModel mViewModel;
    /**
     * Holds the flag from the last successful availability check. When it is true, the username
     * gets the username_is_exist error and the submit button stays disabled. Results with other
     * statuses leave it unchanged.
     */
    private boolean lastCheckUsername;

    /**
     * Turns the availability resource into the username field's end icon and error. Status 0 only
     * switches the end icon to custom mode. Status 1 stores the flag and updates the field and
     * button. Status 2 clears the error and shows the check icon without re-evaluating the button.
     * A null resource and any other status do nothing.
     */
    @SuppressLint("WrongConstant")
    private final void handleUsernameCheck(Resource<Boolean> resource) {

        Drawable drawable = null;
        if (resource == null) {
            return;
        }
        switch (resource.getStatus()) {
            case 0:
                ((LoginFormBinding) getBinding()).loginLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
                return;
            case 1:
                Boolean data = (Boolean) resource.getData();
                // A missing payload counts as false, which lets the name through.
                this.lastCheckUsername = data != null ? data.booleanValue() : false;
                TextFormatter textFormatter = TextFormatter.INSTANCE;
                TextInputEditText textInputEditText = ((LoginFormBinding) getBinding()).loginTextField;
                Intrinsics.checkNotNullExpressionValue(textInputEditText, "binding.loginTextField");
                // If the field was cleared while the check was running, the flag is still stored,
                // but no error or icon is set here. The watcher already flagged the empty field
                // and disabled the button.
                if (TextFormatter.getInputText$default(textFormatter, textInputEditText, false, 2, null).length() != 0) {
                    if (this.lastCheckUsername) {
                        ((LoginFormBinding) getBinding()).loginLayout.setError(getString(R.string.username_is_exist));
                    } else {
                        ((LoginFormBinding) getBinding()).loginLayout.setError(null);
                        ((LoginFormBinding) getBinding()).loginLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
                        TextInputLayout textInputLayout = ((LoginFormBinding) getBinding()).loginLayout;
                        Context context = getContext();
                        if (context != null) {
                            // getContext is null when the fragment is detached. The drawable then
                            // stays null and the end icon is set to nothing.
                            drawable = context.getDrawable(R.drawable.ic_check_circle);
                        }
                        textInputLayout.setEndIconDrawable(drawable);
                    }
                    updateSubmitButton();
                    return;
                }
                return;
            case 2:
                ((LoginFormBinding) getBinding()).loginLayout.setError(null);
                ((LoginFormBinding) getBinding()).loginLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
                TextInputLayout textInputLayout2 = ((LoginFormBinding) getBinding()).loginLayout;
                Context context2 = getContext();
                if (context2 != null) {
                    drawable = context2.getDrawable(R.drawable.ic_check_circle);
                }
                textInputLayout2.setEndIconDrawable(drawable);
                return;
            default:
                return;
        }
    }

    /**
     * Reacts to the register event. Status 0 shows the loading dialog. Status 2 hides it and
     * passes the error on. Status 3 hides it, logs, confirms and navigates back. A null resource
     * and any other status, including 1, are ignored.
     */
    private final void handleRegisterResult(Resource<Void> resource) {

        if (resource == null) {
            return;
        }
        switch (resource.getStatus()) {
            case 0:

                getNavigator().showLoadingDialog();
                return;
            case 2:

                getNavigator().hideLoadingDialog();
                Throwable error = resource.getError();
                // The error must be present for status 2; checkNotNull throws if it is null.
                Intrinsics.checkNotNull(error);
                handleError(error, getNavigator());
                return;
            case 3:
                getNavigator().hideLoadingDialog();
                EventLogger eventLogger = EventLogger.INSTANCE;
                TextFormatter textFormatter = TextFormatter.INSTANCE;
                TextInputEditText textInputEditText = ((LoginFormBinding) getBinding()).loginTextField;
                Intrinsics.checkNotNullExpressionValue(textInputEditText, "binding.loginTextField");
                String inputText = TextFormatter.getInputText$default(textFormatter, textInputEditText, false, 2, null);
                TextInputEditText textInputEditText2 = ((LoginFormBinding) getBinding()).passwordTextField;
                Intrinsics.checkNotNullExpressionValue(textInputEditText2, "binding.passwordTextField");
                // Logs event 1 with a pair of the username text and the password text, both read
                // from the fields at completion time.
                eventLogger.logEvent(1, new kotlin.Pair<>(inputText, textFormatter.getInputText(textInputEditText2, false)));
                // It is attached to the activity's content view, not this fragment's, before
                // navigating back.
                Snackbar.make(requireActivity().findViewById(android.R.id.content), R.string.register_succesful, Snackbar.LENGTH_SHORT).show();
                Navigator navigator = getNavigator();
                FragmentActivity requireActivity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // navigateBack needs the host activity. requireActivity throws if the fragment is
                // no longer attached.
                navigator.navigateBack(requireActivity);
                return;
            default:
                return;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected void initViews() {

        // The provider is scoped to this fragment, so the same RegisterViewModel instance comes
        // back for as long as the fragment's ViewModelStore lives.
        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(RegisterViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, …terViewModel::class.java]");
        // This must be set before bindTextWatchers and observeViewModel run, because both call
        // getViewModel, which throws while mViewModel is unset.
        setViewModel((RegisterViewModel) viewModel);
        ((LoginFormBinding) getBinding()).setPresenter(new LoginPresenter() {
            @Override
            public void onSubmit() {
                // The keyboard is hidden first. The request is then built from username, email and
                // password, in that order, and sent to the view model.
                RegisterFragment.onSubmitClicked(RegisterFragment.this);
                RegisterFragment registerFragment = RegisterFragment.this;
                TextFormatter textFormatter = TextFormatter.INSTANCE;
                TextInputEditText textInputEditText = ((LoginFormBinding) registerFragment.getBinding()).loginTextField;
                Intrinsics.checkNotNullExpressionValue(textInputEditText, "binding.loginTextField");
                String inputText = TextFormatter.getInputText$default(textFormatter, textInputEditText, false, 2, null);
                TextInputEditText textInputEditText2 = ((LoginFormBinding) RegisterFragment.this.getBinding()).emailTextField;
                Intrinsics.checkNotNullExpressionValue(textInputEditText2, "binding.emailTextField");
                String inputText2 = TextFormatter.getInputText$default(textFormatter, textInputEditText2, false, 2, null);
                TextInputEditText textInputEditText3 = ((LoginFormBinding) RegisterFragment.this.getBinding()).passwordTextField;
                Intrinsics.checkNotNullExpressionValue(textInputEditText3, "binding.passwordTextField");
                RequestRegister requestRegister = new RequestRegister(inputText, inputText2, textFormatter.getInputText(textInputEditText3, false));
                RegisterFragment.this.getViewModel().register(requestRegister);
            }
        });
        // Watchers are attached before the observers, so edits made from here on trigger
        // validation and availability checks.
        bindTextWatchers();
        observeViewModel();
    }

    /**
     * Enables the submit button only when the password, confirmation and username are all
     * non-empty, the confirmation equals the password, and the last check did not set
     * lastCheckUsername. For example, "abc"/"abc"/"bob" with the flag false enables it; changing
     * the confirmation to "abd" disables it.
     */
    private final void updateSubmitButton() {
        TextFormatter textFormatter = TextFormatter.INSTANCE;
        TextInputEditText textInputEditText = ((LoginFormBinding) getBinding()).passwordTextField;
        Intrinsics.checkNotNullExpressionValue(textInputEditText, "binding.passwordTextField");
        CharSequence inputText = textFormatter.getInputText(textInputEditText, false);
        TextInputEditText textInputEditText2 = ((LoginFormBinding) getBinding()).confirmPasswordTextField;
        Intrinsics.checkNotNullExpressionValue(textInputEditText2, "binding.confirmPasswordTextField");
        CharSequence inputText2 = textFormatter.getInputText(textInputEditText2, false);
        TextInputEditText textInputEditText3 = ((LoginFormBinding) getBinding()).loginTextField;
        Intrinsics.checkNotNullExpressionValue(textInputEditText3, "binding.loginTextField");
        // the login text is read with the formatter's default for the second argument
        CharSequence inputText3 = TextFormatter.getInputText$default(textFormatter, textInputEditText3, false, 2, null);
        Button button = ((LoginFormBinding) getBinding()).loginButton;
        boolean z = false;
        if (inputText.length() > 0) {
            if (inputText2.length() > 0) {
                if (inputText3.length() > 0) {
                    z = true;
                }
                // getInputText returns a String, so areEqual compares the text content.
                if (z && Intrinsics.areEqual(inputText2, inputText) && !this.lastCheckUsername) {
                    z = true;
                    button.setEnabled(z);
                    return;
                }
            }
        }
        // Any condition that fails falls through to here and disables the button.
        z = false;
        button.setEnabled(z);
    }

    /**
     * Called from the presenter's onSubmit before the form is read.
     */
    public static final void onSubmitClicked(RegisterFragment registerFragment) {

        registerFragment.hideKeyboard();
    }

    /**
     * Attaches a watcher to the username, password and confirmation fields. Each does its work in
     * afterTextChanged and ends by re-evaluating the submit button.
     */
    private final void bindTextWatchers() {

        ((LoginFormBinding) getBinding()).loginTextField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                TextFormatter textFormatter = TextFormatter.INSTANCE;
                TextInputEditText textInputEditText = ((LoginFormBinding) getBinding()).loginTextField;
                Intrinsics.checkNotNullExpressionValue(textInputEditText, "binding.loginTextField");
                String inputText = TextFormatter.getInputText$default(textFormatter, textInputEditText, false, 2, null);
                TextInputLayout textInputLayout = ((LoginFormBinding) getBinding()).loginLayout;
                // An empty username shows an error and skips the lookup, so the view model never
                // receives an empty keyword. lastCheckUsername keeps its previous value.
                if (inputText.length() == 0) {
                    textInputLayout.setError(RegisterFragment.this.getString(R.string.error_empty_username));
                } else {
                    textInputLayout.setError(null);
                    // The view model debounces these calls, so fast typing leads to one lookup per
                    // one-second pause.
                    RegisterFragment.this.getViewModel().checkUsername(inputText);
                }
                onInputChanged(RegisterFragment.this);
            }
        });

        ((LoginFormBinding) getBinding()).passwordTextField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                String str;
                TextInputLayout textInputLayout;

                // Unlike the other watchers, this one reads the raw field text instead of going
                // through TextFormatter.
                String valueOf = String.valueOf(((LoginFormBinding) getBinding()).passwordTextField.getText());
                TextInputLayout textInputLayout2 = ((LoginFormBinding) getBinding()).passwordLayout;
                if (valueOf.length() == 0) {
                    textInputLayout = textInputLayout2;
                    str = RegisterFragment.this.getString(R.string.error_empty_password);
                } else {
                    textInputLayout = textInputLayout2;
                    str = null;
                }
                textInputLayout.setError(str);
                onInputChanged(RegisterFragment.this);
            }
        });

        ((LoginFormBinding) getBinding()).confirmPasswordTextField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                TextFormatter textFormatter = TextFormatter.INSTANCE;
                TextInputEditText textInputEditText = ((LoginFormBinding) getBinding()).passwordTextField;
                Intrinsics.checkNotNullExpressionValue(textInputEditText, "binding.passwordTextField");
                String inputText = textFormatter.getInputText(textInputEditText, false);
                TextInputEditText textInputEditText2 = ((LoginFormBinding) getBinding()).confirmPasswordTextField;
                Intrinsics.checkNotNullExpressionValue(textInputEditText2, "binding.confirmPasswordTextField");
                CharSequence inputText2 = textFormatter.getInputText(textInputEditText2, false);
                TextInputLayout textInputLayout = ((LoginFormBinding) getBinding()).confirmPasswordLayout;
                String str = null;
                // An empty confirmation takes priority over a mismatch. For example, password
                // "abc" with confirmation "ab" gives error_password_not_match, while an empty
                // confirmation gives error_empty_confirm_password.
                if (inputText2.length() == 0) {
                    str = RegisterFragment.this.getString(R.string.error_empty_confirm_password);
                } else if (!Intrinsics.areEqual(inputText2, inputText)) {
                    str = RegisterFragment.this.getString(R.string.error_password_not_match);
                }
                textInputLayout.setError(str);
                onInputChanged(RegisterFragment.this);
            }
        });
    }

    /**
     * Throws UninitializedPropertyAccessException if the navigator was never injected; the null
     * return is never reached.
     */
    public final LoginNavigator getNavigator() {

        LoginNavigator loginNavigator = this.mNavigator;
        if (loginNavigator != null) {
            return loginNavigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mNavigator");
        return null;
    }

    /**
     * Shared by all three watchers so that any edit re-evaluates the submit button.
     */
    public static final void onInputChanged(RegisterFragment registerFragment) {

        registerFragment.updateSubmitButton();
    }

    public final RegisterViewModel getViewModel() {

        RegisterViewModel registerViewModel = this.mViewModel;
        if (registerViewModel != null) {
            return registerViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        return null;
    }

    public final void setViewModel(RegisterViewModel registerViewModel) {

        // Rejects null, so after initViews, getViewModel always has a value to return.
        Intrinsics.checkNotNullParameter(registerViewModel, "<set-?>");
        this.mViewModel = registerViewModel;
    }

    /**
     * Both events are observed with the fragment as lifecycle owner, and each result is routed
     * through a static dispatcher to its handler.
     */
    private final void observeViewModel() {

        final RegisterFragment fragment = this;
        getViewModel().getUsernameCheckEvent().observe(this, result -> RegisterFragment.dispatchUsernameCheck(fragment, result));
        getViewModel().getRegisterEvent().observe(this, result -> RegisterFragment.dispatchRegisterResult(fragment, result));
    }

    private static final void dispatchUsernameCheck(RegisterFragment fragment, Resource<Boolean> result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.handleUsernameCheck(result);
    }

    private static final void dispatchRegisterResult(RegisterFragment fragment, Resource<Void> result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.handleRegisterResult(result);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Creates the fragment with no arguments; the navigator and view model are supplied later
         * by injection and initViews.
         */
        public final RegisterFragment newInstance() {
            return new RegisterFragment();
        }
    }
}
