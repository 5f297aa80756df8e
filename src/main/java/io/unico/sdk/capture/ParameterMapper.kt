package io.unico.sdk.capture

/** Turns the value that [SendRequest] is given into the parameters of its request. */
fun interface ParameterMapper {
    fun toMap(value: String): Map<String, String>
}
