/*
 * Declares file operations: testing entries, deleting and listing by name, resolving a name under
 * a directory, and writing text.
 */
package io.unico.sdk.capture;

import java.io.File;
import java.util.List;

public interface FileStore {
    boolean accept(FileEntry entry);

    void delete(String name);

    List<Object> list(String name);

    File resolve(File directory, String name);

    void write(File file, String content);
}
