/*
 * Creates a fresh LoaderComponentImpl, typed as LoaderComponent, each time it is invoked.
 */
package com.privora.acessobio_android.onboarding

import io.unico.sdk.capture.LoaderComponent
import io.unico.sdk.capture.LoaderComponentImpl

internal object UnicoCheckLoaderSdkInjection2 : () -> LoaderComponent {
    override fun invoke(): LoaderComponent {
        return LoaderComponentImpl()
    }
}
