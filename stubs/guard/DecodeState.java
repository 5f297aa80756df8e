// Stand-in for the obfuscator's runtime class DecodeState: the working state of one decoding call (its
// position, index and rotation). Its prepare hands the chars back as they are, from the offset on: it decodes nothing.
package guard;

import java.util.Arrays;

public final class DecodeState {
    public int position;
    public int index;
    public char current;
    public char previous;
    public int shift;

    public static char[] prepare(long key, char[] chars, int offset) {
        return Arrays.copyOfRange(chars, Math.min(Math.max(offset, 0), chars.length), chars.length);
    }
}
