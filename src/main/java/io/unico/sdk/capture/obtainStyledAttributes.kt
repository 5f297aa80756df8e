package io.unico.sdk.capture

/** What UnicoCheckLoader loads; the first commit names it only as a type argument. */
class obtainStyledAttributes
