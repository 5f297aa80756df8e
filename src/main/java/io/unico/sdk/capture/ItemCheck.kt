package io.unico.sdk.capture

/** Checks items and tells its status (DelegatingItemCheck hands both to an ItemChecker). */
interface ItemCheck {
    fun check(name: CheckItem): Boolean

    fun status(): Boolean?
}
