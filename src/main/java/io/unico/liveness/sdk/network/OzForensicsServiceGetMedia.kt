package io.unico.liveness.sdk.network

import io.unico.internal.OzAbstractMedia
import io.unico.liveness.sdk.core.StatusListener

internal class OzForensicsServiceGetMedia(private val listener: StatusListener<String>?) : (OzAbstractMedia?) -> Unit {



    override fun invoke(p1: OzAbstractMedia?) {
        deliver(p1)
    }

    fun deliver(p1: OzAbstractMedia?) {
        listener?.onSuccess(p1?.getIdentifier())
    }

}
