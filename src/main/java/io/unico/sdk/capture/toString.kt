/*
 * Callback contract: a no-argument success and a failure carrying ErrorBio.
 */
package io.unico.sdk.capture

import com.privora.acessobio_android.services.dto.ErrorBio

interface toString {

    fun onSuccess()

    fun onError(error: ErrorBio)
}
