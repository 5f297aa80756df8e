/*
 * Consumes input without keeping it. Reads land in a private 4096-byte scratch buffer, the sink
 * and sample callbacks do nothing, and buffered writes and skips are delegated to getTargetIds
 * with this object passed in.
 */
package o;

import java.io.EOFException;
import java.io.IOException;

public final class captureStartValues implements getPropagation {
    private final byte[] buffer = new byte[4096];

    @Override
    public int read(addFocusables source, int limit, boolean allowEndOfInput, int max) throws IOException {
        // Never reads more than the scratch buffer holds in one call; at end of input it returns
        // -1 only when allowed, and otherwise throws EOFException.
        limit = Math.min(this.buffer.length, limit);
        int bytesRead = source.read(this.buffer, 0, limit);
        if (bytesRead != -1) {
            return bytesRead;
        } if (allowEndOfInput) {
            return -1;
        }
        throw new EOFException();
    }

    @Override
    public void setSink(findVisibleDrawer sink) {
    }

    @Override
    public void writeInt(setExitTransition b, int sample, int position) {
        b.writeByte(sample);
    }

    @Override
    public void writeBuffered(setExitTransition in, int last) {
        getTargetIds.writeTo(this, in, last);
    }

    @Override
    public int skip(addFocusables in, int bytesToSkip, boolean allowEndOfInput) {
        try {
            return getTargetIds.readFrom(this, in, bytesToSkip, allowEndOfInput);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    @Override
    public void onSample(long position, int size, int flags, int offset, getPropagation.Info info) {
    }

    /**
     * Type erasure makes the cast in rethrow0 unchecked, so any Throwable, checked or not, escapes
     * skip unwrapped. The return is never reached, but it lets callers write throw rethrow(ex).
     */
    private static RuntimeException rethrow(Throwable t) {
        captureStartValues.<RuntimeException>rethrow0(t);
        return(RuntimeException)t;
    }
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow0(Throwable t) throws T {
        throw (T)t;
    }
}
