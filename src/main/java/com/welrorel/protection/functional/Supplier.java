/*
 * Produces a value of type T when get is called.
 */
package com.welrorel.protection.functional;

public interface Supplier<T>
{
  public T get();
}
