/*
 * Creates a new UnicoCheckException each time it is invoked, without throwing it.
 */
package com.privora.acessobio_android.onboarding

import io.unico.sdk.capture.UnicoCheckException

internal object UnicoCheckLoaderSdkInjection5 : () -> UnicoCheckException {
    override fun invoke(): UnicoCheckException {
        return UnicoCheckException()
    }
}
