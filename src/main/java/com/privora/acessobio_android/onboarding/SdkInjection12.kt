/*
 * Returns the instance held by SharedDependency's holder whenever it is invoked.
 */
package com.privora.acessobio_android.onboarding

import io.unico.sdk.capture.SharedDependency

internal object SdkInjection12 : Function0<SharedDependency> {
    override fun invoke() = SharedDependency.holder.getInstance()
}
