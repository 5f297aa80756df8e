// Stand-in for the obfuscator runtime, which the original build held under a hidden name.
// It holds the working state of one string-decoding loop.
package io.unico.sdk.capture;

public final class IndexCipherState {
    public int count;
    public char current;
    public int index;
    public int length;
    public int offset;
    public int position;
    public char previous;
    public int seed;
}
