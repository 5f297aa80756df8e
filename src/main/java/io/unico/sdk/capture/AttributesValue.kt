package io.unico.sdk.capture

/** Attributes that an AttributesNotifier hands to the listeners. */
interface AttributesValue
