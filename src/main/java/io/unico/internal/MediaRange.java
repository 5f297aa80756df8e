/*
 * Mutable start and end pair with public fields and no checks.
 */
package io.unico.internal;

public class MediaRange {
    public int start;
    public int end;
}
