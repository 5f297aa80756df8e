// Stand-in for Google Mobile Ads (Play services): ad services are not rebuilt and no ad ever loads here;
// the options a rewarded ad sends for server-side verification.
package com.google.android.gms.ads.rewarded;

public class ServerSideVerificationOptions {
}
