/*
 * Validator over plain strings that answers with a Boolean verdict.
 */
package io.unico.sdk.capture;

public interface StringValidator extends Validator<String, Boolean> {
}
