package o;

import java.io.IOException;

/** Reads a message body for its metadata and error codes ({@link FailingParts}). */
public interface BodyReader {
    Body readBody(MetaData metaData, int errCode, int errSubCode) throws IOException;
}
