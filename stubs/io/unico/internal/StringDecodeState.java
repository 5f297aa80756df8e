package io.unico.internal;

// Stand-in for the obfuscator runtime, which the original build held under a hidden name.
// It holds the working state of one string-decoding loop.
public final class StringDecodeState {
    public int index;
    public int key;
    public int position;
    public int offset;

    /** Hands the chars back as they are, from the offset on: it decodes nothing. */
    public static char[] initialize(long key, char[] chars, int offset) {
        return java.util.Arrays.copyOfRange(chars, Math.min(Math.max(offset, 0), chars.length), chars.length);
    }
}
