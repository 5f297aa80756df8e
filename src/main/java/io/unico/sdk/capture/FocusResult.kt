package io.unico.sdk.capture

/** What a FocusLoader loads. */
interface FocusResult
