/*
 * Encodes a byte array as single-line Base64 text, with no line breaks.
 */
@file:JvmName("Base64Encoder")

package io.unico.sdk.capture

import android.util.Base64

fun encodeBase64(bs: ByteArray): String =
    Base64.encodeToString(bs, Base64.NO_WRAP)
