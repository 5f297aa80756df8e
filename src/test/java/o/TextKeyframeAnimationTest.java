package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The full-screen ad wrapper: a rewarded ad shows only with a reward listener; only rewarded ads have a reward. */
@RunWith(RobolectricTestRunner.class)
public class TextKeyframeAnimationTest {
    static class Rewarded extends RewardedAd {
        final List<OnUserEarnedRewardListener> shown = new ArrayList<>();

        public FullScreenContentCallback getFullScreenContentCallback() { return null; }
        public void setFullScreenContentCallback(FullScreenContentCallback callback) { }
        public void setImmersiveMode(boolean immersiveModeEnabled) { }
        public void setServerSideVerificationOptions(ServerSideVerificationOptions options) { }
        public RewardItem getRewardItem() { return null; }
        public void show(Activity activity, OnUserEarnedRewardListener listener) { shown.add(listener); }
    }

    @Test
    public void rewardedAdShowsOnlyWithAListenerAndOtherAdsHaveNoReward() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        Rewarded ad = new Rewarded();
        TextKeyframeAnimation<RewardedAd> wrapper = new TextKeyframeAnimation<>(ad);
        wrapper.showAd(activity, null);
        OnUserEarnedRewardListener listener = item -> { };
        wrapper.showAd(activity, listener);
        assertEquals(List.of(listener), ad.shown);
        assertThrows(IllegalStateException.class, () -> new TextKeyframeAnimation<>("banner").getRewardItem2());
    }
}
