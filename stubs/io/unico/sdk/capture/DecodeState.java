// Stand-in for the obfuscator runtime, which the original build held under a hidden name.
// It holds the working state of one string-decoding loop.
package io.unico.sdk.capture;

public final class DecodeState {
    public char charA;
    public char charB;
    public int columnB;
    public int count;
    public int counter;
    public char current;
    public char first;
    public int firstCol;
    public int firstRow;
    public int firstValue;
    public int index;
    public int key;
    public int left;
    public int length;
    public int offset;
    public int pos;
    public int position;
    public char prev;
    public char previous;
    public int right;
    public int rotation;
    public int rowA;
    public int rowB;
    public char second;
    public int secondCol;
    public int secondRow;
    public int secondValue;
    public int seed;
    public int shift;
    public int start;
    public int step;

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static char[] decodeBlock(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static char[] prepare(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }
}
