package io.unico.sdk.capture;

/**
 * General-purpose key-value store.
 */
public interface ValueStore {

    <T> T get(String key);

    /**
     * Accepts any Object under a string key, paired with get's caller-chosen type T.
     */
    void put(String key, Object value);
}
