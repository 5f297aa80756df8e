package com.dalsalio.TrustDefender.RL;

/** Fixed report values of the agent. */
public final class Strings {
    /** Reported for the plug-in path when no collect found one. */
    public static final String EMPTY_PLUGIN_PATH = "";

    private Strings() {
    }
}
