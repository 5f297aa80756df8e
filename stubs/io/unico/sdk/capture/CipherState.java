// Stand-in for the obfuscator runtime, which the original build held under a hidden name.
// It holds the working state of one string-decoding loop.
package io.unico.sdk.capture;

public final class CipherState {
    public int blockIndex;
    public int carry;
    public char charA;
    public char charB;
    public int colA;
    public int colB;
    public char current;
    public char currentChar;
    public char first;
    public char firstChar;
    public int firstRow;
    public int index;
    public int key;
    public char keyChar;
    public int keyPosition;
    public int left;
    public int length;
    public char nextChar;
    public int offset;
    public int output;
    public int outputPosition;
    public int position;
    public char prev;
    public char previous;
    public int right;
    public int rotation;
    public int rowA;
    public int rowB;
    public char second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int seed;
    public int shift;
    public int start;
    public int stateA;
    public int stateB;
    public int stateC;
    public int value;

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int decodeRound(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static char[] expand(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int expand(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int feistel(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int mix(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int mixRound(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int permuteKey(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int permuteKeys(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int prepare(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static char[] prepare(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int prepareKeys(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int reorderKey(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int reorderKeys(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int reverse(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int reverseKeys(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int roundFunction(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int shuffle(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int transformKey(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int transformKeys(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static int unpack(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static char[] unpack(long key, char[] chars, int seed) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }
}
