package io.unico.sdk.capture

/** Handler of context clicks, made by ContextClickableProvider. */
class ContextClickHandler
