/*
 * Creates a fresh DefaultDependency each time this function is invoked.
 */
package com.privora.acessobio_android.onboarding

import io.unico.sdk.capture.DefaultDependency

internal object SdkInjection11 : Function0<DefaultDependency> {
    override fun invoke() = DefaultDependency()
}
