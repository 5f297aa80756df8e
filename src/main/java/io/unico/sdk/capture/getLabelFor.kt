/*
 * Provides two static entry points. The first builds a setImmersive from the context, preferences
 * and enabled value, hands it to the shared draw object and returns that object. The second calls
 * a reflectively resolved one-int method and returns its Long result. That Method is cached in
 * setAspectRatio.valueOf, and its name comes from decodeMethodName.
 */
package io.unico.sdk.capture

import android.content.Context
import android.view.ViewConfiguration
import java.lang.reflect.Method

object getLabelFor {
    private val nameTable = byteArrayOf()
    private val nameSeed: Int

    init {
        nameSeed = 54
    }

    @JvmStatic
    fun AcessoBioListener(context: Context, preferences: getSharedPreferences, enabled: setVrModeEnabled<draw.onErrorAcessoBio>): draw {
        // The third setImmersive argument is null. The method returns the same
        // draw.onSystemClosedCameraTimeoutSession object it just updated, not a new one.
        draw.onSystemClosedCameraTimeoutSession.onUserClosedCameraManually(
            setImmersive(
                context,
                preferences,
                null,
                enabled
            )
        )
        return draw.onSystemClosedCameraTimeoutSession
    }

    // Resolves a cached reflective method and returns its long result for the given value
    @JvmStatic
    fun invokeLong(value: Int): Long {
        try {
            val args = arrayOf<Any?>(value)
            var method: Any? = setAspectRatio.valueOf.get(-1954120275)
            if (method == null) {
                // With typical values, the arguments trace to 412, char 0 and 44. Thread ids below
                // 4194304 shift to 0, and priorities from -20 to 19 plus 20, shifted right by 6,
                // also give 0.
                val owner = setAspectRatio.onUserClosedCameraManually(
                    (android.os.Process.myTid() shr 22) + 412,
                    ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                    44 - (ViewConfiguration.getLongPressTimeout() shr 16)
                ) as Class<*>
                val seed: Byte = 0
                val nameHolder = arrayOfNulls<Any>(1)
                // Seeds of 0 give a name length of 0 * 2 + 1 = 1, so the loop returns after the
                // first byte without reading the table.
                decodeMethodName(seed, seed, seed.toInt(), nameHolder)
                method = owner.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                setAspectRatio.valueOf.put(-1954120275, method)
            }
            return (method as Method).invoke(null, *args) as Long
        } catch (e: Throwable) {
            // Unwraps InvocationTargetException so that callers see the invoked method's own
            // exception.
            throw e.cause ?: e
        }
    }

    // Builds a reflective method name from the name table, stored in out[0]
    private fun decodeMethodName(valueSeed: Byte, lengthSeed: Byte, indexSeed: Int, out: Array<Any?>) {
        val table: ByteArray? = nameTable
        // Each byte after the first subtracts the next table entry from the running value. Table
        // reads start at index 4 - indexSeed * 4.
        val size = lengthSeed * 2 + 1
        var index = 3 - indexSeed * 4
        val bytes = ByteArray(size)
        var pos: Int
        var value: Int
        if (table == null) {
            value = index + -size
            pos = 0
        } else {
            pos = 0
            value = valueSeed * 2 + 99
        }
        while (true) {
            val nextPos = pos + 1
            bytes[pos] = value.toByte()
            if (nextPos == size) {
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            index++
            value += -table!![index]
            pos = nextPos
        }
    }
}
