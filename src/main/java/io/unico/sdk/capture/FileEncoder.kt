package io.unico.sdk.capture

import android.util.Base64

/** Encodes a media file's bytes as one line of Base64. */
object FileEncoder {
    @JvmStatic
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
