package io.unico.sdk.capture

/** An item that a [ClassLoaderFilter] answers for. */
interface ClassLoaderItem
