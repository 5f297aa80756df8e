// Stand-in for react-native-google-mobile-ads' banner view manager; a banner shows no ad.
package io.invertase.googlemobileads;

import com.facebook.react.uimanager.ViewManager;

public class ReactNativeGoogleMobileAdsBannerAdViewManager extends ViewManager {
    @Override
    public String getName() {
        return "RNGoogleMobileAdsBannerView";
    }
}
