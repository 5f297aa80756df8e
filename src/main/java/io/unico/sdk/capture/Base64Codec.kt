/*
 * Turns a string into single-line Base64 (flag 2 is NO_WRAP) of its DEFAULT_CHARSET bytes.
 */
package io.unico.sdk.capture

import android.util.Base64

import shared.CharsetHolder

fun encodeBase64(input: kotlin.String): kotlin.String = run {
	Base64.encodeToString(input.toByteArray(CharsetHolder.DEFAULT_CHARSET), 2)
}
