package io.unico.sdk.capture

/** A drawable that a DrawableNotifier hands to the listeners. */
interface DrawableValue
