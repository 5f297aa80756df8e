package o;

import java.io.IOException;

/**
 * A track that an extractor's output creates for each stream ({@link captureValues#createSource}): it takes the
 * stream's format, its sample bytes (read from an input or from parsed bytes) and each sample's metadata.
 */
public interface getPropagation {
    /** Reads up to {@code length} sample bytes from the input; -1 at its end when that is allowed. */
    int read(addFocusables input, int length, boolean allowEndOfInput, int sampleDataPart) throws IOException;

    void setSink(findVisibleDrawer format);

    void writeInt(setExitTransition data, int length, int sampleDataPart);

    void writeBuffered(setExitTransition data, int length);

    int skip(addFocusables input, int length, boolean allowEndOfInput);

    void onSample(long timeUs, int flags, int size, int offset, Info cryptoData);

    /** How a sample is encrypted; only handed on. */
    final class Info {
        private Info() {
        }
    }
}
