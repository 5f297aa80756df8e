// Stand-in for the obfuscator runtime, which the original build held under a hidden name.
// It holds the working state of one string-decoding loop.
package io.unico.sdk.capture;

public final class PairCipherState {
    public int column1;
    public int column2;
    public char first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int left;
    public int right;
    public int row1;
    public int row2;
    public char second;
    public int secondColumn;
    public int secondRow;
}
