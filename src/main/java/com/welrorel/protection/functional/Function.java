package com.welrorel.protection.functional;

/**
 * One-argument function; a Mapper under the name the token client uses.
 */
public interface Function<T, R> extends Mapper<T, R>
{
}
