package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for Play Billing's BillingClient (billing is not served, no Play Store here): connects
 * at once; knows the one-time products coin_1..coin_3 (description = coin count, a price text);
 * a billing flow answers unpaid: the PurchasesUpdatedListener gets USER_CANCELED and no purchase.
 * Only a test's own call to completePurchaseForTest makes a paid purchase; consumeAsync succeeds.
 */
public class BillingClient {
    private static final ProductDetails[] CATALOGUE = {
            new ProductDetails("coin_1", "500 coins", "500", "$0.99"),
            new ProductDetails("coin_2", "1200 coins", "1200", "$1.99"),
            new ProductDetails("coin_3", "3000 coins", "3000", "$3.99"),
    };
    private static BillingClient live;
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            for (ProductDetails details : CATALOGUE) {
                if (details.getProductId().equals(product.productId) && "inapp".equals(product.productType)) {
                    found.add(details);
                }
            }
        }
        responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), found);
    }

    /** Unpaid: the flow "opens" (OK) and the user leaves it without paying. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
        return result(BillingResponseCode.OK);
    }

    public void consumeAsync(ConsumeParams consumeParams, ConsumeResponseListener consumeResponseListener) {
        consumeResponseListener.onConsumeResponse(result(BillingResponseCode.OK), consumeParams.getPurchaseToken());
    }

    /**
     * For tests only (no code of the app calls it): the user pays for productId; the listener of
     * the last client built gets OK and one PURCHASED Purchase with a fresh token.
     */
    public static Purchase completePurchaseForTest(String productId) {
        Purchase purchase = new Purchase(productId, UUID.randomUUID().toString(), Purchase.PurchaseState.PURCHASED);
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        live.listener.onPurchasesUpdated(result(BillingResponseCode.OK), purchases);
        return purchase;
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            live = new BillingClient(listener);
            return live;
        }
    }
}
