package io.unico.sdk.capture

/** An item that an [ItemRegistry] keeps. */
interface RegistryItem
