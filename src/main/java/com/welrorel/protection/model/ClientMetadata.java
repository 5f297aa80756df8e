package com.welrorel.protection.model;

/**
 * Client metadata that a token request may carry.
 */
public final class ClientMetadata {
    public final String value;

    public ClientMetadata(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
