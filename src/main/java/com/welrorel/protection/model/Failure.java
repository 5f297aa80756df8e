/*
 * A Message subclass whose only constructor passes its string straight to Message's constructor.
 */
package com.welrorel.protection.model;

public final class Failure extends Message {
    public Failure(String str) {
        super(str);
    }
}
