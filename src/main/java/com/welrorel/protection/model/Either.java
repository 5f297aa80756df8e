package com.welrorel.protection.model;

import com.welrorel.protection.functional.Optional;

/**
 * Holds either a left or a right value.
 */
public final class Either<L, R> {
    public final Optional<L> left;
    public final Optional<R> right;

    private Either(Optional<L> left, Optional<R> right) {
        this.left = left;
        this.right = right;
    }

    public static <L, R> Either<L, R> ofLeft(L value) {
        return new Either<>(Optional.of(value), Optional.<R>empty());
    }

    public static <L, R> Either<L, R> ofRight(R value) {
        return new Either<>(Optional.<L>empty(), Optional.of(value));
    }

    public boolean isLeft() {
        return left.isPresent();
    }
}
