/*
 * Boolean check over a SourceInput, expressed as a UseCase with a fixed output type.
 */
package io.unico.sdk.capture;

public interface SourceCheckUseCase extends
        UseCase<SourceInput, Boolean> {}
