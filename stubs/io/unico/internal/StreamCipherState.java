// Stand-in for the obfuscator's runtime state io.unico.internal.StreamCipherState: the cursor of its string decoders.
// It holds the fields that the callers read and write; it decodes nothing.
package io.unico.internal;

public final class StreamCipherState {
    public int position;
    public int index;
    public int length;
    public int offset;
    public int count;
    public char key;
    public char current;
    public char feedback;
    public char first;
    public char second;
    public int firstRow;
    public int secondRow;
    public int firstColumn;
    public int secondColumn;

    /** A step of the hidden string decoder, which the original build did not ship. */
    public static char[] prepare(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("hidden decoder routine (obfuscator runtime not in this project)");
    }
}
