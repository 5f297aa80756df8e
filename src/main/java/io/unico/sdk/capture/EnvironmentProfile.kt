package io.unico.sdk.capture

/** The environments a capture path is checked against. */
enum class EnvironmentProfile {
    PROD, UAT, DEV
}
