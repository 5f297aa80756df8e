package io.unico.sdk.capture

/** Holds the registered [SdkDependency]; [com.privora.acessobio_android.onboarding.UnicoCheckLoaderSdkInjection18] provides it. */
class SdkDependencyHolder(private val dependency: SdkDependency)
