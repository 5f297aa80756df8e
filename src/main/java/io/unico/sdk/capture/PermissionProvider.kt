package io.unico.sdk.capture

/** A permission provider that a provider of the dependency store looks up or builds; nothing is called on it. */
interface PermissionProvider
