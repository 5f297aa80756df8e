package com.dalsalio.TrustDefender.collectors;

/** SELinux state as the native library numbers it (0 to 4). */
public enum SelinuxMode {
    UNKNOWN,
    DISABLED,
    PERMISSIVE,
    ENFORCING,
    ERROR;

    /** The mode reported when the native library cannot tell. */
    public static SelinuxMode getDefault() {
        return UNKNOWN;
    }
}
