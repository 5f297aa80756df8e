package io.unico.sdk.capture

/**
 * The providers that [CaptureSessionModule] registers and no file holds. [ProviderTwo] builds the
 * [CaptureResultMapper] over the registered [ActivityResultData], as the store's providers build over their
 * dependency; no class implements the other keys, so their providers report the type as missing.
 */
internal object ProviderTwo : () -> CaptureResultMapper {
    override fun invoke(): CaptureResultMapper = CaptureResultMapper(
        ServiceLocator.resolve(ActivityResultData::class)
            ?: throw NotImplementedError(ActivityResultData::class.simpleName.toString())
    )
}

internal object ProviderFour : () -> CaptureAnalytics {
    override fun invoke(): CaptureAnalytics = throw NotImplementedError(CaptureAnalytics::class.simpleName.toString())
}

internal object ProviderFive : () -> CaptureConfiguration {
    override fun invoke(): CaptureConfiguration = throw NotImplementedError(CaptureConfiguration::class.simpleName.toString())
}

internal object ProviderSix : () -> CaptureNavigator {
    override fun invoke(): CaptureNavigator = throw NotImplementedError(CaptureNavigator::class.simpleName.toString())
}
