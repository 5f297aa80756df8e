// Stand-in for the obfuscator runtime, which the original build held under a hidden name.
// It holds the working state of one string-decoding loop.
package io.unico.sdk.capture;

public final class DecoderState {
    public int count;
    public char current;
    public char currentChar;
    public int index;
    public int key;
    public int left;
    public char previous;
    public int right;
    public int shift;
}
