// Stand-in for the class that the code names com.google.android.gms.internal.ads.zzdls: a hidden table builder of the
// obfuscator's runtime under a Play services name, not in this project, so a call reports it missing.
package com.google.android.gms.internal.ads;

public final class zzdls {
    public static Object[] EXC8CAQJWWOPMBX$628e64d6(int identity, int offset, Object marker, int stage) {
        throw new TypeNotPresentException("hidden table builder (stage " + stage + ")", null);
    }
}
