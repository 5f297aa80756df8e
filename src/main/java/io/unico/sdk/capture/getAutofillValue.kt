package io.unico.sdk.capture

/** The type that [setAccessibilityTraversalBefore] implements; the first commit names no member of it. */
interface getAutofillValue
