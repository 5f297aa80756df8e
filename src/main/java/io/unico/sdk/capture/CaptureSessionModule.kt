/*
 * Binds each capture interface to its provider object in the shared ServiceLocator, inside the
 * block handed to DependencyModule. Each binding pairs a class key with a provider, and the result
 * is returned as a module.
 */
package io.unico.sdk.capture

internal object CaptureSessionModule {

    @JvmStatic
    fun create(): DependencyModule = DependencyModule {
        val serviceLocator = ServiceLocator
        val configurationProvider = ProviderFive
        serviceLocator.register(CaptureConfiguration::class, configurationProvider)

        // When invoked, this provider resolves RequestSender and CaptureResponseMapper from the
        // same locator and throws NotImplementedError if RequestSender is absent. So RequestSender
        // must be registered before a CaptureRepository is requested.
        serviceLocator.register(CaptureRepository::class, PerformDirectActionProvider)

        val sessionProvider = CaptureSessionProvider
        // Only CaptureSession goes through registerSingleton; every other type here uses register.
        serviceLocator.registerSingleton(CaptureSession::class, sessionProvider)

        val analyticsProvider = ProviderFour
        serviceLocator.register(
            CaptureAnalytics::class,
            analyticsProvider,
        )

        val loggerProvider = ShortcutFunction
        serviceLocator.register(CaptureLogger::class, loggerProvider)

        val useCaseProvider = ServiceLookupLambda
        serviceLocator.register(CaptureUseCase::class, useCaseProvider)

        val validatorProvider = PictureInPictureRequestProvider
        serviceLocator.register(CaptureValidator::class, validatorProvider)

        val encryptorProvider = PictureInPictureModeProvider
        serviceLocator.register(CaptureEncryptor::class, encryptorProvider)

        val navigatorProvider = ProviderSix
        serviceLocator.register(CaptureNavigator::class, navigatorProvider)

        val resultMapperProvider = ProviderTwo
        serviceLocator.register(CaptureResultMapper::class, resultMapperProvider)
    }
}
