// Stand-in for Google Mobile Ads (Play services): ad services are not rebuilt and no ad ever loads here;
// the callback of a full-screen ad's display.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
}
