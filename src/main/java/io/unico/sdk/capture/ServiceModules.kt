package io.unico.sdk.capture

/**
 * Makes a module that [com.privora.acessobio_android.onboarding.UnicoCheckLoader] installs. Nothing in this project says which providers it registers, so it registers none.
 */
object ServiceModules {
    fun module() = InjectionModule { }
}
