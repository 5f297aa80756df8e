/*
 * Wraps an integer built from a byte array, a BigInteger or a long, passing each to
 * EncodedInteger.
 */
package app;

import java.math.BigInteger;

public class BoundedDownsampleStrategy extends EncodedInteger {
    public BoundedDownsampleStrategy(byte[] source) {
        super(source, true);
    }

    public BoundedDownsampleStrategy(BigInteger val) {
        super(val);
    }

    public BoundedDownsampleStrategy(long val) {
        super(val);
    }
}
