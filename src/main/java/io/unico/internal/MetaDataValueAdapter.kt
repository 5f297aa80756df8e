/*
 * Turns a JSON string token into the MetaDataValue whose key equals it, for Gson fields that use
 * this adapter; writing produces no output, so the type can be read but is never serialized.
 */
package io.unico.internal

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

internal class MetaDataValueAdapter : TypeAdapter<MetaDataValue>() {
    override fun read(reader: JsonReader?): MetaDataValue? {
        return findByKey(reader)
    }

    // Serialization is not supported; nothing is written.
    override fun write(writer: JsonWriter?, value: MetaDataValue?) {
    }

    private fun findByKey(reader: JsonReader?): MetaDataValue? {
        var result: MetaDataValue? = null
        // Consumes one string token. An unmatched key leaves result null, so Gson stores null for
        // the field.
        val key = reader?.nextString()
        for (candidate in MetaDataValue.values()) {
            if (candidate.key == key) {
                result = candidate
                break
            }
        }
        return result
    }
}
