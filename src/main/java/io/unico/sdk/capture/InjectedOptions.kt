package io.unico.sdk.capture

/** The options that [com.privora.acessobio_android.onboarding.UnicoCheckLoaderSdkInjection4] provides. */
class InjectedOptions
