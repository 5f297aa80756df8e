package io.unico.sdk.capture

import android.util.Base64

/** Encodes a found component name for the report (Base64 of its UTF-8 bytes, one line). */
object ComponentNameEncoder {
    @JvmStatic
    fun encode(name: String): String = Base64.encodeToString(name.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
