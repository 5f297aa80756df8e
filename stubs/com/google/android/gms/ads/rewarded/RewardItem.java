// Stand-in for Google Mobile Ads (Play services): ad services are not rebuilt and no ad ever loads here;
// the reward of a rewarded ad.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
