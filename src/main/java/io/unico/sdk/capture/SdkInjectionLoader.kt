package io.unico.sdk.capture

/** The loader that [com.privora.acessobio_android.onboarding.UnicoCheckLoaderSdkInjection8] builds on the registered [LoaderDependency]. */
class SdkInjectionLoader(private val dependency: LoaderDependency)
