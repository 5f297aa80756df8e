package com.welrorel.protection.model;

/**
 * The name of an attribute.
 */
public final class AttributeKey {
    public final String name;

    public AttributeKey(String name) {
        this.name = name;
    }
}
