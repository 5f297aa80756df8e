package io.unico.sdk.capture

/** The dependency over a [DelegateDependency] that [com.privora.acessobio_android.onboarding.SdkInjection14] provides. */
class DelegatingDependency(private val delegate: DelegateDependency)
