// Stand-in for the obfuscator's runtime state io.unico.internal.PairCipherState: the cursor of its string decoders.
// It holds the fields that the callers read and write; it decodes nothing.
package io.unico.internal;

public final class PairCipherState {
    public int position;
    public int index;
    public int length;
    public int offset;
    public int count;
    public char key;
    public char current;
    public char first;
    public char second;
    public char firstChar;
    public char secondChar;
    public int firstRow;
    public int secondRow;
    public int firstColumn;
    public int secondColumn;
}
