// Stand-in for the AppsFlyer attribution SDK (an ad-measurement service, not rebuilt): it keeps the push
// token handed over for uninstall measurement and sends nothing.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private volatile String uninstallToken;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void updateServerUninstallToken(Context context, String token) {
        uninstallToken = token;
    }

    public String getUninstallToken() {
        return uninstallToken;
    }
}
