/*
 * Holds a Gson-mapped list of string keys and gives it value semantics: equals and hashCode
 * delegate to the list, and toString puts a label decoded at call time in front of the list's
 * text. decrypt builds the label from a key stream and turns each character through a method found
 * by reflection. That method's name comes from buildString. Each reflective lookup is stored in
 * MethodCache.methods under a fixed integer, so later calls reuse it instead of loading the class
 * again.
 */
package io.unico.sdk.capture

import android.telephony.cdma.CdmaCellLocation
import android.view.KeyEvent
import android.view.View
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * The JSON field name is given explicitly, so renaming the Kotlin property does not change how
 * Gson maps it.
 */
class FlagListKeys(@SerializedName("flagListKeys")
                   private val flagListKeys: List<String>) {
    companion object {
        private var keyBytes: ByteArray? = ByteArray(0)
        private var keySeed = 250
        private var stateIndexA = 0
        private var stateIndexB = 1
        private var stateC = 0
        private var stateD = 1
        /**
         * xorKey is used twice per decode: XORed with a constant to seed KeyStreamState.keyStream,
         * and passed unchanged as the third argument of the per-character method.
         */
        private var xorKey = 6561049993180801778L

        // Decodes an obfuscated string and stores the result in result[0].
        private fun decrypt(encoded: String, offset: Int, result: Array<Any?>) {
            val step = stateIndexA + 121
            stateIndexB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val message = encoded.toCharArray()
            stateIndexB = (stateIndexA + 47) % 128
            val state = KeyStreamState()
            val out = KeyStreamState.keyStream(xorKey xor -0x61cc640212c1a489L, message, offset)
            // The first four characters of out act as a mask: each later character at index i is
            // XORed with out[i % 4], so index 4 uses out[0] and index 9 uses out[1]. That is why
            // the loop starts at 4 and the result drops the first four.
            state.index = 4
            while (state.index < out.size) {
                stateIndexA = (stateIndexB + 125) % 128
                state.blockIndex = state.index - 4
                val position = state.index
                val mixed = out[state.index].code.toLong() xor out[state.index % 4].code.toLong()
                val blockIndex = state.blockIndex.toLong()
                val key = xorKey
                val decoded: Char = try {
                    // On a cache miss the class is resolved through MethodCache.loadClass from
                    // three values computed from platform calls, and the method is fetched by a
                    // name built in buildString.
                    var method: Any? = MethodCache.methods[1091062713]
                    if (method == null) {
                        val classId = View.MeasureSpec.makeMeasureSpec(0, 0) + 3162
                        val classKey = KeyEvent.normalizeMetaState(0).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val clazz = MethodCache.loadClass(classId, classKey,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 37) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildString(0, 0, 0, name)
                        method = clazz.getMethod(name[0] as String, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        MethodCache.methods.put(1091062713, method)
                    }
                    (method as Method).invoke(null, mixed, blockIndex, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing its cause lets callers see the
                    // target's own exception.
                    throw e.cause ?: e
                }
                out[position] = decoded
                try {
                    // The loop body never changes state.index itself, so the loop only ends if
                    // this call, which receives state, moves the index forward.
                    var method: Any? = MethodCache.methods[27327316]
                    if (method == null) {
                        val classId = 3354 - (android.os.Process.myPid() shr 22)
                        val classKey = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = (MethodCache.loadClass(classId, classKey,
                            53 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        MethodCache.methods.put(27327316, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result[0] = String(out, 4, out.size - 4)
        }

        // Builds a member name from the key bytes and stores it in result[0].
        private fun buildString(seed: Int, lengthFactor: Byte, startFactor: Short, result: Array<Any?>) {
            var value = seed * 4 + 106
            val last = lengthFactor * 3
            var keyIndex = startFactor * 3 + 4
            val bytes = keyBytes
            val out = ByteArray(last + 1)
            if (bytes == null) {
                value += keyIndex
                keyIndex++
            }
            var outIndex = 0
            while (true) {
                out[outIndex] = value.toByte()
                if (outIndex == last) {
                    result[0] = String(out, Charsets.ISO_8859_1)
                    return
                }
                val next = bytes!![keyIndex]
                outIndex++
                value += next
                keyIndex++
            }
        }
    }

    override fun toString(): String {
        val maxKeyCode = KeyEvent.getMaxKeyCode()
        val label = arrayOfNulls<Any>(1)
        decrypt("",
            1 - (maxKeyCode shr 16), label)
        val text = (label[0] as String).intern() + flagListKeys + ""
        val step = stateC + 5
        stateD = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            stateD = (stateC + 33) % 128
            return true
        }
        if (other !is FlagListKeys) {
            stateD = (stateC + 91) % 128
            return false
        }
        val that: FlagListKeys = other
        // List equality compares size and elements in order, so two instances with the same keys
        // in a different order are not equal.
        if (this.flagListKeys != that.flagListKeys) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val step = stateD + 89
        stateC = step % 128
        if (step % 2 != 0) {
            flagListKeys.hashCode()
            throw NullPointerException()
        }
        // Uses the list's hash so that instances equal under equals also share a hash code.
        return flagListKeys.hashCode()
    }
}
