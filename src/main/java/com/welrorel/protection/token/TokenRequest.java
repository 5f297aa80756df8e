package com.welrorel.protection.token;

import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.model.ClientMetadata;
import com.welrorel.protection.model.Session;

/**
 * Trades an answered challenge for a token: the challenge id, the answer and the optional client metadata.
 */
public final class TokenRequest {
    public final Session id;
    public final com.welrorel.protection.model.Token payload;
    public final Optional<ClientMetadata> metadata;

    public TokenRequest(Session id, com.welrorel.protection.model.Token payload, Optional<ClientMetadata> metadata) {
        this.id = id;
        this.payload = payload;
        this.metadata = metadata;
    }
}
