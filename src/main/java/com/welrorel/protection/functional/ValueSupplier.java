package com.welrorel.protection.functional;

/**
 * Value source of the clocks and holders; a Supplier under their name.
 */
public interface ValueSupplier<T> extends Supplier<T>
{
}
