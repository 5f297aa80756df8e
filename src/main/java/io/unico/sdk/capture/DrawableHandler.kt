package io.unico.sdk.capture

/** Hands a drawable value on (see DrawableNotifier). */
interface DrawableHandler {
    fun handleDrawable(value: Any?): Any?
}
