package io.unico.sdk.capture

/** Registered by the [ListView] module ([ListView10] builds it as [LivenessActivity]); nothing is called on it. */
interface isOverflowMenuShowing
