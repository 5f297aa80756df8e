// Stand-in for the obfuscator's runtime state io.unico.internal.DecodeState: the cursor of its string decoders.
// It holds the fields that the callers read and write; it decodes nothing.
package io.unico.internal;

public final class DecodeState {
    public int rotation;
    public int offset;
    public int index;
    public int position;
    public int count;
    public int key;
    public char current;
    public char previous;
    public int counter;

    /** A step of the hidden string decoder, which the original build did not ship. */
    public static char[] prepare(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("hidden decoder routine (obfuscator runtime not in this project)");
    }

    /** A step of the hidden string decoder, which the original build did not ship. */
    public static char[] decodeChars(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("hidden decoder routine (obfuscator runtime not in this project)");
    }
}
