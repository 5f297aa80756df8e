/*
 * Boolean check over a PreferencesInput, expressed as a UseCase with a fixed output type.
 */
package io.unico.sdk.capture;

public interface PreferencesCheckUseCase extends UseCase<PreferencesInput, Boolean> {}
