package io.unico.sdk.capture

/** A click event source (registered in the [ServiceLocator]). */
interface ClickEvent
