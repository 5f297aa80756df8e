// Stand-in for the obfuscator's runtime state io.unico.internal.CipherState: the cursor that its string
// decoders step through. It holds the fields that the callers read and write; it decodes nothing.
package io.unico.internal;

public final class CipherState {
    public int position;
    public int index;
    public int length;
    public int offset;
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
}
