package io.unico.sdk.capture

/** Tells whether a capture path is valid for an environment profile (see EnvironmentCheck). */
interface EnvironmentValidator {
    fun validate(capturePath: String?, profile: EnvironmentProfile?): Boolean
}
