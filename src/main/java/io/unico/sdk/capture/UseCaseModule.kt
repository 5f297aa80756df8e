package io.unico.sdk.capture

/**
 * A module that [com.privora.acessobio_android.onboarding.UnicoCheckLoader] installs. Nothing in this project says which providers it registers, so it registers none.
 */
class UseCaseModule : InjectionModule {
    override fun inject() = Unit
}
