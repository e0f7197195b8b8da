package com.google.android.gms.ads.nativead;

/** Stand-in for Google Mobile Ads' NativeAd (play-services-ads is not served): no native ad is ever loaded here. */
public abstract class NativeAd {
    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
