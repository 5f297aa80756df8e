package io.unico.sdk.capture;

import java.util.List;

/**
 * Accepts entries, deletes and lists by name.
 */
public interface FileStore {
    boolean accept(FileEntry entry);

    void delete(String name);

    List<Object> list(String name);
}
