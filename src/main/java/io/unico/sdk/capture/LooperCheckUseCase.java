/*
 * Boolean check over a LooperInput, expressed as a UseCase with a fixed output type.
 */
package io.unico.sdk.capture;

public interface LooperCheckUseCase extends UseCase<LooperInput, Boolean> {}
