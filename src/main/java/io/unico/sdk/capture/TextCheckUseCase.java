/*
 * Boolean check over a TextInput, expressed as a UseCase with a fixed output type.
 */
package io.unico.sdk.capture;

public interface TextCheckUseCase extends UseCase<TextInput, Boolean> {}
