/*
 * Shows a dialog where the user sees a coin balance, buys coin products through the billing
 * library or watches a rewarded ad for coins. initViews gets a CoinViewModel from the injected
 * factory, starts its billing client, subscribes five observers to its live data, and then
 * requests the balance, the remaining ads and the product list. Each observer copies successful
 * data into the binding and sends errors to handleError, while purchase and ad results also reach
 * the optional Callback. A rewarded ad sets a pending flag that onResume turns into one
 * addCoinFromAds call, and the factory must be injected (onAttach does this) before initViews
 * runs, or getViewModelFactory throws.
 */
package app.billing;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.ProductDetails;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ridast.ridsub.R;

import app.base.BaseDialogFragment;
import app.binding.ProductSelectionBaseBinding;

import ads.RemoteAdConfig;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import listener.BillingListener;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import resource.Resource;
import viewmodel.ViewModelFactory;

public final class GetMoreCoinDialog extends BaseDialogFragment<ProductSelectionBaseBinding> {
    private static final String ARG_STRING = "string";
    /**
     * Shared creator, used as GetMoreCoinDialog.FACTORY.newInstance(); Companion's constructor is
     * private, and this line is where an instance is made.
     */
    public static final GetMoreCoinDialog.Companion FACTORY = new GetMoreCoinDialog.Companion();
    /**
     * Set to true when a rewarded ad loads and again when it grants its reward; onResume consumes
     * it so coins are credited when the dialog resumes after the ad.
     */
    private boolean isPendingCallAddCoin;
    /**
     * Optional listener that gets the new coin total; while it is null, results only update the
     * view.
     */
    private GetMoreCoinDialog.Callback callback;
    public ViewModelFactory viewModelFactory;
    public CoinViewModel viewModel;

    /**
     * Handles the result of crediting coins for an ad: it clears the selected state, shows a
     * toast, updates the count and the remaining-ads number (read from the view model's last known
     * value), and passes the total to the callback. A null resource, or a status other than 1 or
     * 2, does nothing.
     */
    private final void observeAddCoinResult(Resource<Integer> resource) {
        if (resource != null) {
            Resource<Integer> it = resource;
            // status 1 delivers the result, status 2 an error
            switch(it.getStatus()) {
                case 1:
                    // Cleared even when the data is null, so the view always leaves the selected
                    // state it entered while the ad loaded.
                    this.getBinding().setSelected(false);
                    if (it.getData() != null) {
                        this.showStringRes(R.string.toast_get_coin_ads);
                        this.getBinding().setCount(((Number)it.getData()).intValue());
                        this.getBinding().setRemainingAds(this.getViewModel().getLastRemainAds());
                        GetMoreCoinDialog.Callback callback = this.callback;
                        if (callback != null) {
                            callback.onCoinsAdded(((Number)it.getData()).intValue());
                        }
                    }
                    break;
                case 2:
                    Throwable error = it.getError();
                    this.handleError(error);
            }
        }

    }

    /**
     * Follows the same flow for a finished purchase, except that the remaining-ads number is left
     * alone and the success toast comes after the callback.
     */
    private final void observePurchaseResult(Resource<Integer> resource) {
        if (resource != null) {
            Resource<Integer> it = resource;
            // status 1 delivers the result, status 2 an error
            switch(it.getStatus()) {
                case 1:
                    this.getBinding().setSelected(false);
                    if (it.getData() != null) {
                        this.getBinding().setCount(((Number)it.getData()).intValue());
                        GetMoreCoinDialog.Callback callback = this.callback;
                        if (callback != null) {
                            callback.onCoinsAdded(((Number)it.getData()).intValue());
                        }

                        this.showStringRes(R.string.purchase_successfully);
                    }
                    break;
                case 2:
                    Throwable error = it.getError();
                    this.handleError(error);
            }
        }

    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public final void setCallback(GetMoreCoinDialog.Callback callback) {
        this.callback = callback;
    }

    /**
     * Status is not checked here: any resource that carries a list replaces the products shown,
     * and one without data leaves the current list as it is.
     */
    private final void observeCoinList(Resource resource) {
        if (resource != null) {
            List it = (List)resource.getData();
            if (it != null) {
                ((ProductSelectionBaseBinding)this.getBinding()).setProducts(it);
            }
        }

    }

    /**
     * Shows the fetched coin balance; on status 2 the error goes to handleError instead.
     */
    private final void observeCoinUpdates(Resource<Integer> resource) {
        if (resource != null) {
            Resource<Integer> it = resource;
            // status 1 delivers the result, status 2 an error
            switch(it.getStatus()) {
                case 1:
                    if (it.getData() != null) {
                        this.getBinding().setCount(((Number)it.getData()).intValue());
                    }
                    break;
                case 2:
                    Throwable error = it.getError();
                    this.handleError(error);
            }
        }

    }

    /**
     * Credits one ad reward on the resume that follows the ad; the flag is cleared right after, so
     * later resumes do not credit again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.isPendingCallAddCoin) {
            this.getViewModel().addCoinFromAds();
            this.isPendingCallAddCoin = false;
        }

    }

    /**
     * Receives the value from fetchRemainingAds and shows it as the remaining-ads number.
     */
    private final void observeCoinAdd(Resource<Integer> resource) {
        if (resource != null) {
            Resource<Integer> it = resource;
            // status 1 delivers the result, status 2 an error
            switch(it.getStatus()) {
                case 1:
                    if (it.getData() != null) {
                        this.getBinding().setRemainingAds(((Number)it.getData()).intValue());
                    }
                    break;
                case 2:
                    Throwable error = it.getError();
                    this.handleError(error);
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_get_more_coin;
    }

    @Override
    protected void initViews() {
        // The provider is scoped to this fragment, so the same CoinViewModel outlives
        // configuration changes but not the fragment itself.
        ViewModel providedViewModel = new ViewModelProvider(this, this.getViewModelFactory()).get(CoinViewModel.class);
        this.setViewModel((CoinViewModel)providedViewModel);
        CoinViewModel coinViewModel = this.getViewModel();
        Context context = this.requireContext();
        coinViewModel.initBillingClient(context);
        // Each observer uses this fragment as its lifecycle owner, so updates arrive only while it
        // is at least started.
        this.getViewModel().getFetchCoin().observe(this, resource -> GetMoreCoinDialog.this.observeCoinUpdates(resource));
        this.getViewModel().getFetchRemainingAds().observe(this, resource -> GetMoreCoinDialog.this.observeCoinAdd(resource));
        this.getViewModel().getAddCoin().observe(this, resource -> GetMoreCoinDialog.this.observeAddCoinResult(resource));
        this.getViewModel().getPurchaseCoinEvent().observe(this, resource -> GetMoreCoinDialog.this.observePurchaseResult(resource));
        this.getViewModel().getFetchListSku().observe(this, resource -> GetMoreCoinDialog.this.observeCoinList(resource));
        this.getBinding().setSelected(false);
        this.getBinding().setCallback(new BillingListener() {
            @Override
            public void onPurchaseResult(ProductDetails purchaseResponse) {
                // A null product is ignored; otherwise the purchase is launched from the host
                // activity.
                if (purchaseResponse != null) {
                    CoinViewModel coinViewModel = GetMoreCoinDialog.this.getViewModel();
                    FragmentActivity activity = GetMoreCoinDialog.this.requireActivity();
                    coinViewModel.purchaseCoin(activity, purchaseResponse);
                }

            }

            @Override
            public void onWatchAdClicked() {
                // When the last known count is 0 the tap does nothing; any other value, even a
                // negative one, goes on.
                if (GetMoreCoinDialog.this.getViewModel().getLastRemainAds() != 0) {
                    // Without a rewarded ad unit id the coin is added directly
                    boolean noRewardAdUnit = RemoteAdConfig.INSTANCE.getRewardAddCoin().length() == 0;
                    if (noRewardAdUnit) {
                        GetMoreCoinDialog.this.getViewModel().addCoinFromAds();
                    } else {
                        GetMoreCoinDialog.this.loadRewardedAd();
                    }

                }
            }
        });
        this.setCancelable(true);
        // The three requests come last, after every observer above is registered.
        this.getViewModel().fetchCoin();
        this.getViewModel().fetchRemainingAds();
        this.getViewModel().fetchSkuList();
    }

    /**
     * Marks the view selected while a rewarded interstitial loads with the remotely configured
     * unit id. On load it sets the pending flag, clears the selection and shows the ad; on failure
     * it logs the error, records it in Crashlytics, clears the selection and shows a toast.
     */
    private final void loadRewardedAd() {
        this.getBinding().setSelected(true);
        RewardedInterstitialAd.load(this.requireContext(), RemoteAdConfig.INSTANCE.getRewardAddCoin(), (new AdRequest.Builder()).build(), new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(final RewardedInterstitialAd mRewardedAd) {
                // Set before the ad is shown, so the next onResume credits coins whether or not
                // the reward lambda runs.
                GetMoreCoinDialog.this.isPendingCallAddCoin = true;
                GetMoreCoinDialog.this.getBinding().setSelected(false);
                mRewardedAd.show(GetMoreCoinDialog.this.requireActivity(), (RewardItem rewardItem) -> GetMoreCoinDialog.this.isPendingCallAddCoin = true);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Logger.log(loadAdError.toString());
                FirebaseCrashlytics.getInstance().recordException(new Exception(loadAdError.getMessage()));
                GetMoreCoinDialog.this.getBinding().setSelected(false);
                GetMoreCoinDialog.this.showStringRes(R.string.load_ads_failed);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before initViews asks
        // for it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    /**
     * Returns the view model that initViews stored; calling it before then throws.
     */
    public final CoinViewModel getViewModel() {
        CoinViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            return viewModel;
        } else {
            // Reports the view model as never initialised
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            return null;
        }
    }

    public final void setViewModel(CoinViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Returns the factory that onAttach injected; before injection it throws.
     */
    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory != null) {
            return viewModelFactory;
        } else {
            // Reports the factory as never injected
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            return null;
        }
    }

    public static final class Companion {

        public final GetMoreCoinDialog newInstance() {
            return new GetMoreCoinDialog();
        }

        private Companion() {
        }
    }

    /**
     * Told the new coin total after an ad reward or a purchase succeeds.
     */
    public interface Callback {
        void onCoinsAdded(int coins);
    }
}
