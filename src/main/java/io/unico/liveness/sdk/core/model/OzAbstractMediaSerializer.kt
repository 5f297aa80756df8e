/*
 * Writes an OzAbstractMedia as a JSON object whose "type" member ("video", "photo" or "shot")
 * names the subtype, followed by that subtype's fields serialized through the Gson context.
 * OzAbstractMediaDeserializer reads the same key names and type strings, so renaming a key means
 * changing both files.
 */
package io.unico.liveness.sdk.core.model

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Gson serializer for [OzAbstractMedia]
 * Put “type” property in JsonObject and serialize according child class
 */
internal class OzAbstractMediaSerializer : JsonSerializer<OzAbstractMedia> {
    override fun serialize(
        src: OzAbstractMedia?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // There is no else branch, so this when compiles only while these three subtypes cover
        // OzAbstractMedia; a new subtype needs its own branch here and in the deserializer.
        return when (src) {
            is OzAbstractMedia.OzVideo -> serializeVideo(context, src)
            is OzAbstractMedia.OzDocumentPhoto -> serializePhoto(context, src)
            is OzAbstractMedia.OzShotSet -> serializeShot(context, src)
            null -> {
                JsonNull.INSTANCE
            }
        }
    }

    private fun serializeVideo(
        context: JsonSerializationContext?,
        src: OzAbstractMedia.OzVideo
    ): JsonElement {
        val json = JsonObject()
        json.addProperty("type", "video")
        json.add("tag", context?.serialize(src.tag))
        json.add("videoPath", context?.serialize(src.videoPath))
        // For a null path, JsonObject.add stores JsonNull rather than dropping the key, so the
        // member is written as an explicit null.
        json.add("bestShotPath", context?.serialize(src.bestShotPath))
        json.add("preferredMediaPath", context?.serialize(src.preferredMediaPath))
        json.add("additionalTags", context?.serialize(src.additionalTags))
        json.add("hash", context?.serialize(src.hash))
        return json
    }

    private fun serializePhoto(
        context: JsonSerializationContext?,
        src: OzAbstractMedia.OzDocumentPhoto
    ): JsonElement {
        val json = JsonObject()
        json.addProperty("type", "photo")
        json.add("tag", context?.serialize(src.tag))
        json.add("photoPath", context?.serialize(src.photoPath))
        json.add("additionalTags", context?.serialize(src.additionalTags))
        return json
    }

    /**
     * Unlike a video, a shot set carries only archivePath, the tags and hash.
     */
    private fun serializeShot(
        context: JsonSerializationContext?,
        src: OzAbstractMedia.OzShotSet
    ): JsonElement {
        val json = JsonObject()
        json.addProperty("type", "shot")
        json.add("tag", context?.serialize(src.tag))
        json.add("archivePath", context?.serialize(src.archivePath))
        json.add("additionalTags", context?.serialize(src.additionalTags))
        json.add("hash", context?.serialize(src.hash))
        return json
    }
}
