package o;

import org.bouncycastle.util.Arrays;

/** Byte-array helpers: Bouncy Castle's {@link Arrays}. */
public final class LogEventNetworkCompanion {
    private LogEventNetworkCompanion() {
    }

    /** Whether the two arrays hold the same bytes, in time that does not depend on where they differ. */
    public static boolean areEqual(byte[] a, byte[] b) {
        return Arrays.constantTimeAreEqual(a, b);
    }

    /** Sets every byte of the array to the value. */
    public static void fill(byte[] array, byte value) {
        Arrays.fill(array, value);
    }
}
