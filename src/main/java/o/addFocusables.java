package o;

import java.io.IOException;

/**
 * Reads bytes into a buffer; the base of the extractor input {@link cancel}.
 */
public interface addFocusables {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
