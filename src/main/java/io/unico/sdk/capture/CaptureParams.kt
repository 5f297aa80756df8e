/*
 * Wraps one string that Gson serializes under the JSON key dataValue.
 */
package io.unico.sdk.capture

import com.google.gson.annotations.SerializedName

data class CaptureParams(@SerializedName("dataValue") private val dataValue: String)
