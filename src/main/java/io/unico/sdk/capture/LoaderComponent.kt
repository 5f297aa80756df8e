package io.unico.sdk.capture

/** The loader's component that [com.privora.acessobio_android.onboarding.UnicoCheckLoaderSdkInjection2] provides. */
interface LoaderComponent

class LoaderComponentImpl : LoaderComponent
