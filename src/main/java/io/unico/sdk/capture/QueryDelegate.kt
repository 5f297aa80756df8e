package io.unico.sdk.capture

interface QueryDelegate {
    fun fetch(message: String): List<Any>
    fun process(message: String)
    fun supports(type: QueryType): Boolean
}
