/*
 * Gson request body for a coin purchase, sent with the JSON names productId, purchaseToken and
 * count; equality and hashing cover all three fields, checked in the order productId, token,
 * count.
 */
package app.request;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class RequestPurchaseCoin {
    @SerializedName("count")
    private int count;

    @SerializedName("productId")
    private String productId;

    @SerializedName("purchaseToken")
    private String purchaseToken;

    /**
     * Arguments come in a different order from the field declarations: productId, token, then
     * count.
     */
    public RequestPurchaseCoin(String productId, String purchaseToken, int count) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.count = count;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof app.request.RequestPurchaseCoin)) {
            return false;
        } else {
            RequestPurchaseCoin that = (RequestPurchaseCoin) other;
            if (!Objects.equals(this.productId, that.productId)) {
                return false;
            } else if (!Objects.equals(this.purchaseToken, that.purchaseToken)) {
                return false;
            } else {
                return this.count == that.count;
            }
        }
    }

    @Override
    public int hashCode() {
        // Hash is (productId*31 + token)*31 + count; for "a", "b" and 1 that is (97*31 + 98)*31 +
        // 1 = 96256.
        return ((this.productId.hashCode() * 31 + this.purchaseToken.hashCode()) * 31) + Integer.hashCode(this.count);
    }

    @Override
    public String toString() {
        return "RequestPurchaseCoin(productId=" + this.productId + ", purchaseToken=" + this.purchaseToken + ", count=" + this.count + ")";
    }
}
