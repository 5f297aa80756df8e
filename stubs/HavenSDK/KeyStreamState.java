// Stand-in for the obfuscator's runtime class KeyStreamState of the Haven SDK: the place of one key-stream decoding call. Its prepare hands the chars back as they are, from the offset on: it decodes nothing.
package HavenSDK;

import java.util.Arrays;

public final class KeyStreamState {
    public int index;
    public int offset;

    public static char[] prepare(long key, char[] chars, int offset) {
        return Arrays.copyOfRange(chars, Math.min(Math.max(offset, 0), chars.length), chars.length);
    }
}
