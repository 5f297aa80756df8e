/*
 * A plain mutable holder of four public int fields, with no behavior.
 */
package io.unico.sdk.capture;

public class Description {
    public int firstValue;
    public int index;
    public int key;
    public int secondValue;
}
