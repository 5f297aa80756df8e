package app;

import java.math.BigInteger;

/**
 * An integer kept in its two's-complement byte form.
 */
public class EncodedInteger {
    private final byte[] bytes;

    public EncodedInteger(byte[] bytes, boolean clone) {
        this.bytes = clone ? bytes.clone() : bytes;
    }

    public EncodedInteger(BigInteger value) {
        this(value.toByteArray(), false);
    }

    public EncodedInteger(long value) {
        this(BigInteger.valueOf(value));
    }
}
