package io.unico.sdk.capture

import kotlin.jvm.functions.Function0
import o.AFc1lSDK

/**
 * Factory whose invoke returns setSelectedChildViewEnabled()'s result as a
 * getLastCustomNonConfigurationInstance. ListView registers its shared setX under that key.
 */
internal class ListView3 : AFc1lSDK(0), Function0<Any> {
    companion object {
        @JvmField
        val setX: ListView3 = ListView3()
    }

    override fun invoke(): getLastCustomNonConfigurationInstance {
        return setX()
    }

    @JvmName(name = "setX")
    fun setX(): getLastCustomNonConfigurationInstance {
        return setSelectedChildViewEnabled()
    }
}
