package io.unico.sdk.capture;

public class CharCursor {
    public int position;
    public int limit;
    public char separator;
    public char charValue;
    public char current;
    public char lastChar;
    public int shift;
    public int index;
    public int length;
    public int offset;
    public int offsetIndex;
    public long key;

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static char[] prepare(long key, char[] chars, int shift) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static char[] unpack(long key, char[] chars, int shift) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }
}
