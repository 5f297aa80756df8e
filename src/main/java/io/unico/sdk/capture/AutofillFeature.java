/*
 * Extends Feature without adding members, so implementers need only Feature's contract.
 */
package io.unico.sdk.capture;

public interface AutofillFeature extends Feature {}
