/*
 * Produces a value of type T, possibly throwing type E.
 */
package com.welrorel.protection.functional;

public interface ThrowingSupplier<T, E extends Exception>
{
  public T get() throws E;
}
