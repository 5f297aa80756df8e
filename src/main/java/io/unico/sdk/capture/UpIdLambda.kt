/*
 * Supplies a new UpIdComponent on every invocation through the shared INSTANCE. invoke only
 * delegates to createComponent.
 */
package io.unico.sdk.capture

import kotlin.jvm.internal.Lambda

/** Creates a new [UpIdComponent]. */
internal class UpIdLambda : Lambda<UpIdComponent>(0), Function0<UpIdComponent> {
    companion object {
        @JvmField
        val INSTANCE = UpIdLambda()
    }

    override fun invoke(): UpIdComponent {
        return createComponent()
    }

    fun createComponent(): UpIdComponent {
        return UpIdComponent()
    }
}
