package listener;

import com.android.billingclient.api.ProductDetails;

/**
 * The coin purchase dialog (dialog_get_more_coin): a coin pack picked, or the rewarded ad asked for.
 */
public interface BillingListener {
    void onPurchaseResult(ProductDetails product);

    void onWatchAdClicked();
}
