package io.unico.sdk.capture

/** The [ClickHandler] that a module registers in the [ServiceLocator]. */
interface ClickHandlerImpl : ClickHandler
