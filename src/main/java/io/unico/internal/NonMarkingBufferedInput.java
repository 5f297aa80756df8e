/*
 * Buffers its source but reports mark as unsupported, so callers that check markSupported skip
 * mark and reset.
 */
package io.unico.internal;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class NonMarkingBufferedInput extends BufferedInputStream {
    public NonMarkingBufferedInput(InputStream in) {
        super(in);
    }

    @Override
    public boolean markSupported() {
        return false;
    }
}
