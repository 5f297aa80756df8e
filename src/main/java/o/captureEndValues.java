/*
 * Static helpers around a cancel input that turn end of input into return values instead of
 * exceptions, plus an argument check that throws setScrimColor.
 */
package o;

import java.io.EOFException;
import java.io.IOException;

public final class captureEndValues {

    @fromFeatureContext
    public static void checkArgument(boolean hold, String error) throws setScrimColor {
        if (!hold) {
            throw setScrimColor.create(error, null);
        }
    }

    public static int readAvailable(cancel in, byte[] buf, int offset,
                                    int readLength) throws IOException {
        int i = 0;
        // Keeps reading until the request is met or readBytes returns -1; asking for 10 bytes when
        // 6 remain returns 6.
        while (i < readLength) {
            int position = in.readBytes(buf, offset + i, readLength - i);
            if (position == -1) {
                break;
            }
            i += position;
        }
        return i;
    }

    public static boolean tryReadFully(cancel in, byte[] buf, int offset, int readLength) throws IOException {
        try {
            in.readFully(buf, offset, readLength);
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    public static boolean trySkipFully(cancel in, int skipLength) throws IOException {
        try {
            // The skip is performed by mark, and an EOFException from it is reported as false.
            in.mark(skipLength);
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    public static boolean tryRead(cancel input, byte[] target, int offset, int length, boolean peek) throws IOException {
        try {
            return input.readIfAvailable(target, offset, length, peek);
        } catch (EOFException e) {
            // End of input is swallowed only when the flag allowing it is set; otherwise the
            // EOFException propagates.
            if (!peek) {
                throw e;
            }
            return false;
        }
    }


    private captureEndValues() {

    }
}
