package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdListener (play-services-ads is not served): told of a native ad load's failure. */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
