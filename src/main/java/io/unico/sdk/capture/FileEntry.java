package io.unico.sdk.capture;

/** An entry that a FileStore accepts; nothing is called on it. */
public interface FileEntry {
}
