package com.welrorel.protection.token;

import com.welrorel.protection.functional.Optional;

/**
 * Asks the server for a challenge; carries the previous token, if any.
 */
public final class ChallengeQuery {
    public final Optional<Token> previous;

    public ChallengeQuery(Optional<Token> previous) {
        this.previous = previous;
    }
}
