package com.welrorel.protection.functional;

/**
 * An operation on a token, which produces a result.
 *
 * This is a functional interface whose functional method is apply(Object).
 *
 * @param <T> the type of input to the operation
 * @param <R> the type of the result of the function
 */
public interface Mapper<T, R> {

    /**
     * Applies this function to the given argument.
     *
     * @param a the function argument
     * @return the function result
     */
    R apply(T a);
}
