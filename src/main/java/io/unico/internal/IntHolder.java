/*
 * Mutable holder for one int that several callers can read and update.
 */
package io.unico.internal;

public class IntHolder {
    public int value;
}
