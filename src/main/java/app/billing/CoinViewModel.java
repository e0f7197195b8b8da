/*
 * Exposes the coin balance, the remaining ad rewards, the coin product list and coin purchases to
 * a UI as observable events. Each public action runs an RxJava chain on the I/O scheduler,
 * delivers on the main scheduler and is added to the inherited disposables, posting loading on
 * subscribe and then success or error. initBillingClient must be called before fetchSkuList or
 * purchaseCoin, because every billing path goes through ensureBillingConnected, which reads
 * billingClient. A purchase runs the billing flow, then the repository's purchaseCoin, then a
 * consume, and the shared PurchaseUpdateListener hands over the chosen Purchase.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import app.base.BaseViewModel;

import resource.EventLiveData;
import resource.Resource;

import kotlin.collections.CollectionsKt;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.Comparator;
import java.util.List;

import logging.Logger;

import app.repository2.AppRepository;

import app.request.RequestAddCoin;
import app.request.RequestPurchaseCoin;

import ads.SchedulerProvider;

public final class CoinViewModel extends BaseViewModel {
    private BillingClient billingClient;
    /**
     * Local count of remaining ad rewards: fetchRemainingAds sets it from the server, and each
     * successful ad reward lowers it by one without a refetch.
     */
    private int lastRemainAds;
    private final SchedulerProvider mSchedulersFacade;
    private final AppRepository mRepository;
    private final EventLiveData<Integer> mFetchCoin;
    private final EventLiveData<Integer> mFetchRemainingAds;
    private final EventLiveData<Integer> mAddCoin;
    private final EventLiveData<Integer> mPurchaseCoinEvent;
    private final EventLiveData<List<ProductDetails>> mFetchListSku;
    /**
     * The one listener given to the BillingClient; launchPurchaseFlow swaps its emitter so that
     * purchase results reach the purchase chain currently running.
     */
    private final PurchaseUpdateListener purchaseListener;

    public CoinViewModel(SchedulerProvider mSchedulersFacade, AppRepository mRepository) {
        super();
        this.mSchedulersFacade = mSchedulersFacade;
        this.mRepository = mRepository;
        mFetchCoin = new EventLiveData<>();
        mFetchRemainingAds = new EventLiveData<>();
        mAddCoin = new EventLiveData<>();
        mPurchaseCoinEvent = new EventLiveData<>();
        mFetchListSku = new EventLiveData<>();
        purchaseListener = new PurchaseUpdateListener();
    }

    public final void addCoinFromAds() {
        try {
            // Requests a fixed reward of 100 coins tagged "ADS"; the catch below only covers
            // exceptions thrown while building or subscribing the chain, since later failures go
            // to the error consumer.
            getDisposables().add(mRepository.addCoin(new RequestAddCoin(100, "ADS"))
                    .subscribeOn(mSchedulersFacade.getIoScheduler())
                    .observeOn(mSchedulersFacade.getMainScheduler())
                    .doOnSubscribe(disposable -> mAddCoin.setValue(Resource.Companion.loading()))
                    .subscribe(result -> {
                        // Lowered on success so that getLastRemainAds accounts for the ad just
                        // used; this runs on the main scheduler, like every other write of this
                        // field in the success consumers.
                        lastRemainAds--;
                        mAddCoin.setValue(Resource.Companion.success(result));
                    }, throwable -> mAddCoin.setValue(Resource.Companion.error(throwable))));
        } catch (Exception e) {
            mAddCoin.setValue(Resource.Companion.error(e));
        }
    }

    public final void fetchCoin() {
        try {
            getDisposables().add(mRepository.getRemoteCount()
                    .subscribeOn(mSchedulersFacade.getIoScheduler())
                    .observeOn(mSchedulersFacade.getMainScheduler())
                    .doOnSubscribe(disposable -> mFetchCoin.setValue(Resource.Companion.loading()))
                    .subscribe(result -> mFetchCoin.setValue(Resource.Companion.success(result)),
                            throwable -> mFetchCoin.setValue(Resource.Companion.error(throwable))));
        } catch (Exception e) {
            mFetchCoin.setValue(Resource.Companion.error(e));
        }
    }

    public final void fetchRemainingAds() {
        try {
            getDisposables().add(mRepository.getRemoteTotal()
                    .subscribeOn(mSchedulersFacade.getIoScheduler())
                    .observeOn(mSchedulersFacade.getMainScheduler())
                    .doOnSubscribe(disposable -> mFetchRemainingAds.setValue(Resource.Companion.loading()))
                    .subscribe(response -> {
                        // The response is cast to Integer and stored as the baseline that
                        // addCoinFromAds counts down from.
                        lastRemainAds = (Integer) response;
                        mFetchRemainingAds.setValue(Resource.Companion.success(response));
                    }, throwable -> mFetchRemainingAds.setValue(Resource.Companion.error(throwable))));
        } catch (Exception e) {
            mFetchRemainingAds.setValue(Resource.Companion.error(e));
        }
    }

    public final int getLastRemainAds() {
        return lastRemainAds;
    }

    public final EventLiveData<Integer> getAddCoin() {
        return mAddCoin;
    }

    public final EventLiveData<Integer> getFetchCoin() {
        return mFetchCoin;
    }

    public final EventLiveData<List<ProductDetails>> getFetchListSku() {
        return mFetchListSku;
    }

    public final EventLiveData<Integer> getFetchRemainingAds() {
        return mFetchRemainingAds;
    }

    public final EventLiveData<Integer> getPurchaseCoinEvent() {
        return mPurchaseCoinEvent;
    }

    /**
     * Must run before any billing call, because ensureBillingConnected dereferences billingClient;
     * purchase updates from this client go to purchaseListener.
     */
    public final void initBillingClient(Context context) {
        billingClient = BillingClient.newBuilder(context)
                .setListener(purchaseListener)
                .enablePendingPurchases()
                .build();
    }

    public final void fetchSkuList() {
        try {
            // querySkuDetails connects first if needed, then asks for the three coin products.
            getDisposables().add(querySkuDetails()
                    .subscribeOn(mSchedulersFacade.getIoScheduler())
                    .observeOn(mSchedulersFacade.getMainScheduler())
                    .doOnSubscribe(disposable -> mFetchListSku.setValue(Resource.Companion.loading()))
                    .subscribe(result -> mFetchListSku.setValue(Resource.Companion.success(result)),
                            throwable -> mFetchListSku.setValue(Resource.Companion.error(throwable))));
        } catch (Exception e) {
            mFetchListSku.setValue(Resource.Companion.error(e));
        }
    }

    public final void purchaseCoin(Activity activity, ProductDetails productDetails) {
        try {
            // The coin amount is taken from the product description
            Integer parsedAmount = kotlin.text.StringsKt.toIntOrNull(productDetails.getDescription());
            // A description that is not a bare integer, such as "100 coins", gives null and so 0
            // coins; a description of "500" gives 500.
            int coinAmount = parsedAmount != null ? parsedAmount : 0;
            // The chain waits for PurchaseUpdateListener to emit a completed purchase, then
            // verifyPurchase records it with the repository and consumes it, so the success value
            // is the repository's response.
            getDisposables().add(launchPurchaseFlow(activity, productDetails)
                    .flatMap(purchase -> verifyPurchase(coinAmount, (Purchase) purchase))
                    .subscribeOn(mSchedulersFacade.getIoScheduler())
                    .observeOn(mSchedulersFacade.getMainScheduler())
                    .doOnSubscribe(disposable -> mPurchaseCoinEvent.setValue(Resource.Companion.loading()))
                    .subscribe(response -> mPurchaseCoinEvent.setValue(Resource.Companion.success(response)),
                            throwable -> mAddCoin.setValue(Resource.Companion.error(throwable))));
        } catch (Exception e) {
            mAddCoin.setValue(Resource.Companion.error(e));
        }
    }

    private Single<List<ProductDetails>> querySkuDetails() {
        // The product query starts only after ensureBillingConnected completes; a connection error
        // fails this Single.
        return Single.create(emitter -> ensureBillingConnected().subscribe(() -> {
            // Asks for three in-app products by fixed id.
            List<QueryProductDetailsParams.Product> productList = CollectionsKt.listOf(new QueryProductDetailsParams.Product[]{
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("coin_1")
                            .setProductType("inapp")
                            .build(),
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("coin_2")
                            .setProductType("inapp")
                            .build(),
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("coin_3")
                            .setProductType("inapp")
                            .build()});
            QueryProductDetailsParams.Builder queryParams =
                    QueryProductDetailsParams.newBuilder().setProductList(productList);
            billingClient.queryProductDetailsAsync(queryParams.build(), (billingResult, skuDetailsList) -> {
                // Sorting by product id puts the results in the order coin_1, coin_2, coin_3,
                // whatever order the library returned them in.
                if (skuDetailsList.size() > 1) {
                    CollectionsKt.sortWith(skuDetailsList, new Comparator<ProductDetails>() {
                        @Override
                        public int compare(ProductDetails first, ProductDetails second) {
                            return kotlin.comparisons.ComparisonsKt.compareValues(first.getProductId(), second.getProductId());
                        }
                    });
                }
                // Only emits once all three products are returned
                if (skuDetailsList.size() >= 3) {
                    emitter.onSuccess(skuDetailsList);
                }
            });
        }, throwable -> emitter.onError(throwable)));
    }

    private Single<Purchase> launchPurchaseFlow(Activity activity, ProductDetails productDetails) {
        return Single.create(emitter -> ensureBillingConnected().subscribe(() -> {
            // Registers this Single's emitter before the flow is launched, so that the result from
            // onPurchasesUpdated completes this call; replaceEmitter drops any earlier emitter
            // that is still active.
            purchaseListener.replaceEmitter(emitter);

            List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
            ProductDetails.SubscriptionOfferDetails offer;
            String offerToken;
            // When the product has no subscription offers, as with one-time products, an empty
            // offer token is passed; otherwise the token of the first offer is used.
            if (offers == null || (offer = offers.get(0)) == null || (offerToken = offer.getOfferToken()) == null) {
                offerToken = "";
            }
            List productDetailsParamsList = CollectionsKt.listOf(BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build());

            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build();

            // Launch the billing flow
            billingClient.launchBillingFlow(activity, billingFlowParams);
        }, throwable -> emitter.onError(throwable)));
    }

    private SingleSource<Integer> verifyPurchase(int coinAmount, Purchase purchase) {
        // The request carries the first product id of the purchase, its purchase token and the
        // coin amount parsed in purchaseCoin.
        String productId = purchase.getProducts().get(0);
        String purchaseToken = purchase.getPurchaseToken();
        return mRepository.purchaseCoin(new RequestPurchaseCoin(productId, purchaseToken, coinAmount))
                .flatMap(response -> consumePurchase(purchase.getPurchaseToken()).toSingleDefault(response))
                .subscribeOn(mSchedulersFacade.getIoScheduler());
    }

    private Completable consumePurchase(String purchaseToken) {
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build();
        return Completable.create(emitter -> ensureBillingConnected().subscribe(
                () -> billingClient.consumeAsync(consumeParams, (billingResult, outToken) -> {
                    // Response code 0 is BillingResponseCode.OK; any other code is only logged,
                    // and the emitter is left open.
                    if (billingResult.getResponseCode() == 0) {
                        emitter.onComplete();
                    } else {
                        Logger.log("Consume error");
                    }
                }),
                throwable -> emitter.onError(throwable)));
    }

    private Completable ensureBillingConnected() {
        return Completable.create(emitter -> {
            // A client that is already connected skips startConnection and completes at once.
            if (billingClient.isReady()) {
                emitter.onComplete();
                return;
            }
            // Completes once setup finishes, whatever its result
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    emitter.onComplete();
                }

                // A disconnect after setup is ignored here; the next ensureBillingConnected call
                // sees isReady as false and starts the connection again.
                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        });
    }
}
