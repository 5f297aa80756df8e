package io.unico.sdk.capture

/** The SDK's configuration that [com.privora.acessobio_android.onboarding.UnicoCheckLoader] hands to the capture core. */
class SdkConfiguration
