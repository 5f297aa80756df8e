package io.unico.sdk.capture

/**
 * The module with the host's context that [com.privora.acessobio_android.onboarding.UnicoCheckLoader] installs and hands to the core. Nothing in this project says which providers it registers, so it registers none.
 */
class ContextModule(val context: android.content.Context) : InjectionModule {
    override fun inject() = Unit
}
