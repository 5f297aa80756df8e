package io.unico.sdk.capture

/** The flag that sendAccessibilityEventUnchecked checks; the first commit names it only as a parameter type. */
class setNextFocusLeftId
