package io.unico.sdk.capture

/** A command run on an input (see FetchBooleanCommand). */
fun interface Command {
    fun execute(input: Any): Any
}
