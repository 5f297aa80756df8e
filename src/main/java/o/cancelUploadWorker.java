/*
 * Static helpers for unsigned 576-bit numbers held in nine longs, with the least significant word
 * at index 0, plus an 18-word array for double-length values. The conversions to and from
 * BigInteger, the zero, one and equality tests, and the fixed nine-word copies all index at least
 * that many words.
 */
package o;

import java.math.BigInteger;

public abstract class cancelUploadWorker {

    public static BigInteger toBigInteger(long[] x) {
        byte[] bytes = new byte[72];

        for (int i = 0; i < 9; ++i) {
            long word = x[i];
            if (word != 0L) {
                // Word i lands big-endian at byte (8 - i) * 8, because minus binds tighter than
                // the shift. Word 0 fills the last eight bytes and word 8 the first; zero words
                // are skipped because the array starts zeroed.
                checkAndHandleNdkCrashReport.putLongBE(word, bytes, 8 - i << 3);
            }
        }

        return new BigInteger(1, bytes);
    }

    public static boolean isZero(long[] x) {
        for (int i = 0; i < 9; ++i) {
            if (x[i] != 0L) {
                return false;
            }
        }

        return true;
    }

    public static boolean isOne(long[] x) {
        if (x[0] != 1L) {
            return false;
        } else {
            for (int i = 1; i < 9; ++i) {
                if (x[i] != 0L) {
                    return false;
                }
            }

            return true;
        }
    }

    public static long[] fromBigInteger(BigInteger value) {
        // Negative values and values wider than 576 bits are rejected, which also bounds the loop
        // to nine iterations.
        if (value.signum() >= 0 && value.bitLength() <= 576) {
            long[] result = newArray();
            int i = 0;

            while (value.signum() != 0) {
                // longValue keeps the low 64 bits, and the loop stops once the value reaches zero,
                // leaving the higher words zero.
                result[i++] = value.longValue();
                value = value.shiftRight(64);
            }

            return result;
        } else {
            throw new IllegalArgumentException();
        }
    }

    public static boolean isEqual(long[] x, long[] y) {
        for (int i = 8; i >= 0; --i) {
            if (x[i] != y[i]) {
                return false;
            }
        }

        return true;
    }

    public static long[] newWideArray() {
        return new long[18];
    }

    public static long[] newArray() {
        return new long[9];
    }

    public static void copy(long[] source, long[] target) {
        target[0] = source[0];
        target[1] = source[1];
        target[2] = source[2];
        target[3] = source[3];
        target[4] = source[4];
        target[5] = source[5];
        target[6] = source[6];
        target[7] = source[7];
        target[8] = source[8];
    }

    /**
     * Copies nine consecutive words; offset 9 addresses the upper half of an 18-word array.
     */
    public static void copyOffset(long[] source, int sourceOffset, long[] target, int targetOffset) {
        target[targetOffset] = source[sourceOffset];
        target[targetOffset + 1] = source[sourceOffset + 1];
        target[targetOffset + 2] = source[sourceOffset + 2];
        target[targetOffset + 3] = source[sourceOffset + 3];
        target[targetOffset + 4] = source[sourceOffset + 4];
        target[targetOffset + 5] = source[sourceOffset + 5];
        target[targetOffset + 6] = source[sourceOffset + 6];
        target[targetOffset + 7] = source[sourceOffset + 7];
        target[targetOffset + 8] = source[sourceOffset + 8];
    }
}
