/*
 * Body reader that never reads: every call throws ReadFailure with code 80.
 */
package o;

import java.io.IOException;

public class FailingParts implements BodyReader {
    @Override
    public Body readBody(MetaData metaData, int errCode, int errSubCode) throws IOException {
        throw new ReadFailure((short) 80);
    }
}
