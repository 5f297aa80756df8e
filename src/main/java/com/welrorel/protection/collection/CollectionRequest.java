package com.welrorel.protection.collection;

import com.welrorel.protection.data.Handlers;
import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.util.CertificateResult;
import com.welrorel.protection.util.SessionChallenge;

/**
 * What a device-data collection answers: the integrity checks already started, the TLS details of the
 * challenge response, and the challenge itself.
 */
public final class CollectionRequest {
    public final Handlers checks;
    public final Optional<CertificateResult> extras;
    public final SessionChallenge challenge;

    public CollectionRequest(Handlers checks, Optional<CertificateResult> extras, SessionChallenge challenge) {
        this.checks = checks;
        this.extras = extras;
        this.challenge = challenge;
    }
}
