// Stand-in for an obfuscator helper that the original build hid under this library-like name (the real
// library has no such member). Its code is not in this project, so a call reports it missing.
package com.qonversion.android.sdk.internal.di.component;

public final class DaggerAppComponent$1 {
    public static Object[] ANSPZVXL$7117826e(int key, int flags, Object seed, int salt) {
        throw new TypeNotPresentException("hidden helper DaggerAppComponent$1", null);
    }
}
