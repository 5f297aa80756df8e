/*
 * Supplies a fresh RightIdComponent each time it is invoked through the shared INSTANCE. invoke
 * simply delegates to createComponent.
 */
package io.unico.sdk.capture

import kotlin.jvm.internal.Lambda

/** Creates a new [RightIdComponent]. */
internal class RightIdLambda : Lambda<RightIdComponent>(0), Function0<RightIdComponent> {
    companion object {
        @JvmField
        val INSTANCE = RightIdLambda()
    }

    override fun invoke(): RightIdComponent {
        return createComponent()
    }

    fun createComponent(): RightIdComponent {
        return RightIdComponent()
    }
}
