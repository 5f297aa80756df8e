package io.unico.sdk.capture

/** Three texts that [dispatchKeyEvent] hands out together. */
class releaseInstance(val first: String, val second: String, val third: String)
