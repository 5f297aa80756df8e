package io.unico.sdk.capture

/** The focus hint that a module registers; FocusHintProvider hands it out as the [FocusHint]. */
interface FocusHintSource : FocusHint
