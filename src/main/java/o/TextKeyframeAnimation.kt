/*
 * Gives one place to configure and show any Google Mobile Ads full-screen format held as the
 * generic ad value, choosing the call by checking the ad's runtime type. Each method matches the
 * ad against the formats that support that setting and calls the SDK on the matching one. Apart
 * from getRewardItem2, a method does nothing for an unmatched type because its when has no else
 * branch. Callbacks, immersive mode and verification options should be set before showAd, since
 * show starts the full-screen content that the callback reports on.
 */
package o

import android.app.Activity

import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AppEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd

class TextKeyframeAnimation<T>(private val ad: T) {
    fun showAd(activity: Activity, rewardListener: OnUserEarnedRewardListener?) {
        when(ad) {
            is AppOpenAd -> ad.show(activity)
            is InterstitialAd -> ad.show(activity)
            is RewardedAd -> {
                // Rewarded formats are shown only when a listener is supplied, so a null
                // rewardListener leaves the ad unshown without any error.
                rewardListener?.let {
                    ad.show(activity, it)
                }
            }
            is RewardedInterstitialAd -> {
                rewardListener?.let {
                    ad.show(activity, it)
                }
            }

        }
    }
    fun setFullScreenContentCallback2(screenContentCallback: FullScreenContentCallback) {
        when(ad) {
            is AppOpenAd -> ad.fullScreenContentCallback = screenContentCallback
            is InterstitialAd -> ad.fullScreenContentCallback = screenContentCallback
            is RewardedAd -> ad.fullScreenContentCallback = screenContentCallback
            is RewardedInterstitialAd -> ad.fullScreenContentCallback = screenContentCallback

        }
    }
    /**
     * Only AdManagerInterstitialAd takes app events, and every other ad type ignores the listener.
     */
    fun setAppEventListener2(appEventListener: AppEventListener) {
        when(ad) {
            is AdManagerInterstitialAd -> ad.setAppEventListener(appEventListener)

        }
    }
    fun setImmersiveMode2(isImmersiveModeEnabled: Boolean) {
        when(ad) {
            is AppOpenAd -> ad.setImmersiveMode(isImmersiveModeEnabled)
            is InterstitialAd -> ad.setImmersiveMode(isImmersiveModeEnabled)
            is RewardedAd -> ad.setImmersiveMode(isImmersiveModeEnabled)
            is RewardedInterstitialAd -> ad.setImmersiveMode(isImmersiveModeEnabled)
        }
    }
    /**
     * Server-side verification applies only to the two rewarded formats, and the call does nothing
     * for app-open or interstitial ads.
     */
    fun setServerSideVerificationOptions2(options: ServerSideVerificationOptions) {
        when(ad) {
            is RewardedAd -> ad.setServerSideVerificationOptions(options)
            is RewardedInterstitialAd -> ad.setServerSideVerificationOptions(options)
        }
    }

    /**
     * Reads the reward from either rewarded format and throws IllegalStateException for any other
     * ad type instead of returning a default.
     */
    fun getRewardItem2(): RewardItem {
        return when (ad) {
            is RewardedAd -> {
                ad.rewardItem
            }
            is RewardedInterstitialAd -> {
                ad.rewardItem
            }

            else -> {
                throw IllegalStateException("Ad type not supported")
            }
        }
    }

}
