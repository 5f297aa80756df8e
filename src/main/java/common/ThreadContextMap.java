/*
 * A per-thread String map backed by an InheritableThreadLocal. Each thread gets its own HashMap on
 * its first put. A thread started later receives a copy of its parent's map, taken at creation,
 * not a shared reference. On a thread that has stored nothing, the read methods return null rather
 * than an empty map. clear both empties the map and drops the thread-local entry.
 */
package common;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ThreadContextMap implements ContextMapAdapter {

    private InheritableThreadLocal<Map<String, String>> contextMap =
            new InheritableThreadLocal() {
                @Override
                protected Object childValue(final Object parentValue) {
                    // This runs when a child thread is created. Because the map is copied, later
                    // changes in parent or child stay invisible to the other; a parent with no map
                    // gives the child null.
                    return copyMap((Map<String, String>) parentValue);
                }

                protected Map<String, String> copyMap(final Map<String, String> source) {
                    return source == null ? null : new HashMap<String, String>(source);
                }
            };

    @Override
    public void put(final String key, final String value) {
        if (key == null) {
            throw new IllegalArgumentException("key cannot be null");
        }

        Map<String, String> map = contextMap.get();
        if (map == null) {
            map = new HashMap<String, String>();
            contextMap.set(map);
        }
        map.put(key, value);
    }

    @Override
    public String get(final String key) {
        Map<String, String> map = contextMap.get();
        // A null key returns null without touching the map.
        return (map == null || key == null) ? null : map.get(key);
    }

    @Override
    public void remove(final String key) {
        Map<String, String> map = contextMap.get();
        if (map != null) {
            map.remove(key);
        }
    }

    @Override
    public void clear() {
        Map<String, String> map = contextMap.get();
        if (map != null) {
            map.clear();
            // Dropping the entry means the next put on this thread starts a fresh map.
            contextMap.remove();
        }
    }

    public Set<String> keys() {
        Map<String, String> map = contextMap.get();
        if (map != null) {
            // keySet is a live view, so later puts and removes on this thread show up in it.
            return map.keySet();
        }
        return null;
    }

    @Override
    public Map<String, String> getCopyOfContextMap() {
        Map<String, String> map = contextMap.get();
        if (map != null) {
            return new HashMap<String, String>(map);
        }
        return null;
    }

    @Override
    public void setContextMap(final Map<String, String> mappings) {
        // The caller's map is copied, not stored. A null argument makes the HashMap constructor
        // throw NullPointerException.
        contextMap.set(new HashMap<String, String>(mappings));
    }
}
