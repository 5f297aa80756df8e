package com.welrorel.protection.functional;

/**
 * An operation on two tokens, which produces a result.
 *
 * This is a functional interface whose functional method is apply(Object, Object).
 *
 * @param <A> the type of the first input to the operation
 * @param <B> the type of the second input to the operation
 * @param <R> the type of the result of the function
 */
public interface BiMapper<A, B, R> {

    /**
     * Applies this function to the given arguments.
     *
     * @param a the first function argument
     * @param b the second function argument
     * @return the function result
     */
    R apply(A a, B b);
}
