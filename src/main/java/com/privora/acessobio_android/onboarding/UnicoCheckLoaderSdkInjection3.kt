/*
 * Creates a new InjectedComponent each time the object is invoked as a function.
 */
package com.privora.acessobio_android.onboarding

import io.unico.sdk.capture.InjectedComponent

internal object UnicoCheckLoaderSdkInjection3 : () -> InjectedComponent {
    override fun invoke(): InjectedComponent {
        return InjectedComponent()
    }
}
