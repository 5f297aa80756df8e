package com.welrorel.protection.attributes;

import com.welrorel.protection.model.AttributeKey;

import java.util.Map;

/**
 * Attributes by key, as AttributesMapper writes them.
 */
public interface AttributeStore {
    Map<AttributeKey, ?> asMap();
}
