package com.welrorel.protection.model;

import com.welrorel.protection.functional.Optional;

/**
 * The token server could not be reached or gave no usable answer; the cause says why.
 */
public class NetworkFailureException extends ProtectionException {
    public NetworkFailureException(Throwable cause, long timestamp) {
        super(cause, timestamp, Optional.<Long>empty());
    }

    protected NetworkFailureException(Throwable cause, long timestamp, Optional<Long> retryAfter) {
        super(cause, timestamp, retryAfter);
    }
}
