package com.welrorel.protection.common;

/**
 * The value of a key-value pair.
 */
public final class Value {
}
