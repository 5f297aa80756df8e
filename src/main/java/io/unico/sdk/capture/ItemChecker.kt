package io.unico.sdk.capture

/** Accepts items and tells its current status (see DelegatingItemCheck). */
interface ItemChecker {
    fun accepts(item: CheckItem): Boolean

    fun currentStatus(): Boolean?
}
