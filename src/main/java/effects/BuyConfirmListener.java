/*
 * Confirm-dialog callback for a paid effect: confirming asks the fragment's view model to buy the
 * stored item's id, and cancelling does nothing.
 */
package effects;

import app.dialogs.ConfirmDialog;

import app.model.Effect;

public final class BuyConfirmListener implements ConfirmDialog.Callback {
    final ChooseEffectFragment fragment;
    final Effect item;

    BuyConfirmListener(ChooseEffectFragment fragment, Effect item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onConfirm() {
        this.fragment.getViewModel().buyEffect(this.item.getId());
    }

    @Override
    public void onCancel() {
    }
}
