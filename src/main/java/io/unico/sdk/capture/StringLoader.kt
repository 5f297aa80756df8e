package io.unico.sdk.capture

/** Loads the string that a DefaultStringProvider provides. */
interface StringLoader {
    suspend fun loadString(): String
}
