/*
 * Creates a DelegatingDependency around a newly built DelegateDependency each time it is invoked.
 */
package com.privora.acessobio_android.onboarding

import io.unico.sdk.capture.DelegateDependency
import io.unico.sdk.capture.DelegatingDependency

internal object SdkInjection14 : Function0<DelegatingDependency> {
    override fun invoke() = DelegatingDependency(DelegateDependency())
}
