/*
 * Creates a fresh DefaultAppService on every call; invoke just forwards to provideService.
 */
package io.unico.sdk.capture


internal object ServiceProviderLambda : Function0<AppService> {

    fun provideService(): AppService {
        return DefaultAppService()
    }

    override fun invoke(): AppService {
        return provideService()
    }
}
