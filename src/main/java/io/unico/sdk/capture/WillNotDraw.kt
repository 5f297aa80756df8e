package io.unico.sdk.capture

/** Built on the store's [Clickable] state ([WillNotDrawProvider]). */
class WillNotDraw(val clickable: Clickable)
