package io.unico.sdk.capture

/** A dialog event that the background callbacks receive. */
interface DialogEvent
