package com.welrorel.protection.model;

/**
 * An item of the protection settings.
 */
public final class Item {
}
