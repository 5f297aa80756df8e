// Stand-in for Google Mobile Ads (Play services): ad services are not rebuilt and no ad ever loads here;
// an Ad Manager interstitial ad, which can send app events.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AdManagerInterstitialAd extends InterstitialAd {
    public abstract void setAppEventListener(AppEventListener listener);
}
