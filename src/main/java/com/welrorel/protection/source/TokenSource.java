package com.welrorel.protection.source;

/**
 * The application that asks for tokens: its package, its version and the platform's API level.
 */
public final class TokenSource {
    public final String packageName;
    public final String versionName;
    public final int sdkInt;

    public TokenSource(String packageName, String versionName, int sdkInt) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.sdkInt = sdkInt;
    }
}
