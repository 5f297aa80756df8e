package com.welrorel.protection.model;

/**
 * A sealed challenge answer, as text.
 */
public final class Token {
    public final String value;

    public Token(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
