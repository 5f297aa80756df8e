/*
 * Validator that takes InputData and answers with a Boolean verdict.
 */
package io.unico.sdk.capture;

public interface InputDataValidator extends Validator<InputData, Boolean> {
}
