package io.unico.sdk.capture;

import java.io.File;

public interface FileStore {

    File resolve(File directory, String name);

    void write(File file, String content);
}
