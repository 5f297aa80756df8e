package io.unico.sdk.capture

/** Fetches a value (see FetchBooleanCommand). */
fun interface BooleanProvider {
    fun fetchValue(): Any?
}
