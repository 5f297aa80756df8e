package io.unico.sdk.capture

/** The id part of an [IdContainerPair]. */
class IdInfo
