package io.unico.sdk.capture

/** Hears focus changes (see ClickListenerFactory). */
interface FocusChangedEvent
