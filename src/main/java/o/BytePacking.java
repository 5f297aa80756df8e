package o;

import org.bouncycastle.util.Pack;

/** Big-endian packing of ints into bytes (Bouncy Castle's {@link Pack}). */
public final class BytePacking {
    private BytePacking() {
    }

    public static void intToBytes(int value, byte[] bytes, int offset) {
        Pack.intToBigEndian(value, bytes, offset);
    }

    public static int bytesToInt(byte[] bytes, int offset) {
        return Pack.bigEndianToInt(bytes, offset);
    }
}
