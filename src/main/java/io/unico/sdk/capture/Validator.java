/*
 * Generic validator exposing one no-argument boolean check.
 */
package io.unico.sdk.capture;

public interface Validator<I, O> {

    boolean validate();
}
