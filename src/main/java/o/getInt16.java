/*
 * Joins two parent interfaces and adds an open call that may throw IOException.
 */
package o;

import java.io.IOException;

public interface getInt16 extends DefaultImageHeaderParserReaderEndOfFileException, TransformationUtils1 {
    DefaultImageHeaderParserReaderEndOfFileException open() throws IOException;
}
