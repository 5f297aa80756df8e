/*
 * Validator that checks OutputData and answers with a Boolean.
 */
package io.unico.sdk.capture;

public interface OutputValidator extends Validator<OutputData, Boolean> {
}
