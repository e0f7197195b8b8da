package com.google.android.gms.ads.rewarded;

/** Stand-in for Google Mobile Ads' RewardItem (play-services-ads is not served): a reward's amount and type. */
public interface RewardItem {
    int getAmount();

    String getType();
}
