package io.unico.sdk.capture

/**
 * The providers that [CaptureSessionModule] registers and no file holds. [ProviderTwo] builds the
 * [CaptureResultMapper] over the registered [ActivityResultData], as the store's providers build over their
 * dependency; nothing calls a member of the other keys, so their providers hand out a plain implementation.
 */
internal object ProviderTwo : () -> CaptureResultMapper {
    override fun invoke(): CaptureResultMapper = CaptureResultMapper(
        ServiceLocator.resolve(ActivityResultData::class)
            ?: throw NotImplementedError(ActivityResultData::class.simpleName.toString())
    )
}

internal object ProviderFour : () -> CaptureAnalytics {
    override fun invoke(): CaptureAnalytics = object : CaptureAnalytics {}
}

internal object ProviderFive : () -> CaptureConfiguration {
    override fun invoke(): CaptureConfiguration = object : CaptureConfiguration {}
}

internal object ProviderSix : () -> CaptureNavigator {
    override fun invoke(): CaptureNavigator = object : CaptureNavigator {}
}
