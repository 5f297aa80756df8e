package io.unico.sdk.capture

/** An item that an ItemCheck checks. */
interface CheckItem
