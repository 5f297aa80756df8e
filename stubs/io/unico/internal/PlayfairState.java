// Stand-in for the obfuscator's runtime state io.unico.internal.PlayfairState: the cursor of its string decoders.
// It holds the fields that the callers read and write; it decodes nothing.
package io.unico.internal;

public final class PlayfairState {
    public int col1;
    public int col2;
    public char firstChar;
    public int index;
    public char lastChar;
    public int left;
    public int right;
    public int row1;
    public int row2;
    public char secondChar;
}
