package io.unico.sdk.capture

import android.util.Base64

import common.TextCharsets

/**
 * Base64 conversor
 */
fun String.toBase64(): String =
    Base64.encodeToString(
        this.toByteArray(TextCharsets.CHARSET),
        Base64.NO_WRAP
        )
