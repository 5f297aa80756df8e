// Stand-in for util.FileBytes, a renamed copy of the Kotlin standard library's File.readBytes.
package util;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public final class FileBytes {
    private FileBytes() {
    }

    public static byte[] read(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
