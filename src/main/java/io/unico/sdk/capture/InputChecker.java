/*
 * A Converter that turns a ConverterInput into a Boolean answer.
 */
package io.unico.sdk.capture;

public interface InputChecker extends Converter<ConverterInput, Boolean> {
}
