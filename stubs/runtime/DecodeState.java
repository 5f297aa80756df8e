// Stand-in for the obfuscator's runtime class DecodeState: the working state of one decoding call (its
// index, offset, read position and current and previous chars). Its unpack hands the chars back as they are, from the offset on: it decodes nothing.
package runtime;

import java.util.Arrays;

public final class DecodeState {
    public int index;
    public int offset;
    public int position;
    public char current;
    public char previous;

    public static char[] unpack(long key, char[] chars, int offset) {
        return Arrays.copyOfRange(chars, Math.min(Math.max(offset, 0), chars.length), chars.length);
    }
}
