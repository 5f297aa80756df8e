/*
 * Turns a JSON object back into one of the three OzAbstractMedia subtypes by reading its "type"
 * member and handing the object to a builder for that subtype. Each builder passes every member to
 * the Gson context, so tags and lists go through whatever adapters that context has. A required
 * member that comes back null raises JsonParseException, while optional paths and hash stay null.
 * Key names and type strings mirror those OzAbstractMediaSerializer writes, so the two must change
 * together.
 */
package io.unico.liveness.sdk.core.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Gson deserializer for [OzAbstractMedia]
 * Takes “type” property in JsonObject and construct according class
 */
internal class OzAbstractMediaDeserializer : JsonDeserializer<OzAbstractMedia> {
    /**
     * Arrays, primitives and JSON null are rejected at once, since only an object can carry the
     * "type" member.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): OzAbstractMedia {
        // Every type of abstract media have at least one common property "type"
        if (json !is JsonObject) {
            throw JsonParseException("Cannot parse OzAbstractMedia")
        }
        // If the object has no "type" member, get returns null and this call fails before any
        // builder runs.
        val clsName = json.get("type").asString
        // Matching is exact and case-sensitive, so "Video" or any unlisted value ends in
        // JsonParseException.
        return when (clsName) {
            "video" ->  deserializeVideo(context, json)
            "photo" -> deserializePhoto(context, json)
            "shot" -> deserializeShot(context, json)
            else -> throw JsonParseException("Cannot parse OzAbstractMedia")
        }
    }

    /**
     * Tag, videoPath and additionalTags are required, while bestShotPath, preferredMediaPath and
     * hash may be absent or JSON null and stay null. If the context itself is null, every ?.
     * yields null, so the tag check throws first.
     */
    private fun deserializeVideo(
        context: JsonDeserializationContext?,
        json: JsonObject
    ): OzAbstractMedia.OzVideo {
        return OzAbstractMedia.OzVideo(
            tag = context?.deserialize(json.get("tag"), OzMediaTag::class.java)
                ?: throw JsonParseException("Cannot parse OzVideo tag is required"),
            videoPath = context?.deserialize<String>(json.get("videoPath"), String::class.java)
                ?: throw JsonParseException("Cannot parse OzVideo videoPath is required"),
            bestShotPath = context?.deserialize<String>(json.get("bestShotPath"), String::class.java),
            preferredMediaPath = context?.deserialize<String>(json.get("preferredMediaPath"), String::class.java),
            hash = context?.deserialize<String>(json.get("hash"), String::class.java),
            additionalTags = context?.deserialize<List<String>>(
                json.get("additionalTags"),
                TypeToken.getParameterized(MutableList::class.java, String::class.java).type
            ) ?: throw JsonParseException("Cannot parse OzVideo additionalTags is required")
        )
    }

    /**
     * Only tag, photoPath and additionalTags are read, and all three are required; any other
     * member of the object is ignored.
     */
    private fun deserializePhoto(
        context: JsonDeserializationContext?,
        json: JsonObject
    ): OzAbstractMedia.OzDocumentPhoto {
        return OzAbstractMedia.OzDocumentPhoto(
            tag = context?.deserialize(json.get("tag"), OzMediaTag::class.java)
                ?: throw JsonParseException("Cannot parse OzDocumentPhoto tag is required"),
            photoPath = context?.deserialize<String>(json.get("photoPath"), String::class.java)
                ?: throw JsonParseException("Cannot parse OzDocumentPhoto photoPath is required"),
            additionalTags = context?.deserialize<List<String>>(
                json.get("additionalTags"),
                TypeToken.getParameterized(MutableList::class.java, String::class.java).type
            ) ?: throw JsonParseException("Cannot parse OzDocumentPhoto additionalTags is required")
        )
    }

    /**
     * Here additionalTags is resolved through a parameterized List of String type so the context
     * knows the element type, and hash is the only optional member.
     */
    private fun deserializeShot(
        context: JsonDeserializationContext?,
        json: JsonObject
    ): OzAbstractMedia.OzShotSet {
        return OzAbstractMedia.OzShotSet(
            tag = context?.deserialize(json.get("tag"), OzMediaTag::class.java)
                ?: throw JsonParseException("Cannot parse OzShotSet tag is required"),
            archivePath = context?.deserialize<String>(json.get("archivePath"), String::class.java)
                ?: throw JsonParseException("Cannot parse OzShotSet archivePath is required"),
            additionalTags = context?.deserialize<List<String>>(
                json.get("additionalTags"),
                TypeToken.getParameterized(MutableList::class.java, String::class.java).type
            ) ?: throw JsonParseException("Cannot parse OzShotSet additionalTags is required"),
            hash = context?.deserialize<String>(json.get("hash"), String::class.java)
        )
    }
}
