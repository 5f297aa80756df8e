/*
 * Describes a usage meter read from JSON and maps its name to a Type.
 */
package io.unico.liveness.sdk.network.model

import com.google.gson.annotations.SerializedName

import java.util.Locale

data class MeterAttribute(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String?,
    @SerializedName("allowedUses") val allowedUses: Int,
    @SerializedName("totalUses") val totalUses: Int,
    @SerializedName("floating") val floating: Boolean?
) {
    /**
     * Matches name, upper-cased under Locale.ROOT, to a Type; "devices" gives DEVICES, while null
     * or unknown names give null.
     */
    fun getType() = Type.values().find { it.name == name?.uppercase(Locale.ROOT) }

    enum class Type {
        DEVICES,
        TRANSACTIONS
    }
}
