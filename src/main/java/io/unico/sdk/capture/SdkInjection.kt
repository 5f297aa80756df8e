package io.unico.sdk.capture

/** The injection that [com.privora.acessobio_android.onboarding.SdkInjectionsFactory] builds on the registered [SdkDependency]. */
class SdkInjection(private val dependency: SdkDependency)
