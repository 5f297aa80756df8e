package io.unico.sdk.capture

/** The dependency that [com.privora.acessobio_android.onboarding.SdkInjection11] provides. */
class DefaultDependency
