package io.unico.sdk.capture

import kotlin.jvm.functions.Function0

internal object ServiceProviderLambda : Function0<AppService> {

    fun provideService(): AppService {
        return DefaultAppService()
    }

    override fun invoke(): AppService {
        return provideService()
    }
}
