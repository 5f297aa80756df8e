/*
 * Holds three strings that Gson reads from or writes to the JSON keys appId, expiryDate and key;
 * expiryDate stays an unparsed string.
 */
package io.unico.sdk.capture

import com.google.gson.annotations.SerializedName

data class SdkCredentials(
    @SerializedName("appId")
    val appId: String,
    @SerializedName("expiryDate")
    val expiryDate: String,
    @SerializedName("key")
    val key: String
)
