/*
 * Adapts a two-argument callback to (Int) -> Unit, passing ref.element as read at call time, then
 * the argument.
 */
package io.unico.liveness.sdk.network

import kotlin.jvm.internal.Ref

internal class OzForensicsServiceComponent4(private var function: ((Int?, Int?) -> Unit)?, private val ref: Ref.ObjectRef<Int?>) : (Int) -> Unit {
    fun forward(i: Int) {
        function?.invoke(ref.element, i)
    }

    override fun invoke(p1: Int) {
        forward(p1)
    }
}
