/*
 * Acts as a CaptureDependency factory, returning a new CaptureDependencyImpl on each invocation.
 */
package com.privora.acessobio_android.onboarding

import io.unico.sdk.capture.CaptureDependency
import io.unico.sdk.capture.CaptureDependencyImpl

internal object SdkInjection15 : Function0<CaptureDependency> {
    override fun invoke() = CaptureDependencyImpl()
}
