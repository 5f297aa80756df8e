package io.unico.sdk.capture

/** A page of a [SessionInfo], written into its map. */
interface PageInfo {
    fun toMap(): Map<String, Any?>
}
