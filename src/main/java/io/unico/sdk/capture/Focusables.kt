package io.unico.sdk.capture

/** What a FocusablesSource fetches. */
interface Focusables
