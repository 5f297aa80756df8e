/*
 * Registers the location stack with ServiceLocator. inject binds LocationManager to a lambda that
 * fetches a system service through the stored context, and Geocoder to a lambda that builds one
 * for the default locale. It also binds the data source, repository and use case types to the
 * shared providers of their factories. Those providers depend on one another: the use case needs
 * the repository, the repository needs the data source, and the data source needs LocationManager
 * and Geocoder, so all five registrations matter. The service name is produced at call time by
 * decodeChunk, which mixes reflective calls cached in ReflectionCache.methodCache with the
 * companion's byte and short tables, while decodeBytes builds the reflected method names.
 */
package io.unico.sdk.capture

import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import java.util.Locale

// Registers the location related services with the service locator.
class LocationModule(private val context: Context) : DependencyModule {

    /**
     * The lambdas capture this module's context, so the Context given to the constructor must stay
     * usable for as long as these registrations can be resolved.
     */
    override fun inject() {
        ServiceLocator.register(LocationManager::class) {
            // This is the same parity gate as in the factories: callTock + 101 is reduced into
            // callTick, and the parity of the unreduced sum selects the path.
            val i = callTock + 101
            callTick = i % 128
            if (i % 2 != 0) {
                createLocationManager()
                throw NullPointerException()
            }
            createLocationManager()
        }
        ServiceLocator.register(Geocoder::class) {
            // Locale.getDefault() is read each time the lambda runs, not when inject runs, so a
            // later locale change reaches newly built Geocoders.
            val context: Context = this@LocationModule.context
            val locale: Locale = Locale.getDefault()
            Geocoder(context, locale)
        }
        // These three bindings are provider objects rather than lambdas, and each provider looks
        // up its own dependency from ServiceLocator only when it is invoked.
        ServiceLocator.register(LocationDataSource::class, LocationDataSourceFactory.provider)
        ServiceLocator.register(LocationRepository::class, LocationRepositoryFactory.provider)
        ServiceLocator.register(LocationUseCase::class, LocationUseCaseFactory.provider)
    }

    private fun createLocationManager(): LocationManager {
        // callTock is reset from callTick + 105 modulo 128 before the parity check further down
        // reads it.
        callTock = (callTick + 105) % 128
        // The five decodeChunk arguments are fixed constants adjusted by platform values through
        // shifts and sign tests. mask is a byte taken from getGidForName, and shift is 1 minus the
        // sign of AudioTrack.getMaxVolume().
        val scrollBarSize = ViewConfiguration.getScrollBarSize()
        val mask = (Process.getGidForName("") - 35).toByte()
        val pressedStateDuration = ViewConfiguration.getPressedStateDuration()
        val maxVolume = AudioTrack.getMaxVolume()
        val shift = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toShort()
        val maxKeyCode = KeyEvent.getMaxKeyCode()
        val result = arrayOfNulls<Any>(1)
        decodeChunk(-1246380343 - (scrollBarSize shr 8), mask, -992335234 - (pressedStateDuration shr 16), shift,
            -22 - (maxKeyCode shr 16), result)
        // The decoded name is interned and passed to getSystemService. The following cast fails
        // with ClassCastException for any other service type, and a null result also fails the
        // non-null cast.
        val systemService = context.getSystemService((result[0] as String).intern())
        val manager = systemService as LocationManager
        val i = callTock + 31
        callTick = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return manager
    }

    companion object {
        /**
         * chunkTable feeds decodeBytes, while byteTable and shortTable are the two sources
         * decodeChunk reads character deltas from, with byteTable used whenever it is non-null.
         */
        private var chunkTable: ByteArray? = byteArrayOf()
        private const val chunkSeed: Int = 157
        private var shortTable: ShortArray? = null
        private var decodeTick = 0
        private var decodeTock = 1
        private var callTick = 0
        private var callTock = 1
        /**
         * indexKey, lengthKey and charKey are either passed to reflected helpers or XORed with the
         * 64-bit constant, and only the low 32 bits of each XOR survive toInt().
         */
        private var indexKey = -2109843604
        private var lengthKey = -1189379333
        private var charKey = -212745395
        private var byteTable: ByteArray? = byteArrayOf()

        // Decodes an obfuscated string into result[0].
        private fun decodeChunk(seed: Int, mask: Byte, start: Int, shift: Short, lengthCode: Int, result: Array<Any?>) {
            // First asks the reflected two-int method cached under -1125839853 for the string
            // length, based on lengthCode and lengthKey. A result of -1 switches to table mode:
            // the length is re-read from a table and extra becomes 1, which moves the later read
            // position up by one. Any other value is used as the length directly.
            val state = ByteCipherState()
            val builder = StringBuilder()
            val key = lengthKey
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = lengthCode
                var method = ReflectionCache.methodCache[-1125839853]
                if (method == null) {
                    val classId = TextUtils.getCapsMode("", 0, 0) + 778
                    val classKey = KeyEvent.getDeadChar(0, 0).toChar()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val owner = ReflectionCache.loadClass(classId, classKey,
                        67 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)) as Class<*>
                    val zero: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    // A last argument of 0 makes decodeBytes return a one-character name whose
                    // code is first + 65.
                    decodeBytes(zero.toShort(), zero.toInt() or 0x37, zero.toShort(), name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[-1125839853] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val extra: Int
            if (length == -1) {
                decodeTick = (decodeTock + 121) % 128
                extra = 1
            } else {
                extra = 0
            }
            // In table mode, each byteTable entry is first mapped through the reflected one-int
            // method cached under 1596591555. That mapped copy only serves as the non-null signal
            // here, and the length byte itself is read from the original byteTable.
            if (extra != 0) {
                var table = byteTable
                if (table != null) {
                    decodeTock = (decodeTick + 9) % 128
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val value = table[index]
                        decoded[index] = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = ReflectionCache.methodCache[1596591555]
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(TextUtils.getTrimmedLength("") + 1929,
                                    (TextUtils.lastIndexOf("", '0', 0, 0) + 53092).toChar(),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 40) as Class<*>
                                val zero: Byte = 0
                                val same: Byte = zero
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(zero.toShort(), same.toInt(), same.toShort(), name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache[1596591555] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = decoded
                }
                if (table != null) {
                    decodeTock = (decodeTick + 73) % 128
                    val source = byteTable
                    val offsetKey = indexKey
                    val position = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offsetKey
                        args[0] = start
                        var method = ReflectionCache.methodCache[-1125839853]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(KeyEvent.getModifierMetaStateMask().toByte() + 779,
                                (Process.myTid() shr 22).toChar(),
                                TextUtils.indexOf("", '0', 0) + 67) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(zero.toShort(), zero.toInt() or 0x37, zero.toShort(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[-1125839853] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The byte at position is XORed with the constant, keeping 8 bits, then added
                    // to lengthKey's XOR result and narrowed to a byte again, so the recovered
                    // length lies in -128..127.
                    length = ((source!![position].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                            + (lengthKey.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()).toByte().toInt()
                } else {
                    // The shortTable path is reached only when byteTable is null. It uses the same
                    // scheme with 16-bit narrowing, reading index start plus the decoded indexKey,
                    // so the length lies in -32768..32767.
                    length = ((shortTable!![start + (indexKey.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()].toLong()
                            xor 0x4d8aeaa8b91b82eeL).toInt().toShort()
                            + (lengthKey.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // Reading starts at the far end of the span and moves backwards: position begins
                // at start + length - 2 + decoded indexKey + extra and is decremented once for
                // each character after the first.
                state.position = start + length - 2 + (indexKey.toLong() xor 0x4d8aeaa8b91b82eeL).toInt() + extra
                val firstKey = charKey
                // The first character comes from the reflected four-argument method cached under
                // 1493736226, which receives state, seed, charKey and builder. Its return value is
                // cast to StringBuilder, and state.current is appended to it.
                val appended = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = firstKey
                    args[1] = seed
                    args[0] = state
                    var method = ReflectionCache.methodCache[1493736226]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0) + 1034,
                            (35043 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                            59 - TextUtils.lastIndexOf("", '0', 0, 0)) as Class<*>
                        val zero: Byte = 0
                        val two = (zero + 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(zero.toShort(), two.toInt(), (two - 2).toByte().toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Any::class.java)
                        ReflectionCache.methodCache[1493736226] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                // This XOR pass only decides useBytes: a non-null byteTable selects byte reads,
                // otherwise shortTable is used. The loop below reads the tables directly, not this
                // copy.
                var table = byteTable
                if (table != null) {
                    decodeTick = (decodeTock + 115) % 128
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (table[index].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                    }
                    table = decoded
                }
                val useBytes: Int
                if (table != null) {
                    useBytes = 1
                } else {
                    decodeTock = (decodeTick + 61) % 128
                    useBytes = 0
                }
                // Each later character is the previous one plus a delta, formed as (entry XOR
                // constant + shift) narrowed and then XORed with mask. For example, previous 'a'
                // (97), entry value 5, shift 1 and mask 2 give 6 xor 2 = 4, so the next char is
                // 'e' (101).
                state.count = 1
                while (state.count < length) {
                    if (useBytes != 0) {
                        // position-- reads the current slot and then steps one slot earlier, so
                        // successive characters come from descending table indexes.
                        val value = (byteTable!![state.position--].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.position--].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // When length is at most 0, the builder is never written and an empty string is
            // returned.
            result[0] = builder.toString()
        }

        // Decodes a method name from chunkTable into result[0].
        private fun decodeBytes(start: Short, first: Int, last: Short, result: Array<Any?>) {
            // Produces last * 2 + 1 bytes as a running difference. The first byte is v = first +
            // 65, and each following byte subtracts the next chunkTable entry, starting at s =
            // start * 4 + 4. For last 1 the bytes are v, v - t[s] and v - t[s] - t[s + 1].
            val firstValue = first + 65
            var value = start * 4 + 4
            val end = last * 2
            val table = chunkTable
            val bytes = ByteArray(end + 1)
            var step: Int
            var pos: Int
            var index: Int
            if (table == null) {
                step = firstValue
                pos = 0
                index = value
            } else {
                bytes[0] = firstValue.toByte()
                // With a non-null chunkTable, a last of 0 returns right after the first byte
                // without reading any table entry, and every call in this class passes 0.
                if (0 == end) {
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                pos = 1
                step = table[value].toInt()
                index = value
                value = firstValue
            }
            while (true) {
                index++
                val current = pos
                value += -step
                bytes[current] = value.toByte()
                pos = current + 1
                if (current == end) {
                    break
                }
                step = table!![index].toInt()
            }
            result[0] = String(bytes, Charsets.ISO_8859_1)
        }
    }
}
