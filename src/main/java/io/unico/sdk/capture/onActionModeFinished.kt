package io.unico.sdk.capture

/** Registered by the [ListView] module: [ListView5] builds it over the store's [isOverflowMenuShowing]. */
class onActionModeFinished(private val menu: isOverflowMenuShowing)
