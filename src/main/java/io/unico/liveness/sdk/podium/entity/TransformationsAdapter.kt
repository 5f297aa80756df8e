/*
 * Turns a JSON array of transformation keys into the matching Transformation constants, keeping
 * their order; writing is a no-op that emits nothing.
 */
package io.unico.liveness.sdk.podium.entity

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

internal class TransformationsAdapter : TypeAdapter<List<Transformation>>() {

    override fun read(reader: JsonReader): List<Transformation> {
        reader.beginArray()
        // The sequence ends once the array has no next element, and keys with no matching constant
        // are dropped, so ["diff","foo"] yields [DIFF].
        val transformations = generateSequence { reader.takeIf { it.hasNext() }?.nextString() }
            .mapNotNull { key -> Transformation.values().firstOrNull { it.key == key } }
            .toList()
        reader.endArray()
        return transformations
    }

    override fun write(writer: JsonWriter?, value: List<Transformation>?) = Unit
}
