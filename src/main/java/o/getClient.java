package o;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class getClient {
    private static final int MAX_ATTEMPTS = 1000;
    private static final BigInteger ZERO = BigInteger.valueOf(0);

    public static BigInteger fromBytesRange(byte[] value, int off, int length) {
        // Copies only when a sub-range is asked for; a whole array is used as is.
        if (off != 0 || length != value.length) {
            byte[] tmp = new byte[length];

            System.arraycopy(value, off, tmp, 0, tmp.length);

            value = tmp;
        }

        // Signum 1 reads the bytes as unsigned, so {0xFF} gives 255, not -1.
        return new BigInteger(1, value);
    }

    public static BigInteger fromBytes(byte[] value) {
        return new BigInteger(1, value);
    }

    /**
     * The range is inclusive at both ends; equal bounds return min without drawing.
     */
    public static BigInteger randomInRange(BigInteger min, BigInteger max, SecureRandom random) {
        int cmp = min.compareTo(max);
        if (cmp >= 0) {
            if (cmp > 0) {
                throw new IllegalArgumentException("'min' may not be greater than 'max'");
            }

            return min;
        }

        // When min is large next to max, draws shift to [0, max-min] so fewer land below min.
        if (min.bitLength() > max.bitLength() / 2) {
            return randomInRange(ZERO, max.subtract(min), random).add(min);
        }

        // Rejection sampling: draws of max's bit length, kept only when inside the range.
        for (int i = 0; i < MAX_ATTEMPTS; ++i) {
            BigInteger x = new BigInteger(max.bitLength(), random);
            if (x.compareTo(min) >= 0 && x.compareTo(max) <= 0) {
                return x;
            }
        }

        // fall back to a faster (restricted) method
        return new BigInteger(max.subtract(min).bitLength() - 1, random).add(min);
    }

    public static byte[] toUnsignedBytes(BigInteger value) {
        byte[] tmp = value.toByteArray();
        // toByteArray adds a zero sign byte when the top bit is set, so 255 gives {0x00, 0xFF}.
        // Zero gives {0}, so the result is empty.
        if (tmp[0] == 0) {
            byte[] temp = new byte[tmp.length - 1];

            System.arraycopy(tmp, 1, temp, 0, temp.length);

            return temp;
        }

        return tmp;
    }

    /**
     * Return a fixed length byte encoding of a BigInteger.
     * <p>
     * If <code>length</code> is less than the number of bytes required to represent <code>value</code> an
     * IllegalArgumentException will be thrown.
     * </p>
     *
     * @param length the fixed length of the result.
     * @param value  the BigInteger to be converted.
     * @return a byte array representing value.
     */
    public static byte[] toFixedBytes(int length, BigInteger value) {
        byte[] tmp = value.toByteArray();
        if (tmp.length == length) {
            return tmp;
        }

        int start = (tmp[0] == 0) ? 1 : 0; // need to cater for leading zero byte
        int srcLen = tmp.length - start; // what we would copy leaving extra byte if present

        if (srcLen > length) {
            throw new IllegalArgumentException("standard length exceeded for value");
        }

        byte[] rv = new byte[length];
        // Right-aligns with zero padding, so length 4 and value 255 give {0, 0, 0, 255}.
        System.arraycopy(tmp, start, rv, rv.length - srcLen, srcLen);

        return rv;
    }
}
