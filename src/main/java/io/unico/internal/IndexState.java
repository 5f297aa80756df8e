/*
 * Mutable holder for index bounds, step, offset, count and two chars.
 */
package io.unico.internal;

public class IndexState {
    public int start;
    public int end;
    public int step;
    public int offset;
    public char first;
    public int count;
    public char last;
}
