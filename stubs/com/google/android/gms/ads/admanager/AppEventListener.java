// Stand-in for Google Mobile Ads (Play services): ad services are not rebuilt and no ad ever loads here;
// told of an app event that an ad sends.
package com.google.android.gms.ads.admanager;

public interface AppEventListener {
    void onAppEvent(String name, String data);
}
