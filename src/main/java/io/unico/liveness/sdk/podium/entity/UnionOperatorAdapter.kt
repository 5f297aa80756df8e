/*
 * Reads one JSON string as the UnionOperator with that key; writing is a no-op that emits nothing.
 */
package io.unico.liveness.sdk.podium.entity

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

internal class UnionOperatorAdapter : TypeAdapter<UnionOperator>() {

    override fun read(reader: JsonReader?): UnionOperator? {
        // An unknown key, or a null reader, leaves no match, so the result is null rather than an
        // exception.
        val value = reader?.nextString()
        return UnionOperator.values()
            .firstOrNull { it.key == value }
    }

    override fun write(writer: JsonWriter?, value: UnionOperator?) = Unit
}
