package com.welrorel.protection.token;

import com.welrorel.protection.functional.Optional;

/**
 * A token from the server, with its lifetime and the identity the server gave, if any.
 */
public final class Token {
    public final String value;
    public final long expiresInSeconds;
    public final Optional<Identity> identity;

    public Token(String value, long expiresInSeconds, Optional<Identity> identity) {
        this.value = value;
        this.expiresInSeconds = expiresInSeconds;
        this.identity = identity;
    }

    /**
     * The identity that a token response names.
     */
    public static final class Identity {
        public final String value;

        public Identity(String value) {
            this.value = value;
        }
    }
}
