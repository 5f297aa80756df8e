/*
 * Narrows ValueProcessor to Double values and adds no members of its own.
 */
package io.unico.sdk.capture;

public interface DoubleProcessor extends ValueProcessor<Double> {}
