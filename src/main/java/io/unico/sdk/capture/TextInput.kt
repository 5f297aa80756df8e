package io.unico.sdk.capture

/** Input of [TextCheckUseCase]; NamePair's string decoder also keeps its loop state in one. */
class TextInput {
    @JvmField var index = 0
    @JvmField var counter = 0
    @JvmField var current = '\u0000'
    @JvmField var previous = 0
}
