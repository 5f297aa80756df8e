package com.welrorel.protection.model;

/**
 * Two values side by side.
 */
public final class ValuePair<A, B> {
    public final A first;
    public final B second;

    private ValuePair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> ValuePair<A, B> of(A first, B second) {
        return new ValuePair<>(first, second);
    }
}
