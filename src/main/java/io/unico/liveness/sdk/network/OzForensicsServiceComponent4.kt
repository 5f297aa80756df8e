package io.unico.liveness.sdk.network

import kotlin.jvm.internal.Ref

internal class OzForensicsServiceComponent4(private var function: ((Int?, Int?) -> Unit)?, private val ref: Ref.FSLKC40QWRL40YE) : (Int) -> Unit {
    fun forward(i: Int) {
        function?.invoke(ref.NEJ1SK1WXIGI7EY, i)
    }

    override fun invoke(p1: Int) {
        forward(p1)
    }
}
