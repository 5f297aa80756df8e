package io.unico.sdk.capture

interface EncodedImageRepository {
    suspend fun save(imagesEncoded: String)
}
