package com.welrorel.protection.functional;

/**
 * Mapping step of the request mappers; a Mapper under their name.
 */
public interface Transform<T, R> extends Mapper<T, R>
{
}
