package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' LoadAdError (play-services-ads is not served, no ad service
 * here): the error every ad load but the rewarded interstitial's reports.
 */
public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
