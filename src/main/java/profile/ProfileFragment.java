/*
 * Shows the profile panel, loading the profile and handling logout through ProfileViewModel, and
 * sends every click to AppNavigator. initViews gets the view model and observes its profile and
 * logout streams. Each Resource is passed to a handler that switches on its status to update the
 * binding's loading and coin fields, show dialogs or report errors. A successful logout ends by
 * opening the login screen with the back stack cleared. An EventLogger subscription sets a pending
 * flag, and onResume then collapses the panel and refetches. navigator must be injected before any
 * handler or click runs.
 */
package profile;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import events.EventLogger;

import app.billing.GetMoreCoinDialog;

import com.google.android.material.snackbar.Snackbar;

import app.binding.PanelBaseBinding;

import app.dialogs.ConfirmDialog;

import java.util.Objects;

import kotlin.Unit;

import resource.Resource;

import app.model.Profile;

import app.navigation.AppNavigator;

import presenter.AdActions;
import ui.ItemClickAction;

public final class ProfileFragment extends BaseFragment<PanelBaseBinding> {
    /**
     * The single Factory instance; its create builds a fragment with no arguments.
     */
    public static final Factory Companion = new Factory();

    /**
     * Assigned by ProfileInjector.injectNavigator and null until then; every handler and click
     * action calls through it.
     */
    public AppNavigator navigator;

    public ProfileViewModel viewModel;

    /**
     * Defaults to false, so onResume does nothing extra until the event subscription in initViews
     * sets it.
     */
    private boolean isPendingReloadFromLogin;

    /**
     * Static, taking the fragment explicitly, so the event callback in initViews can set the
     * private flag.
     */
    public static final void setPendingReloadFromLogin(ProfileFragment fragment, boolean isPendingReloadFromLogin) {
        fragment.isPendingReloadFromLogin = isPendingReloadFromLogin;
    }

    /**
     * A null resource is ignored. The status checks are separate ifs, but one status can match at
     * most one branch. Any status other than 0, 2 or 3 leaves the loading dialog as it is.
     */
    private final void handleLogoutResponse(Resource<Void> resource) {
        if (resource == null) {
            return;
        }
        int status = resource.getStatus();
        if (status == 0) {
            getNavigator().showLoadingDialog();
        }
        if (status == 2) {
            getNavigator().hideLoadingDialog();
            Throwable error = resource.getError();
            // Throws NullPointerException if an error-status resource carries no throwable, rather
            // than passing null on to handleError.
            Objects.requireNonNull(error);
            handleError(error, getNavigator());
        }
        if (status == 3) {
            getNavigator().hideLoadingDialog();
            // The snackbar is shown on the binding's root view just before navigation replaces
            // this screen.
            Snackbar.make(getBinding().rootView, com.ridast.ridsub.R.string.logout_successful, Snackbar.LENGTH_SHORT).show();
            AppNavigator navigator = getNavigator();
            Context requireContext = requireContext();
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the result arrives.
            navigator.openLoginAndClear(requireContext);
        }
    }

    /**
     * Status 0 sets the loading flag. Status 1 clears it and binds the profile. Status 2 clears it
     * and reports the error. Any other status changes nothing.
     */
    private final void handleProfileResponse(Resource<Profile> resource) {
        if (resource == null) {
            return;
        }
        int status = resource.getStatus();
        if (status == 0) {
            getBinding().setLoading(true);
        }
        if (status == 1) {
            getBinding().setLoading(false);
            PanelBaseBinding binding = getBinding();
            Object data = resource.getData();
            // A success resource with no data fails here with NullPointerException before the cast
            // to Profile.
            Objects.requireNonNull(data);
            binding.setCoinInfo((Profile) data);
        }
        if (status == 2) {
            getBinding().setLoading(false);
            Throwable error = resource.getError();
            Objects.requireNonNull(error);
            handleError(error, getNavigator());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is not reset here, so once it is set, every later resume repeats the collapse
        // and the fetch.
        if (this.isPendingReloadFromLogin) {
            getBinding().setCollapsed(true);
            getViewModel().fetchProfile();
        }
    }

    @Override
    protected int getLayoutId() {
        return com.ridast.ridsub.R.layout.fragment_profile;
    }


    @Override
    protected void initViews() {
        // The provider is scoped to this fragment and uses the base class's factory to build
        // ProfileViewModel with its repository and schedulers.
        ViewModel viewModelProviders = new ViewModelProvider(this, getViewModelFactory()).get(ProfileViewModel.class);
        setViewModel((ProfileViewModel) viewModelProviders);
        // Both observers use the fragment itself as lifecycle owner, and each just forwards the
        // resource to its handler.
        getViewModel().getLogoutEvent().observe(this, resource -> {
            handleLogoutResponse(resource);
        })
        ;
        getViewModel().getProfileEvent().observe(this, resource -> {
            handleProfileResponse(resource);
        })
        ;
        // Each action opens a screen through the navigator using the fragment's context; logout
        // first asks for confirmation.
        getBinding().setPresenter(new AdActions() {
            @Override
            public void onLoginClick() {
                getNavigator().openLogin(requireContext());
            }

            @Override
            public void onReportClick() {
                getNavigator().openReport(requireContext());
            }

            @Override
            public void onRateClick() {
                getNavigator().openStore(requireContext());
            }

            @Override
            public void onMyVideosClick() {
                getNavigator().openMyVideos(requireContext());
            }

            @Override
            public void onChangePasswordClick() {
                getNavigator().openChangePassword(requireContext());
            }


            @Override
            public void onLogoutClick() {
                // Cancelable, the flag's default in the Kotlin navigator this was written against
                getNavigator().showConfirmDialog(getString(com.ridast.ridsub.R.string.confirm_logout), new ConfirmDialog.Callback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        // Logout starts only on confirm; cancelling does nothing.
                        getViewModel().logout();
                    }
                }, true);
            }

        }
        )
        ;
        // The state click opens the coin dialog. On success it overwrites the cached profile's
        // coin count with the number passed, not adding to it, and rebinds. For example, 50 coins
        // shows 50 whatever the count was before.
        getBinding().setState(new ItemClickAction() {
            @Override
            public void onClick() {
                GetMoreCoinDialog dialog = GetMoreCoinDialog.FACTORY.newInstance();
                dialog.setCallback(new GetMoreCoinDialog.Callback() {
                    @Override
                    public void onCoinsAdded(int coins) {
                        // getLastProfile is never null because the view model starts it as an
                        // empty Profile, so this works even before any fetch.
                        getViewModel().getLastProfile().setCoin(coins);
                        getBinding().setCoinInfo(getViewModel().getLastProfile());
                    }
                });
                // The dialog's class name is used as its tag.
                getNavigator().showDialog(dialog, GetMoreCoinDialog.class.getName());
            }
        });

        // mark the profile for reload when event 2 arrives
        EventLogger mEventLogger = EventLogger.INSTANCE;
        // This subscription follows the view lifecycle, while the LiveData observers above use the
        // fragment itself.
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        mEventLogger.subscribe(2, lifecycleOwner, it -> {
            setPendingReloadFromLogin(this, true);
            return Unit.INSTANCE;
        });

        // isLogin was read once when the view model was built. A logged-in user gets a fetch and a
        // collapsed panel; otherwise the panel stays expanded and nothing is fetched.
        Boolean isLogin = getViewModel().isLogin();
        if (isLogin) {
            getViewModel().fetchProfile();
            getBinding().setCollapsed(true);
        } else {
            getBinding().setCollapsed(false);
        }
    }

    public final ProfileViewModel getViewModel() {
        return this.viewModel;
    }

    public final AppNavigator getNavigator() {
        return this.navigator;
    }

    public final void setViewModel(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }

    public static final class Factory {
        /**
         * Private, so instances come only through Companion.
         */
        private Factory() {
        }

        public final ProfileFragment create() {
            ProfileFragment profileFragment = new ProfileFragment();
            return profileFragment;
        }
    }

}
