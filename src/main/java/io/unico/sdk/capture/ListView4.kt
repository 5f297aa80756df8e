package io.unico.sdk.capture

import kotlin.jvm.functions.Function0
import o.AFc1lSDK

/**
 * Factory whose invoke returns onErrorAcessoBio()'s result as a getLayoutParams. ListView
 * registers the shared getDrawableState under that key.
 */
internal class ListView4 : AFc1lSDK(0), Function0<Any> {
    companion object {
        @JvmField
        val getDrawableState: ListView4 = ListView4()
    }

    override fun invoke(): getLayoutParams {
        return setY()
    }

    @JvmName(name = "setY")
    fun setY(): getLayoutParams {
        return onErrorAcessoBio()
    }
}
