package com.c.b.b.a;

/**
 * Base of TokenHolder. Nothing in this package reads a member of it.
 */
public class TokenBase {
}
