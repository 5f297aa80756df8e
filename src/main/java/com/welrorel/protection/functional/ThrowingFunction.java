package com.welrorel.protection.functional;

/**
 * One-argument function whose apply may throw the checked exception type E.
 */
public interface ThrowingFunction<F, T, E extends Exception>
{
  public T apply(F input) throws E;
}
