/*
 * Plain mutable holder of two char flags and two int counts.
 */
package io.unico.internal;

public class FromState {
    public char flagA;
    public char flagB;
    public int countA;
    public int countB;
}
