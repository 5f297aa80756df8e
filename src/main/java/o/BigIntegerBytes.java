/*
 * Converts between non-negative BigInteger values and unsigned big-endian byte arrays or hex
 * strings, with BouncyCastle Hex for the text form. Every byte or hex output goes through
 * toUnsignedBytes, which strips the two's-complement sign byte. The padded variants then left-pad
 * that result.
 */
package o;

import java.math.BigInteger;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.encoders.Hex;

public class BigIntegerBytes {

    public static BigInteger fromUnsigned(byte[] unsignedBytes) {
        // Signum 1 makes the bytes a plain magnitude, so a leading 0xFF gives 255 rather than -1,
        // and an empty array gives zero.
        return new BigInteger(1, unsignedBytes);
    }

    public static BigInteger fromHex(String encoded) {
        return fromUnsigned(Hex.decode(encoded));
    }

    public static byte[] toPaddedBytes(BigInteger val, int length) {
        byte[] minimalBytes = toUnsignedBytes(val);

        // Left-pad with zero bytes up to the requested length.
        if (length > minimalBytes.length) {
            return Arrays.concatenate(new byte[length - minimalBytes.length], minimalBytes);
        }

        // Values already at or above the requested length come back unpadded and are never
        // truncated; for example, 255 with length 4 becomes 00 00 00 ff.
        return minimalBytes;
    }

    public static byte[] toUnsignedBytes(BigInteger val) {
        if (val.signum() < 0) {
            throw new IllegalArgumentException("Cannot convert negative values to an unsigned magnitude byte array: " + val);
        }
        byte[] twosComplementForm = val.toByteArray();
        // toByteArray() prepends a zero sign byte when bitLength() is a multiple of 8; drop it.
        if ((val.bitLength() % 8 == 0) && (twosComplementForm[0] == 0) && twosComplementForm.length > 1) {
            return Arrays.copyOfRange(twosComplementForm, 1, twosComplementForm.length);
        }
        return twosComplementForm;
    }

    public static String toHex(BigInteger value) {
        return Hex.toHexString(toUnsignedBytes(value));
    }

    public static String toPaddedHex(BigInteger value, int size) {
        return Hex.toHexString(toPaddedBytes(value, size));
    }

}
