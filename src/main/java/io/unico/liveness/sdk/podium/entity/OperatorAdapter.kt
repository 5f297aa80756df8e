/*
 * Gson adapter that reads one JSON string and returns the Operator whose key equals it, for
 * example "<=" gives LE. Text that matches no key gives null.
 */
package io.unico.liveness.sdk.podium.entity

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

internal class OperatorAdapter : TypeAdapter<Operator?>() {

    override fun read(reader: JsonReader?): Operator? {
        // With a null reader the key is null, so no operator matches and null is returned.
        val key = reader?.nextString()
        return Operator.values()
            .firstOrNull { it.key == key }
    }

    override fun write(writer: JsonWriter?, value: Operator?) {}

}
