package com.welrorel.protection.model;

/**
 * The id of a token challenge, echoed back with its answer.
 */
public final class Session {
    public final String value;

    public Session(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
