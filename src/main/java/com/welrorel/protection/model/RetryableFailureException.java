package com.welrorel.protection.model;

import com.welrorel.protection.functional.Optional;

/**
 * A network failure after which the server may be asked again, after retryAfter milliseconds where given.
 */
public final class RetryableFailureException extends NetworkFailureException {
    public RetryableFailureException(Throwable cause, long timestamp, Optional<Long> retryAfter) {
        super(cause, timestamp, retryAfter);
    }
}
