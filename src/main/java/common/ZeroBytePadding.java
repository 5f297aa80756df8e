/*
 * addPadding fills the block with zeros from inOff to its end and returns how many bytes it wrote.
 * padCount counts the trailing zero bytes and never throws; an all-zero block counts as entirely
 * padding.
 */
package common;

import java.security.SecureRandom;

public class ZeroBytePadding
        implements PaddingScheme {
    @Override
    public void init(SecureRandom random)
            throws IllegalArgumentException {
        // nothing to do.
    }

    @Override
    public String getPaddingName() {
        return "ZeroByte";
    }

    @Override
    public int addPadding(byte[] in, int inOff) {
        // Example: length 16 and inOff 10 writes 6 zeros at indexes 10 to 15; an inOff equal to
        // the length adds 0.
        int added = in.length - inOff;

        for (int i = inOff; i < in.length; i++) {
            in[i] = 0;
        }

        return added;
    }

    @Override
    public int padCount(byte[] in)
            throws InvalidPaddingException {
        int count = 0;

        // Scans backward from the last byte and stops at the first non-zero one.
        for (int i = in.length - 1; i >= 0; i--) {
            if (in[i] != 0) {
                break;
            }
            count++;
        }

        return count;
    }
}
