/*
 * Mutable pair of one char flag and one int count.
 */
package io.unico.internal;

public class UploadCounter {
    public char flag;
    public int count;
}
