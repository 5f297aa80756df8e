package com.welrorel.protection.key;

/**
 * A key of the protection settings.
 */
public final class Key {
}
