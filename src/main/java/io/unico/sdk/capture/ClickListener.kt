package io.unico.sdk.capture

/** The [FocusChangedEvent] listener over the registered [ClickEvent]. */
class ClickListener(private val event: ClickEvent) : FocusChangedEvent
