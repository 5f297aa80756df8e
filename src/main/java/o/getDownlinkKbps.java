package o;

import org.bouncycastle.util.Arrays;

/**
 * The encoded bytes of a matrix that the key records above carry (their third element, an octet
 * string); each copy holds its own array.
 */
public class getDownlinkKbps {
    private final byte[] bytes;

    public getDownlinkKbps(byte[] bytes) {
        this.bytes = Arrays.clone(bytes);
    }

    public getDownlinkKbps(getDownlinkKbps other) {
        this(other.bytes);
    }

    public byte[] getBytes() {
        return Arrays.clone(bytes);
    }
}
