/*
 * Reads an InputStream into a ReadResult and may throw IOException.
 */
package o;

import java.io.IOException;
import java.io.InputStream;

public interface StreamReader
{
    ReadResult read(final InputStream p0) throws IOException;
}
