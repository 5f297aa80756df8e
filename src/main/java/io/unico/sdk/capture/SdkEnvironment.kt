package io.unico.sdk.capture

/** The unico API environment that a session talks to. */
typealias SdkEnvironment = com.privora.acessobio_android.onboarding.models.Environment
