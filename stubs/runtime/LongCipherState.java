// Stand-in for the obfuscator's runtime class LongCipherState: the working state of one decoding call (its
// position and offset). Its prepare hands the chars back as they are, from the offset on: it decodes nothing.
package runtime;

import java.util.Arrays;

public final class LongCipherState {
    public int position;
    public int offset;

    public static char[] prepare(long key, char[] chars, int offset) {
        return Arrays.copyOfRange(chars, Math.min(Math.max(offset, 0), chars.length), chars.length);
    }
}
