/*
 * Supplies a ServiceHandle on demand. Invoking the object asks ServiceLocator for the
 * ServiceContract implementation and wraps it in ServiceImpl, or throws NotImplementedError whose
 * message is the contract's simple name plus a suffix built at run time by decryptString. That
 * routine maps a character table and a width character through methods loaded by reflection from
 * DynamicLoader. It then decodes its input two characters at a time against the mapped table and
 * finally XORs every character with one constant. Reflected methods are cached in
 * DynamicLoader.methodCache by integer key, and the init block must fill the keys, table and
 * counters before any of this runs.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.NotImplementedError
import kotlin.jvm.internal.Lambda

/**
 * As a Function0, calling the object runs invoke and yields a ServiceHandle; being an object, its
 * counters are shared by every caller.
 */
internal object ServiceResolver : Lambda<ServiceHandle>(0), Function0<ServiceHandle> {
    /**
     * Byte source for decodeName: each byte after the first is subtracted from the running value
     * to form the next character of a reflective method name.
     */
    private var keyBytes: ByteArray? = null
    private var keySize: Int = 0
    /**
     * Base table that decryptString maps entry by entry and then indexes as a grid.
     */
    private var charTable: CharArray? = null
    /**
     * Raw width character; decryptString maps it through the same reflective method as the table
     * to get the grid width.
     */
    private var keyChar: Char = 0.toChar()
    /**
     * Counters that are only advanced modulo 128 and whose parity selects between branches.
     */
    private var stateA: Int = 0
    private var stateB: Int = 0
    private var stateC: Int = 0
    private var stateD: Int = 0

    init {
        initKeys()
        stateA = 0
        stateB = 1
        stateC = 0
        stateD = 1
        initChars()
        // Trace after the assignments above: stateC is 0, so counter is 7 and stateD becomes 7; 7
        // is odd, so the throw is not reached.
        val counter = stateC + 7
        stateD = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(): ServiceHandle {
        // stateD is written only in init, so it stays 7 and counter is 60; stateC becomes 60, and
        // since 60 is even the direct return is taken.
        val counter = stateD + 53
        stateC = counter % 128
        if (counter % 2 != 0) {
            resolveService()
            throw NullPointerException()
        }
        return resolveService()
    }

    fun resolveService(): ServiceHandle {
        // A non-null result is cast to ServiceContract and wrapped, so the handle delegates to
        // whatever ServiceLocator registered.
        val svcImpl = ServiceLocator.resolve(ServiceContract::class)
        if (svcImpl != null) {
            val contractRef = svcImpl as ServiceContract
            return ServiceImpl(contractRef)
        }
        // Thrown only when no implementation is registered. intern() returns the pooled instance
        // of the decoded suffix.
        throw NotImplementedError(
            ServiceContract::class.simpleName + decryptString(
                28 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                "",
                ((KeyEvent.getMaxKeyCode() shr 16) + 82).toByte()
            ).intern()
        )
    }

    /**
     * length is the number of output characters and source must hold at least that many; key is
     * subtracted from characters that decode alone or as an equal pair.
     */
    private fun decryptString(length: Int, encoded: String, key: Byte): String {
        val source = encoded.toCharArray()
        val localcipherState = CipherState()
        var table = charTable

        // Map every table entry through the dynamically loaded char transform.
        if (table != null) {
            // These stateB updates only advance the shared counter and do not affect the decoded
            // result.
            stateB = (stateA + 95) % 128
            val tableSize = table.size
            val mappedTable = CharArray(tableSize)
            for (index in 0 until tableSize) {
                stateB = (stateA + 55) % 128
                val entry = table[index]
                val mapped: Char = try {
                    val args = arrayOf<Any?>(entry.code)
                    // The method is loaded and looked up only on a cache miss, then stored under
                    // this key. The width lookup below uses the same key, so whichever runs first
                    // serves both.
                    var method: Any? = DynamicLoader.methodCache.get(-852166558)
                    if (method == null) {
                        val loaded = DynamicLoader.loadClass(
                            1425 - TextUtils.indexOf("", ""),
                            (41065 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                            Color.blue(0) + 54
                        ) as Class<*>
                        method = loaded.getMethod(decodeName(0, 0, 1), Int::class.javaPrimitiveType)
                        DynamicLoader.methodCache.put(-852166558, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, and rethrowing
                    // its cause lets callers see the exception the reflected method raised.
                    throw e.cause ?: e
                }
                mappedTable[index] = mapped
            }
            table = mappedTable
        }

        // invinv is the mapped width: a grid cell at row r and column c sits at table index r *
        // invinv + c.
        val invinv: Char = try {
            val args = arrayOf<Any?>(keyChar.code)
            var method: Any? = DynamicLoader.methodCache.get(-852166558)
            if (method == null) {
                val classId = TextUtils.getCapsMode("", 0, 0) + 1425
                val classKey = (KeyEvent.getModifierMetaStateMask().toByte() + 41066).toChar()
                // The expression passed to loadClass adds the sign (-1, 0 or 1) of this packed
                // position to 55.
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val loaded = DynamicLoader.loadClass(
                    classId,
                    classKey,
                    (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 55
                ) as Class<*>
                method = loaded.getMethod(decodeName(0, 0, 1), Int::class.javaPrimitiveType)
                DynamicLoader.methodCache.put(-852166558, method)
            }
            (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // Every slot is filled either by the single-character step or by the pair loop before the
        // final XOR pass.
        val deobfstr = CharArray(length)
        val pairLimit: Int
        // An odd length decodes its last char on its own.
        if (length % 2 != 0) {
            val counter = stateA + 23
            stateB = counter % 128
            if (counter % 2 == 0) {
                pairLimit = length + 108
                deobfstr[pairLimit] = (source[pairLimit].code shl key.toInt()).toChar()
            } else {
                // For odd lengths the last character is decoded on its own here, and pairLimit
                // excludes it so the pair loop never reads past the end.
                pairLimit = length - 1
                deobfstr[pairLimit] = (source[pairLimit].code - key).toChar()
            }
        } else {
            pairLimit = length
        }

        // A pairLimit of 0 or 1 skips pair decoding, leaving only the single-character result and
        // the XOR pass.
        if (pairLimit > 1) {
            localcipherState.index = 0
            while (localcipherState.index < pairLimit) {
                localcipherState.charA = source[localcipherState.index]
                localcipherState.charB = source[localcipherState.index + 1]
                // Two equal characters skip the table and each simply has key subtracted.
                if (localcipherState.charA == localcipherState.charB) {
                    deobfstr[localcipherState.index] = (localcipherState.charA.code - key).toChar()
                    deobfstr[localcipherState.index + 1] = (localcipherState.charB.code - key).toChar()
                } else {
                    // The reflected method receives the shared CipherState several times and fills
                    // its row and column fields for the current pair; its return value is compared
                    // with colA to choose the decoding case.
                    val pairResult: Int = try {
                        val args = arrayOf<Any?>(
                            localcipherState, localcipherState, invinv.code,
                            localcipherState, localcipherState, invinv.code,
                            localcipherState, localcipherState, invinv.code,
                            localcipherState, localcipherState, invinv.code,
                            localcipherState
                        )
                        var method: Any? = DynamicLoader.methodCache.get(-1316062875)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            method = (DynamicLoader.loadClass(
                                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 343,
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                MotionEvent.axisFromString("") + 36
                            ) as Class<*>).getMethod(
                                "", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                            DynamicLoader.methodCache.put(-1316062875, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // In this case a second reflected method supplies the first character's table
                    // index, and the second character is read from row rowB, column colA.
                    if (pairResult == localcipherState.colA) {
                        val tableIndex: Int = try {
                            val args = arrayOf<Any?>(
                                localcipherState, localcipherState, invinv.code, invinv.code,
                                localcipherState, localcipherState, invinv.code, invinv.code,
                                localcipherState, invinv.code, localcipherState
                            )
                            var method: Any? = DynamicLoader.methodCache.get(-1139171801)
                            if (method == null) {
                                val classId = 712 - (ViewConfiguration.getPressedStateDuration() shr 16)
                                val classKey = (64743 - Drawable.resolveOpacity(0, 0)).toChar()
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val loaded = DynamicLoader.loadClass(
                                    classId,
                                    classKey,
                                    66 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                                ) as Class<*>
                                method = loaded.getMethod(
                                    decodeName(0, 0, 0), Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                )
                                DynamicLoader.methodCache.put(-1139171801, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        deobfstr[localcipherState.index] = table!![tableIndex]
                        deobfstr[localcipherState.index + 1] =
                            table!![localcipherState.rowB * invinv.code + localcipherState.colA]
                    } else if (localcipherState.rowA == localcipherState.rowB) {
                        // When both characters share a row, each column moves one step left with
                        // wrap-around. For example, with width 5 and column 0, (0 + 5 - 1) % 5
                        // gives 4, the last column.
                        localcipherState.colB = (localcipherState.colB + invinv.code - 1) % invinv.code
                        localcipherState.colA = (localcipherState.colA + invinv.code - 1) % invinv.code
                        deobfstr[localcipherState.index] =
                            table!![localcipherState.rowA * invinv.code + localcipherState.colB]
                        deobfstr[localcipherState.index + 1] =
                            table!![localcipherState.rowB * invinv.code + localcipherState.colA]
                    } else {
                        // Otherwise the first character is read at rowA/colA and the second at
                        // rowB/colB, using the positions the reflected call left in the state.
                        deobfstr[localcipherState.index] =
                            table!![localcipherState.rowA * invinv.code + localcipherState.colA]
                        deobfstr[localcipherState.index + 1] =
                            table!![localcipherState.rowB * invinv.code + localcipherState.colB]
                    }
                }
                // Advances by whole pairs; with even pairLimit the index hits pairLimit exactly,
                // so the loop ends without a partial pair.
                localcipherState.index = localcipherState.index + 2
            }
        }

        // The XOR with the same constant is applied to all length characters, including one
        // decoded alone.
        for (index in 0 until length) {
            deobfstr[index] = (deobfstr[index].code xor 0x359a).toChar()
        }
        return String(deobfstr)
    }

    private fun initChars() {
        charTable = "".toCharArray()
        keyChar = '\u68ce'
    }

    private fun initKeys() {
        keyBytes = byteArrayOf()
        keySize = 64
    }

    // Rebuilds a reflective method name from the key bytes.
    private fun decodeName(count: Int, offset: Short, seed: Short): String {
        // Byte reading starts at offset * 4 + 4, so offset 0 starts at index 4.
        var index = offset * 4 + 4
        val source = keyBytes
        var value = 101 - seed * 3
        // For count 0, as in every call shown, length is 1.
        val length = 1 - count * 3
        val result = ByteArray(length)
        var position = 0
        // With no key bytes the starting value is lowered by the start index, and the index moves
        // one place.
        if (source == null) {
            value = -index + value
            index++
        }
        while (true) {
            val next = position + 1
            // The first byte is the seed-derived value: seed 1 gives 101 - 3 = 98, and seed 0
            // gives 101.
            result[position] = value.toByte()
            // With length 1 this returns right after the first byte, so key bytes are never read
            // and the name is a single ISO-8859-1 character.
            if (next == length) {
                return String(result, Charsets.ISO_8859_1)
            }
            val step = source!![index]
            index++
            position = next
            // Each further character equals the previous value minus the next key byte.
            value = -step + value
        }
    }
}
