package com.welrorel.protection.extra;

/**
 * An extra of the protection settings.
 */
public final class Extra {
}
