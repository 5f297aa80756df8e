/*
 * Forwards a Token's accessToken to a StatusListener as success; a null token sends null, and a
 * null listener does nothing.
 */
package io.unico.liveness.sdk.network

import io.unico.liveness.sdk.core.StatusListener
import io.unico.liveness.sdk.network.model.Token

internal class OzForensicsServiceGetMedia(private val listener: StatusListener<String>?) : (Token?) -> Unit {



    override fun invoke(p1: Token?) {
        deliver(p1)
    }

    fun deliver(p1: Token?) {
        listener?.onSuccess(p1?.accessToken)
    }

}
