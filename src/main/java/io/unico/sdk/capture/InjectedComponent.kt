package io.unico.sdk.capture

/** The component that [com.privora.acessobio_android.onboarding.UnicoCheckLoaderSdkInjection3] provides. */
class InjectedComponent
