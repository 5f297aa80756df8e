package io.unico.sdk.capture

/** What a FocusableResultProvider provides. */
interface FocusableResult
