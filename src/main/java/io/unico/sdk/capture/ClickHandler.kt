package io.unico.sdk.capture

/** Handles clicks (see ClickHandlerProvider). */
interface ClickHandler
