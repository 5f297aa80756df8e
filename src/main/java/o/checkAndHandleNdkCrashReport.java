package o;

import org.bouncycastle.util.Pack;

/**
 * Byte packing for the 576-bit field arithmetic: a long written big-endian into a byte array.
 */
public final class checkAndHandleNdkCrashReport {
    private checkAndHandleNdkCrashReport() {
    }

    public static void putLongBE(long value, byte[] bytes, int offset) {
        Pack.longToBigEndian(value, bytes, offset);
    }
}
