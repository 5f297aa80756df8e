// Stand-in for the obfuscator's runtime state io.unico.internal.CipherState: the cursor that its string
// decoders step through. It holds the fields that the callers read and write; it decodes nothing.
package io.unico.internal;

public final class CipherState {
    public int position;
    public int left;
    public int right;
    public int index;
    public int length;
    public int offset;
    public int cursor;
    public char key;
    public char value;
    public char current;
    public char first;
    public char second;
    public char firstChar;
    public char secondChar;
    public int firstRow;
    public int secondRow;
    public int firstColumn;
    public int secondColumn;

    /** A step of the hidden string decoder, which the original build did not ship. */
    public static char[] prepare(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("hidden decoder routine (obfuscator runtime not in this project)");
    }

    public static void flipKeys(int[] key) {
        throw new UnsupportedOperationException("hidden decoder routine (obfuscator runtime not in this project)");
    }

    public static int roundFunction(int value) {
        throw new UnsupportedOperationException("hidden decoder routine (obfuscator runtime not in this project)");
    }
}
