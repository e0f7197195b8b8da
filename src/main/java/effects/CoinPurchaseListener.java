/*
 * Coin dialog callback opened from the binding's item handler: the reported count replaces the
 * view model's coin value and is passed to setTabPosition.
 */
package effects;

import app.billing.GetMoreCoinDialog;

public final class CoinPurchaseListener implements GetMoreCoinDialog.Callback {
    final ChooseEffectFragment fragment;

    CoinPurchaseListener(ChooseEffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCoinsAdded(int coins) {
        this.fragment.getViewModel().setCoin(coins);
        this.fragment.getBinding().setTabPosition(coins);
    }
}
