package com.welrorel.protection.functional;

/**
 * Value source of the stores and registries; a Supplier under their name.
 */
public interface Source<T> extends Supplier<T>
{
}
