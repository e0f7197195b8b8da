/*
 * Coin dialog callback used after a tap with too few coins: the reported count becomes the view
 * model's coin value and is passed to setTabPosition.
 */
package effects;

import app.billing.GetMoreCoinDialog;

public final class CoinPickListener implements GetMoreCoinDialog.Callback {
    final ChooseEffectFragment fragment;

    CoinPickListener(ChooseEffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCoinsAdded(int coins) {
        this.fragment.getViewModel().setCoin(coins);
        this.fragment.getBinding().setTabPosition(coins);
    }
}
