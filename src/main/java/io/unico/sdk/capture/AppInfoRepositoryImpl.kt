package io.unico.sdk.capture

/** The [AppInfoRepository] over an [AppInfoProvider]. */
class AppInfoRepositoryImpl(private val provider: AppInfoProvider) : AppInfoRepository
