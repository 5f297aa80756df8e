/*
 * Holds four public mutable int fields and has no behaviour of its own.
 */
package io.unico.sdk.capture;

public class Cursor {
    public int length;
    public int offset;
    public int mode;
    public int index;
}
