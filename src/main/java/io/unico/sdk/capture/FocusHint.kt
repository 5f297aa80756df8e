package io.unico.sdk.capture

/** The focus hint that FocusHintProvider hands out. */
interface FocusHint
