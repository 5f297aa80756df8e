package com.welrorel.protection.model;

/**
 * The key that a token challenge carries; the answer is sealed with it.
 */
public final class Question {
    public final String value;

    public Question(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
