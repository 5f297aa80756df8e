package io.unico.sdk.capture

/** What [openOrCreateDatabase] gives and [removeStickyBroadcastAsUser] checks. */
class getColor
