package io.unico.sdk.capture

object ResultMapper {
    fun map(input: Any?): MappedResult? = input as? MappedResult
}
