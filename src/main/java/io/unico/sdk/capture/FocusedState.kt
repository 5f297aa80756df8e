package io.unico.sdk.capture

/** What a FocusedLoader loads. */
interface FocusedState
