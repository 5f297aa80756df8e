package io.unico.sdk.capture

/** A page of a [SessionPagesInfo], written into its map. */
interface PageInfo {
    fun toMap(): Map<String, Any?>
}
