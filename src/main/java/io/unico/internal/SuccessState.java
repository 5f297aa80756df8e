/*
 * Mutable holder of three public int fields with no behavior or validation.
 */
package io.unico.internal;

public class SuccessState {
    public int first;
    public int second;
    public int third;
}
