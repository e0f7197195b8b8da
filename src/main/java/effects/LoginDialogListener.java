/*
 * Confirm-dialog callback for the login prompt shown when a logged-out user taps a paid effect;
 * confirming opens login through the navigator with the fragment's context, and cancelling does
 * nothing.
 */
package effects;

import android.content.Context;

import app.dialogs.ConfirmDialog;

import render.RenderNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class LoginDialogListener implements ConfirmDialog.Callback {
    final ChooseEffectFragment fragment;

    LoginDialogListener(ChooseEffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        RenderNavigator navigator = this.fragment.getNavigator();
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        navigator.openLogin(context);
    }

    @Override
    public void onCancel() {
    }
}
