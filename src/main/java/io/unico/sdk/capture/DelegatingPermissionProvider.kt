package io.unico.sdk.capture

/** The [PermissionProvider] over the store's [PermissionDelegate] ([PermissionProviderLambda]). */
class DelegatingPermissionProvider(val delegate: PermissionDelegate) : PermissionProvider
