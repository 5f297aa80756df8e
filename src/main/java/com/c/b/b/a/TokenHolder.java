/*
 * Exposes a single static int, token, on a TokenBase subclass.
 */
package com.c.b.b.a;

public final class TokenHolder extends TokenBase {
    static int token;
}
