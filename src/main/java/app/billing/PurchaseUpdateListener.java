/*
 * Receives purchase updates from the billing client and passes the first purchase of a successful
 * update to the SingleEmitter last set by replaceEmitter. Pending purchases are reported to
 * Crashlytics instead of emitted, and updates that arrive with no live emitter are ignored.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.SingleEmitter;

import java.util.List;

import logging.Logger;

public final class PurchaseUpdateListener implements com.android.billingclient.api.PurchasesUpdatedListener {
    private SingleEmitter<Purchase> emitter;
    private final io.reactivex.disposables.Disposable disposable = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (emitter == null || emitter.isDisposed()) return;
        if (billingResult.getResponseCode() == 0 && list != null && list.size() != 0) {
            Logger.log("purchases: " + list.get(0).getPurchaseToken());
            // Purchase state 1 is PURCHASED; a pending purchase is recorded but leaves the emitter
            // waiting.
            if (list.get(0).getPurchaseState() == 1) {
                emitter.onSuccess(list.get(0));
            } else {
                FirebaseCrashlytics.getInstance()
                        .recordException(new Exception("Purchase pending for token: " + list.get(0).getPurchaseToken()));
            }
        } else {
            billingResult.getResponseCode();
        }
    }

    public final void replaceEmitter(SingleEmitter<Purchase> newEmitter) {
        if (emitter != null && !emitter.isDisposed()) disposable.dispose();
        emitter = newEmitter;
        // Disposing the new emitter also disposes the shared disposable.
        newEmitter.setDisposable(disposable);
    }
}
