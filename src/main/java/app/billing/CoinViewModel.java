package app.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import app.base.BaseViewModel;

import resource.EventLiveData;
import resource.Resource;

import dd.j_2;

import fc.b_2;
import fc.p_2;
import fc.t_2;

import java.util.Comparator;
import java.util.List;

import logging.Logger;

import app.repository2.AppRepository;

import app.request.RequestAddCoin;
import app.request.RequestPurchaseCoin;

import ads.SchedulerProvider;

public final class CoinViewModel extends BaseViewModel {
    private BillingClient billingClient;
    private int lastRemainAds;
    private final SchedulerProvider mSchedulersFacade;
    private final AppRepository mRepository;
    private final EventLiveData<Integer> mFetchCoin;
    private final EventLiveData<Integer> mFetchRemainingAds;
    private final EventLiveData<Integer> mAddCoin;
    private final EventLiveData<Integer> mPurchaseCoinEvent;
    private final EventLiveData<List<ProductDetails>> mFetchListSku;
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
            getDisposables().b(mRepository.addCoin(new RequestAddCoin(100, "ADS"))
                    .n(mSchedulersFacade.ioScheduler())
                    .j(mSchedulersFacade.mainScheduler())
                    .e(disposable -> mAddCoin.k(Resource.Companion.loading()))
                    .l(result -> {
                        lastRemainAds--;
                        mAddCoin.k(Resource.Companion.success(result));
                    }, throwable -> mAddCoin.k(Resource.Companion.error(throwable))));
        } catch (Exception e) {
            mAddCoin.k(Resource.Companion.error(e));
        }
    }

    public final void fetchCoin() {
        try {
            getDisposables().b(mRepository.getRemoteCount()
                    .n(mSchedulersFacade.ioScheduler())
                    .j(mSchedulersFacade.mainScheduler())
                    .e(disposable -> mFetchCoin.k(Resource.Companion.loading()))
                    .l(result -> mFetchCoin.k(Resource.Companion.success(result)),
                            throwable -> mFetchCoin.k(Resource.Companion.error(throwable))));
        } catch (Exception e) {
            mFetchCoin.k(Resource.Companion.error(e));
        }
    }

    public final void fetchRemainingAds() {
        try {
            getDisposables().b(mRepository.getRemoteTotal()
                    .n(mSchedulersFacade.ioScheduler())
                    .j(mSchedulersFacade.mainScheduler())
                    .e(disposable -> mFetchRemainingAds.k(Resource.Companion.loading()))
                    .l(response -> {
                        lastRemainAds = (Integer) response;
                        mFetchRemainingAds.k(Resource.Companion.success(response));
                    }, throwable -> mFetchRemainingAds.k(Resource.Companion.error(throwable))));
        } catch (Exception e) {
            mFetchRemainingAds.k(Resource.Companion.error(e));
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

    public final void initBillingClient(Context context) {
        billingClient = BillingClient.newBuilder(context)
                .setListener(purchaseListener)
                .b()
                .build();
    }

    public final void fetchSkuList() {
        try {
            getDisposables().b(querySkuDetails()
                    .n(mSchedulersFacade.ioScheduler())
                    .j(mSchedulersFacade.mainScheduler())
                    .e(disposable -> mFetchListSku.k(Resource.Companion.loading()))
                    .l(result -> mFetchListSku.k(Resource.Companion.success(result)),
                            throwable -> mFetchListSku.k(Resource.Companion.error(throwable))));
        } catch (Exception e) {
            mFetchListSku.k(Resource.Companion.error(e));
        }
    }

    public final void purchaseCoin(Activity activity, ProductDetails productDetails) {
        try {
            // The coin amount is taken from the product description
            Integer parsedAmount = wd.l_2.f(productDetails.getDescription());
            int coinAmount = parsedAmount != null ? parsedAmount : 0;
            getDisposables().b(launchPurchaseFlow(activity, productDetails)
                    .f(purchase -> verifyPurchase(coinAmount, (Purchase) purchase))
                    .n(mSchedulersFacade.ioScheduler())
                    .j(mSchedulersFacade.mainScheduler())
                    .e(disposable -> mPurchaseCoinEvent.k(Resource.Companion.loading()))
                    .l(response -> mPurchaseCoinEvent.k(Resource.Companion.success(response)),
                            throwable -> mAddCoin.k(Resource.Companion.error(throwable))));
        } catch (Exception e) {
            mAddCoin.k(Resource.Companion.error(e));
        }
    }

    private p_2<List<ProductDetails>> querySkuDetails() {
        return p_2.c(emitter -> ensureBillingConnected().n(() -> {
            List<QueryProductDetailsParams.Product> productList = j_2.i(new QueryProductDetailsParams.Product[]{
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
                if (skuDetailsList.size() > 1) {
                    j_2.q(skuDetailsList, new Comparator<ProductDetails>() {
                        @Override
                        public int compare(ProductDetails first, ProductDetails second) {
                            return ed.a_2.a(first.c(), second.c());
                        }
                    });
                }
                // Only emits once all three products are returned
                if (skuDetailsList.size() >= 3) {
                    emitter.onSuccess(skuDetailsList);
                }
            });
        }, throwable -> emitter.a(throwable)));
    }

    private p_2<Purchase> launchPurchaseFlow(Activity activity, ProductDetails productDetails) {
        return p_2.c(emitter -> ensureBillingConnected().n(() -> {
            purchaseListener.replaceEmitter(emitter);

            List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
            ProductDetails.SubscriptionOfferDetails offer;
            String offerToken;
            if (offers == null || (offer = offers.get(0)) == null || (offerToken = offer.a()) == null) {
                offerToken = "";
            }
            List productDetailsParamsList = j_2.b(BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build());

            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build();

            // Launch the billing flow
            billingClient.launchBillingFlow(activity, billingFlowParams);
        }, throwable -> emitter.a(throwable)));
    }

    private t_2 verifyPurchase(int coinAmount, Purchase purchase) {
        String productId = purchase.getProducts().get(0);
        String purchaseToken = purchase.getPurchaseToken();
        return mRepository.purchaseCoin(new RequestPurchaseCoin(productId, purchaseToken, coinAmount))
                .f(response -> consumePurchase(purchase.getPurchaseToken()).r(response))
                .n(mSchedulersFacade.ioScheduler());
    }

    private b_2 consumePurchase(String purchaseToken) {
        u1.b_2 consumeParams = u1.b_2.b()
                .b(purchaseToken)
                .a();
        return b_2.g(emitter -> ensureBillingConnected().n(
                () -> billingClient.consumeAsync(consumeParams, (billingResult, outToken) -> {
                    if (billingResult.getResponseCode() == 0) {
                        emitter.b();
                    } else {
                        Logger.log("Consume error");
                    }
                }),
                throwable -> emitter.a(throwable)));
    }

    private b_2 ensureBillingConnected() {
        return b_2.g(emitter -> {
            if (billingClient.isReady()) {
                emitter.b();
                return;
            }
            // Completes once setup finishes, whatever its result
            billingClient.startConnection(new u1.a_2() {
                @Override
                public void a(BillingResult billingResult) {
                    emitter.b();
                }

                @Override
                public void b() {
                }
            });
        });
    }
}
