/*
 * Extends the raw ValueMapper with no type arguments and adds no members.
 */
package io.unico.sdk.capture;

public interface HintsSource extends ValueMapper {}
