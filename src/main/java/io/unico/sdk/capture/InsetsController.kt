package io.unico.sdk.capture

/** The window-insets controller ([WindowInsetsControllerProvider]) over its [InsetsSource]. */
class InsetsController(val source: InsetsSource)
