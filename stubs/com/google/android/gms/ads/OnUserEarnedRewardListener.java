// Stand-in for the ads SDK (see MobileAds).
package com.google.android.gms.ads;

/**
 * Gets no RewardItem here, unlike the SDK's listener, which is passed the reward's type and
 * amount.
 */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward();
}
