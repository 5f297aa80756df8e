/*
 * Another validator contract over strings, also answering with a Boolean.
 */
package io.unico.sdk.capture;

public interface TextValidator extends Validator<String, Boolean> {
}
