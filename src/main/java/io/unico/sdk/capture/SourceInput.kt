package io.unico.sdk.capture

/** Input of [SourceCheckUseCase]. */
class SourceInput
