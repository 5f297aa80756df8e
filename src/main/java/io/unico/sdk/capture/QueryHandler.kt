package io.unico.sdk.capture

interface QueryHandler {
    fun query(message: String): List<Any>
    fun handle(message: String)
    fun isSupported(type: QueryType): Boolean
}
