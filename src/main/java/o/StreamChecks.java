package o;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/** Checks on the bytes of a decoded TLS structure. */
public final class StreamChecks {
    private StreamChecks() {
    }

    /** Bytes left over after the structure are a decode error (alert 50). */
    public static void assertConsumed(ByteArrayInputStream buf) throws IOException {
        if (buf.available() > 0) {
            throw new AlertException((short) 50);
        }
    }
}
