package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/** Stand-in for Play Billing's Purchase (billing is not served): products, token and state of a purchase. */
public class Purchase {
    private final List<String> products;
    private final String purchaseToken;
    private final int purchaseState;

    Purchase(String productId, String purchaseToken, int purchaseState) {
        this.products = Collections.singletonList(productId);
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
    }

    public List<String> getProducts() {
        return products;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public @interface PurchaseState {
        int PURCHASED = 1;
    }
}
