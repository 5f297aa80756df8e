// Stand-in for the obfuscator's runtime state io.unico.internal.PairState: the cursor of its string decoders.
// It holds the fields that the callers read and write; it decodes nothing.
package io.unico.internal;

public final class PairState {
    public int position;
    public int index;
    public int length;
    public int offset;
    public int count;
    public char key;
    public char current;
    public char first;
    public char second;
    public int firstRow;
    public int secondRow;
    public int firstColumn;
    public int secondColumn;
    public int row1;
    public int row2;
    public int col1;
    public int col2;
}
