package io.unico.sdk.capture

/** Where a request goes: the server environment, which holds its URL. */
class ApiEndpoint(private val environment: Environment) {
    fun environment(): Environment = environment

    class Environment(private val url: String) {
        fun url(): String = url
    }
}
