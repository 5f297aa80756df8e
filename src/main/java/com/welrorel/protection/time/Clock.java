package com.welrorel.protection.time;

/**
 * The wall clock in milliseconds, read by the trackers and token lifetimes.
 */
public final class Clock {
    private Clock() {
    }

    public static Long now() {
        return System.currentTimeMillis();
    }
}
