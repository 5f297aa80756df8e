package io.unico.sdk.capture

/** The [AppInfoProvider] for the host app's package. */
class AppInfoProviderImpl(
    private val service: RemoteService,
    private val packageManager: android.content.pm.PackageManager,
    private val packageName: String
) : AppInfoProvider
