package com.welrorel.protection.model;

/**
 * An encoded value ready for the wire; T names what it encodes.
 */
public final class Encoded<T> {
    public final String value;

    public Encoded(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
