package com.welrorel.protection.model;

import com.welrorel.protection.functional.Optional;

/**
 * A failed token fetch: when it happened, and how long to wait before the next try, if the server said.
 */
public abstract class ProtectionException extends Exception {
    public final long timestamp;
    public final Optional<Long> retryAfter;

    protected ProtectionException(Throwable cause, long timestamp, Optional<Long> retryAfter) {
        super(cause);
        this.timestamp = timestamp;
        this.retryAfter = retryAfter;
    }
}
