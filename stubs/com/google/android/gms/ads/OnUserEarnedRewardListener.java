// Stand-in for Google Mobile Ads (Play services): ad services are not rebuilt and no ad ever loads here;
// told when the user earned a rewarded ad's reward.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
