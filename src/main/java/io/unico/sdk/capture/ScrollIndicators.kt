package io.unico.sdk.capture

/** A view-state holder that [ServiceModule] registers; nothing is read from it. */
class ScrollIndicators
