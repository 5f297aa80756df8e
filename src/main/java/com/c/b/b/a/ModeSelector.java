package com.c.b.b.a;

/**
 * The two enums that EnumSwitchMap switches over.
 */
public final class ModeSelector {
    public enum Mode { DEFAULT }

    public enum Kind { PRIMARY, SECONDARY, TERTIARY }
}
