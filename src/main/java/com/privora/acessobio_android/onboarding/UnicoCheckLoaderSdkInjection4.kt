/*
 * Creates a new InjectedOptions each time the object is invoked as a function.
 */
package com.privora.acessobio_android.onboarding

import io.unico.sdk.capture.InjectedOptions

internal object UnicoCheckLoaderSdkInjection4 : () -> InjectedOptions {
    override fun invoke(): InjectedOptions {
        return InjectedOptions()
    }
}
