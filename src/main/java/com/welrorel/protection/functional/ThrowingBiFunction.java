/*
 * Maps two arguments to a result, possibly throwing type E.
 */
package com.welrorel.protection.functional;

public interface ThrowingBiFunction<A, B, T, E extends Exception>
{
  public T apply(A a, B b) throws E;
}
