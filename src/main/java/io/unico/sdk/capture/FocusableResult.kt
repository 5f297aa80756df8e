package io.unico.sdk.capture

/** What a FocusableProvider provides. */
interface FocusableResult
