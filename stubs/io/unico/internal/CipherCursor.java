// Stand-in for the obfuscator runtime, which the original build held under a hidden name.
// It holds the working state of one string-decoding loop; the decoder's tables are not in this build.
package io.unico.internal;

public final class CipherCursor {
    public int index;
    public int offset;
    public int value;

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static char[] prepare(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }
}
