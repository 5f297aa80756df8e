package io.unico.sdk.security;

import java.util.Map;

/**
 * The app-origin store that SecurityResultSupplier creates: a map of entries.
 */
public final class HavenAppOriginMap implements HavenInfo$HavenAppOrigin {
    public final Map<Object, Object> entries;

    public HavenAppOriginMap(Map<Object, Object> entries) {
        this.entries = entries;
    }
}
