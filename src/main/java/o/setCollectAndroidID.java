/*
 * Copies source to target, optionally replacing an existing file, returning a setCollectOaid.
 */
package o;

import java.nio.file.Path;

public interface setCollectAndroidID {
    setCollectOaid copyFile(Path source, Path target, boolean replaceExisting);
}
