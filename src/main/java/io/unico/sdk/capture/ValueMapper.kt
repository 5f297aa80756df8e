package io.unico.sdk.capture

/** Maps a value to another. */
interface ValueMapper {
    fun map(input: Any?): Any?
}
