package io.unico.sdk.capture

/** The [CaptureDependency] that [com.privora.acessobio_android.onboarding.SdkInjection15] provides. */
class CaptureDependencyImpl : CaptureDependency
