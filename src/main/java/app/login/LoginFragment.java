/*
 * Runs the login screen: the submit button is enabled only while both fields hold text, and each
 * field shows an error when it is empty. The login click sends the typed credentials to
 * LoginViewModel. The view model's login event then shows or hides loading, passes errors to
 * handleError, or announces success. On success the fragment either sends event 2 through
 * EventLogger and finishes the activity, when created with the refresh flag, or opens the main
 * screen. initViews must set the view model before observeLoginState and checkSession run, and
 * mNavigator must be injected beforehand, because both getters throw until then.
 */
package app.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ridast.ridsub.R;

import java.util.Objects;

import javax.inject.Inject;

import app.base.BaseFragment;
import app.binding.BaseLoginBinding;

import ads.TextFormatter;

import events.EventLogger;

import kotlin.jvm.functions.Function1;

import login.LoginNavigator;

import listener.LoginPresenter;

import resource.Resource;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.text.StringsKt;

import kotlin.Pair;
import kotlin.Unit;

public final class LoginFragment extends BaseFragment<BaseLoginBinding> {
    /**
     * Bundle key for the refresh flag; newInstance writes the same text as a literal, so both must
     * change together.
     */
    private static final String MUST_REFRESH = "MUST_REFRESH";

    /**
     * Single factory instance; its marker constructor only delegates to the private one.
     */
    public static final Factory Companion = new Factory(null);

    /**
     * Public so LoginFragmentInjector can assign it; getNavigator throws IllegalStateException if
     * it is read before that.
     */
    @Inject
    public LoginNavigator mNavigator;
    public LoginViewModel mViewModel;

    /**
     * Copied from the arguments in initViews, and false when there are none; it chooses between
     * finishing the activity and opening the main screen after a successful login.
     */
    private boolean mustRefresh;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the flag in the fragment arguments rather than a field, since the framework keeps
         * arguments when it recreates the fragment.
         */
        public final LoginFragment newInstance(boolean mustRefresh) {
            LoginFragment fragment = new LoginFragment();
            Bundle args = new Bundle();
            args.putBoolean("MUST_REFRESH", mustRefresh);
            fragment.setArguments(args);
            return fragment;
        }
    }

    public static final void onFieldChanged(LoginFragment fragment) {
        fragment.updateLoginButtonState();
    }

    public static final void dismissKeyboard(LoginFragment fragment) {
        fragment.hideKeyboard();
    }

    /**
     * Checks raw, untrimmed lengths: a login of one space and password "a" both have length 1, so
     * the button is enabled while the login watcher, which trims, still shows the empty-username
     * error.
     */
    private final void updateLoginButtonState() {
        View button = this.getBinding().submitButton;
        boolean enabled;
        if (String.valueOf(this.getBinding().passwordTextField.getText()).length() > 0) {
            enabled = true;
        } else {
            enabled = false;
        }

        if (enabled && String.valueOf(this.getBinding().loginTextField.getText()).length() > 0) {
            enabled = true;
        } else {
            enabled = false;
        }

        button.setEnabled(enabled);
    }

    /**
     * Each watcher sets or clears its own layout error after every edit and then re-evaluates the
     * button, so the error and the button follow the current text.
     */
    private final void addTextWatchers() {
        this.getBinding().loginTextField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                TextInputLayout layout;
                String error;
                // The login is trimmed before the emptiness check, so whitespace-only input counts
                // as empty here.
                if (StringsKt.trim(String.valueOf(LoginFragment.this.getBinding().loginTextField.getText())).toString().length() == 0) {
                    layout = LoginFragment.this.getBinding().loginLayout;
                    error = LoginFragment.this.getString(R.string.error_empty_username);
                } else {
                    layout = LoginFragment.this.getBinding().loginLayout;
                    error = null;
                }

                layout.setError(error);
                LoginFragment.onFieldChanged(LoginFragment.this);
            }
        });
        this.getBinding().passwordTextField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String error;
                // Unlike the login, the password is not trimmed, so a password made only of spaces
                // clears the error.
                if (String.valueOf(LoginFragment.this.getBinding().passwordTextField.getText()).length() == 0) {
                    error = LoginFragment.this.getString(R.string.error_empty_password);
                } else {
                    error = null;
                }

                LoginFragment.this.getBinding().passwordLayout.setError(error);
                LoginFragment.onFieldChanged(LoginFragment.this);
            }
        });
    }

    /**
     * Listens under key 1 of EventLogger; results that are not a Pair are ignored, and
     * String.valueOf turns a null component into the text "null".
     */
    private final void registerResultListener() {
        // Fills both fields when a pair of login and password arrives
        Function1 resultListener = new Function1() {
            public final void onResult(Object result) {
                if (result instanceof Pair) {
                    Pair pair = (Pair) result;
                    Object login = pair.getFirst();
                    Object password = pair.getSecond();
                    LoginFragment.this.getBinding().loginTextField.setText(String.valueOf(login));
                    LoginFragment.this.getBinding().passwordTextField.setText(String.valueOf(password));
                }
            }

            @Override
            public Object invoke(Object o) {
                onResult(o);
                return Unit.INSTANCE;
            }
        };
        EventLogger.INSTANCE.register(1, this, resultListener);
    }

    private final void observeLoginState() {
        LoginFragment fragment = this;

        // The fragment is the lifecycle owner, so updates arrive only while it is active and
        // observation ends when it is destroyed.
        getViewModel().getLoginEvent().observe(this, result -> onLoginStateChanged(fragment, result));

    }

    private static final void onLoginStateChanged(LoginFragment fragment, Resource result) {
        fragment.handleLoginResult(result);
    }

    // Status 0 is loading, 2 is an error and 3 is success.
    private final void handleLoginResult(Resource<Void> result) {
        if (result == null) {
            return;
        }

        int status = result.getStatus();
        if (status != 0) {
            if (status != 2) {
                // Any status other than 0, 2 or 3 falls through and changes nothing.
                if (status == 3) {

                    this.getNavigator().hideLoading();


                    Snackbar snackbar = Snackbar.make(this.getBinding().container, R.string.login_successful, Snackbar.LENGTH_SHORT);
                    snackbar.show();

                    // With mustRefresh, event 2 is sent through EventLogger before the hosting
                    // activity is finished; otherwise the navigator opens the main screen using
                    // that activity.
                    if (this.mustRefresh) {
                        EventLogger.INSTANCE.send(2);

                        this.requireActivity().finish();
                    } else {
                        LoginNavigator navigator = this.getNavigator();
                        FragmentActivity activity = this.requireActivity();
                        navigator.openMain(activity);
                    }
                }
            } else {

                this.getNavigator().hideLoading();

                // An error resource must carry a throwable; requireNonNull throws
                // NullPointerException before handleError is reached if it does not.
                Throwable throwable = result.getError();
                Objects.requireNonNull(throwable);
                this.handleError(throwable, getNavigator());
            }
        } else {

            this.getNavigator().showLoading();
        }

    }

    @Override
    protected int getLayoutId()
    {
        return  R.layout.fragment_login;
    }

    @Override
    protected void initViews()
    {
        // ViewModelProvider ile ViewModel'i al
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, getViewModelFactory());
        // Scoped to this fragment through its ViewModelStore, so repeated calls return the same
        // instance while the fragment lives.
        ViewModel viewModel = viewModelProvider.get(LoginViewModel.class);
        setViewModel((LoginViewModel) viewModel);

        // "MUST_REFRESH" parametresini al
        Bundle args = getArguments();
        boolean refresh;
        if (args != null) {
            refresh = args.getBoolean(MUST_REFRESH);
        } else {
            refresh = false;
        }
        mustRefresh = refresh;

        // Binding işlemleri
        BaseLoginBinding binding = getBinding();
        binding.setMessage(getString(R.string.register_now));

        // Presenter'ı ayarla
        binding.setPresenter(new LoginPresenter() {
            @Override
            public void onBackClick() {
                requireActivity().onBackPressed();
            }

            @Override
            public void onForgotPasswordClick() {
                LoginFragment.dismissKeyboard(LoginFragment.this);
                getNavigator().openForgotPassword();
            }

            @Override
            public void onRegisterClick() {
                LoginNavigator navigator = getNavigator();
                FragmentActivity activity = requireActivity();
                navigator.openRegister(activity);
            }

            @Override
            public void onLoginClick() {
                LoginFragment.dismissKeyboard(LoginFragment.this);
                LoginViewModel viewModel = getViewModel();
                TextFormatter formatter = TextFormatter.INSTANCE;
                TextInputEditText field = getBinding().loginTextField;
                // Mask 2 tells the Kotlin $default helper to use the declared default for the
                // boolean parameter, so the false passed here is replaced; the trailing null fills
                // the marker slot.
                String username = TextFormatter.getInputText$default(formatter, field, false, 2, null);
                field = getBinding().passwordTextField;
                String password = TextFormatter.getInputText$default(formatter, field, false, 2, null);
                // The view model publishes loading, success or error on its login event, which
                // handleLoginResult consumes.
                viewModel.login(username, password);
            }
        });

        // These run after setViewModel because observeLoginState and checkSession go through
        // getViewModel, which throws while mViewModel is null.
        this.addTextWatchers();
        this.observeLoginState();
        this.registerResultListener();
        // Starts clearing any stored session through the repository; failures are only logged.
        this.getViewModel().checkSession();
    }

    public final LoginNavigator getNavigator() {
        LoginNavigator navigator = this.mNavigator;
        if (navigator != null) {
            return navigator;
        } else {
            throw new IllegalStateException("mNavigator has not been initialized");
        }
    }

    public final LoginViewModel getViewModel() {
        LoginViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            return viewModel;
        } else {
            throw new IllegalStateException("mViewModel has not been initialized");
        }
    }

    public final void setViewModel(LoginViewModel viewModel) {
        this.mViewModel = viewModel;
    }

}
