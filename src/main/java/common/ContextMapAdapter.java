package common;

import java.util.Map;

/**
 * A per-thread map of diagnostic context values.
 */
public interface ContextMapAdapter {
    void put(String key, String value);

    String get(String key);

    void remove(String key);

    void clear();

    Map<String, String> getCopyOfContextMap();

    void setContextMap(Map<String, String> mappings);
}
