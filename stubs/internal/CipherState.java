// Stand-in for the obfuscator's runtime class CipherState: the working state of one decoding call. Its
// prepare hands the chars back as they are, from the offset on: it decodes nothing.
package internal;

import java.util.Arrays;

public final class CipherState {
    public int index;
    public int position;

    public static char[] prepare(long key, char[] chars, int offset) {
        return Arrays.copyOfRange(chars, Math.min(Math.max(offset, 0), chars.length), chars.length);
    }
}
