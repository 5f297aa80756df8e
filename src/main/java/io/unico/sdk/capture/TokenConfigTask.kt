package io.unico.sdk.capture

/** A configuration task with a token only. */
class TokenConfigTask : ConfigTask
