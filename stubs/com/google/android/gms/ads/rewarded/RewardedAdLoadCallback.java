// Stand-in for Google Mobile Ads' RewardedAdLoadCallback, an ad service that is not rebuilt here.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
