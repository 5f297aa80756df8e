package com.welrorel.protection.model;

/**
 * The sealed text of a value of type T.
 */
public final class Encrypted<T> {
    public final String value;

    public Encrypted(String value) {
        this.value = value;
    }
}
