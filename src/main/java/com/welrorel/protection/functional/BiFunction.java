package com.welrorel.protection.functional;

/**
 * Two-argument function; a BiMapper under the name the token client uses.
 */
public interface BiFunction<A, B, R> extends BiMapper<A, B, R>
{
}
