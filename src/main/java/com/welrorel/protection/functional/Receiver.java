package com.welrorel.protection.functional;

/**
 * Consumer of values: the callback form used throughout the SDK.
 */
public interface Receiver<T>
{
  public void accept(T value);
}
