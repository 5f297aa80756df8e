package io.unico.sdk.capture

/** Input of [TextCheckUseCase]. */
class TextInput
