/*
 * Mutable wrapper around a single public int value, with no behavior.
 */
package io.unico.internal;

public class StatusHolder {
    public int value;
}
