/*
 * Gson adapter that turns a JSON array of strings into callbacks. Each string goes through
 * fetchNamedBracesValue with the name "callback", and the result is matched against PodiumCallback
 * keys, so the output keeps the array's length and order.
 */
package io.unico.liveness.sdk.podium.entity

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import io.unico.liveness.sdk.utils.fetchNamedBracesValue

internal class PodiumCallbacksAdapter : TypeAdapter<List<PodiumCallback?>>() {

    override fun read(reader: JsonReader): List<PodiumCallback?> {
        val callbacks = mutableListOf<PodiumCallback?>()

        // beginArray and endArray must wrap the loop so that the reader ends up past the closing
        // bracket for whatever is parsed next.
        reader.beginArray()
        with(reader) {
            while (hasNext()) {
                val next = nextString()
                val key = fetchNamedBracesValue("callback", next)
                // Unknown keys are kept as null entries
                val callback = PodiumCallback.values()
                    .firstOrNull { it.key == key }
                callbacks.add(callback)
            }
        }
        reader.endArray()

        return callbacks
    }

    override fun write(writer: JsonWriter?, value: List<PodiumCallback?>?) {}

}
