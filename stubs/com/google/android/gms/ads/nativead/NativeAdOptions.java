package com.google.android.gms.ads.nativead;

/** Stand-in for Google Mobile Ads' NativeAdOptions (play-services-ads is not served): default options. */
public final class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
