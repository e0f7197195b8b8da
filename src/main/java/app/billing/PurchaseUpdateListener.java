package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import fc.q_2;

import java.util.List;

import logging.Logger;

public final class PurchaseUpdateListener implements u1.e_2 {
    private q_2<Purchase> emitter;
    private final ic.b_2 disposable = new ic.a_2();

    @Override
    public void a(BillingResult billingResult, List<Purchase> list) {
        if (emitter == null || emitter.c()) return;
        if (billingResult.getResponseCode() == 0 && list != null && list.size() != 0) {
            Logger.log("purchases: " + list.get(0).getPurchaseToken());
            if (list.get(0).c() == 1) {
                emitter.onSuccess(list.get(0));
            } else {
                FirebaseCrashlytics.getInstance()
                        .recordException(new Exception("Purchase pending for token: " + list.get(0).getPurchaseToken()));
            }
        } else {
            billingResult.getResponseCode();
        }
    }

    public final void replaceEmitter(q_2<Purchase> newEmitter) {
        if (emitter != null && !emitter.c()) disposable.d();
        emitter = newEmitter;
        newEmitter.b(disposable);
    }
}
