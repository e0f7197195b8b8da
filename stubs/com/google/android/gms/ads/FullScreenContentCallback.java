package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' FullScreenContentCallback (play-services-ads is not served): a full-screen ad's show events. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
