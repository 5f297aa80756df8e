package io.unico.sdk.capture

/** A colour that a ColorProvider gives. */
interface ColorValue
