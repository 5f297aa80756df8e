/*
 * Builds a snapshot of six device flags when the monitor is created, then keeps it current through
 * a change listener. Each flag comes from a static helper that is found by reflection: the class
 * comes from ReflectionCache.loadClass, the method name from decodeName, and the resolved Method
 * is stored in ReflectionCache.methods under a fixed Int key so later lookups skip this work. Each
 * helper returns an Int, which isNonZero turns into a Boolean. The six flags plus a constant false
 * form the DeviceFeatures held in features. A seventh reflected helper then registers a listener
 * whose callbacks call applyChange on that same object, and currentFeatures returns it.
 */
package io.unico.sdk.capture

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

internal class DeviceFeatureMonitor(context: Context) {
    /**
     * Set once in init, before the listener is registered, so callbacks find it already assigned;
     * the listener still reads it with a safe call.
     */
    private var features: DeviceFeatures? = null

    // Every flag comes from a helper method that is resolved by reflection and cached.
    init {
        val feature1 = try {
            // Cache lookup first; only on a miss is the class loaded, the name decoded and the
            // Method stored under the same key, so each helper is resolved at most once per cache
            // lifetime.
            var method: Any? = ReflectionCache.methods.get(-108937034)
            if (method == null) {
                // The three loadClass arguments are computed from framework calls on zero or empty
                // inputs rather than written as literals.
                val owner = ReflectionCache.loadClass(
                    456 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    TextUtils.indexOf("", "", 0, 0).toChar(),
                    Gravity.getAbsoluteGravity(0, 0) + 45
                ) as Class<*>
                val table = encodedNames
                val indexSeed = table[74]
                val lengthSeed = table[47]
                val name = arrayOfNulls<Any>(1)
                // decodeName writes its result into name[0], which is why a one-slot array is
                // passed and read back on the next line.
                decodeName(indexSeed.toInt(), lengthSeed, (lengthSeed - 4).toByte(), name)
                // getMethod finds only public methods, and the single Context parameter must match
                // exactly; invoke with a null receiver requires the method to be static.
                method = owner.getMethod(name[0] as String, Context::class.java)
                ReflectionCache.methods.put(-108937034, method)
            }
            (method as Method).invoke(null, context) as Int
        } catch (e: Throwable) {
            // Reflection wraps an exception thrown by the helper in InvocationTargetException, so
            // its cause is rethrown to surface the helper's own error. Lookup failures and a
            // failed Int cast have no cause and are rethrown as they are.
            throw e.cause ?: e
        }.isNonZero()

        val feature2 = try {
            var method: Any? = ReflectionCache.methods.get(-988730577)
            if (method == null) {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val owner = ReflectionCache.loadClass(
                    1287 - Color.red(0),
                    ((ViewConfiguration.getTapTimeout() shr 16) + 49875).toChar(),
                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 60
                ) as Class<*>
                val table = encodedNames
                // Negating and calling toByte keeps only the low 8 bits, so the seed can wrap
                // around the byte range.
                val indexSeed = (-table[48]).toByte()
                val lengthSeed = (-table[24]).toByte()
                val valueSeed = (table[33] - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeName(indexSeed.toInt(), lengthSeed, valueSeed, name)
                method = owner.getMethod(name[0] as String, Context::class.java)
                ReflectionCache.methods.put(-988730577, method)
            }
            (method as Method).invoke(null, context) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }.isNonZero()

        val feature3 = try {
            var method: Any? = ReflectionCache.methods.get(751987285)
            if (method == null) {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val owner = ReflectionCache.loadClass(
                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 412,
                    Drawable.resolveOpacity(0, 0).toChar(),
                    43 - ImageFormat.getBitsPerPixel(0)
                ) as Class<*>
                val seed = (encodedNames[33] - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                // All three decodeName seeds come from the same table byte here.
                decodeName(seed.toInt(), seed, seed, name)
                method = owner.getMethod(name[0] as String, Context::class.java)
                ReflectionCache.methods.put(751987285, method)
            }
            (method as Method).invoke(null, context) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }.isNonZero()

        val feature4 = try {
            var method: Any? = ReflectionCache.methods.get(844182614)
            if (method == null) {
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val owner = ReflectionCache.loadClass(
                    Color.blue(0) + 412,
                    (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                    KeyEvent.keyCodeFromString("") + 44
                ) as Class<*>
                val table = encodedNames
                val indexSeed = (-table[48]).toByte()
                val lengthSeed = (-table[24]).toByte()
                val valueSeed = (table[33] - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeName(indexSeed.toInt(), lengthSeed, valueSeed, name)
                // Unlike the other flag helpers, this one takes no parameters and is invoked
                // without the context.
                method = owner.getMethod(name[0] as String)
                ReflectionCache.methods.put(844182614, method)
            }
            (method as Method).invoke(null) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }.isNonZero()

        val feature5 = try {
            var method: Any? = ReflectionCache.methods.get(1995680905)
            if (method == null) {
                val minVolume = AudioTrack.getMinVolume()
                val owner = ReflectionCache.loadClass(
                    378 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    (24033 - View.MeasureSpec.getSize(0)).toChar(),
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 34
                ) as Class<*>
                val table = encodedNames
                val indexSeed = (-table[48]).toByte()
                val lengthSeed = (-table[24]).toByte()
                val valueSeed = (table[33] - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeName(indexSeed.toInt(), lengthSeed, valueSeed, name)
                method = owner.getMethod(name[0] as String, Context::class.java)
                ReflectionCache.methods.put(1995680905, method)
            }
            (method as Method).invoke(null, context) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }.isNonZero()

        val feature6 = try {
            var method: Any? = ReflectionCache.methods.get(-1671763441)
            if (method == null) {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val owner = ReflectionCache.loadClass(
                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 545,
                    View.MeasureSpec.getSize(0).toChar(),
                    ExpandableListView.getPackedPositionType(0L) + 53
                ) as Class<*>
                val table = encodedNames
                val indexSeed = table[74]
                val lengthSeed = table[47]
                val name = arrayOfNulls<Any>(1)
                decodeName(indexSeed.toInt(), lengthSeed, (lengthSeed - 4).toByte(), name)
                method = owner.getMethod(name[0] as String, Context::class.java)
                ReflectionCache.methods.put(-1671763441, method)
            }
            (method as Method).invoke(null, context) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }.isNonZero()

        // The seventh constructor argument is always false at creation and is not taken from any
        // helper.
        features = DeviceFeatures(
            feature1,
            feature2,
            feature3,
            feature4,
            feature5,
            feature6,
            false
        )
        // The listener receives two values and passes applyChange only whether they differ; equal
        // values yield false.
        DeviceChangeCallback.Listener { first, second ->
            features?.applyChange(first != second)

        }.let { listener ->
            try {
                var method: Any? = ReflectionCache.methods.get(1520248822)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        654 - KeyEvent.normalizeMetaState(0),
                        (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                        57 - TextUtils.indexOf("", '0', 0, 0)
                    ) as Class<*>
                    val table = encodedNames
                    val indexSeed = table[74]
                    val lengthSeed = table[47]
                    val name = arrayOfNulls<Any>(1)
                    decodeName(indexSeed.toInt(), lengthSeed, (lengthSeed - 4).toByte(), name)
                    // The registration helper must accept a Context and a
                    // DeviceChangeCallback.Listener, in that order.
                    method = owner.getMethod(
                        name[0] as String,
                        Context::class.java,
                        DeviceChangeCallback.Listener::class.java
                    )
                    ReflectionCache.methods.put(1520248822, method)
                }
                (method as Method).invoke(null, context, listener)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    /**
     * Returns the same instance that the listener updates, so callers see later changes without
     * calling again. For any constructed monitor this is non-null, because init assigns it before
     * it can finish.
     */
    fun currentFeatures(): DeviceFeatures? {
        return features
    }

    companion object {
        private val encodedNames: ByteArray = byteArrayOf()
        private val nameSeed: Int = 202

        // Decodes a method name from the encoded table into out[0].
        @JvmStatic
        private fun decodeName(indexSeed: Int, lengthSeed: Byte, valueSeed: Byte, out: Array<Any?>) {
            // Builds a string of length bytes. The first byte comes from the seeds, and each
            // following byte subtracts a table byte plus 2 from the previous one.
            val table = encodedNames
            // The starting index moves back 5 for each unit of indexSeed. For example, indexSeed 1
            // gives 38, and the first table byte read is at 39 because index is incremented before
            // use.
            var index = 43 - indexSeed * 5
            // A lengthSeed of 5 gives 34 - 10 = 24 characters. A length of zero or less throws,
            // because ByteArray rejects a negative size and an empty array cannot take the first
            // write.
            val length = 34 - lengthSeed * 2
            var value = 111 - valueSeed * 2
            val decoded = ByteArray(length)
            var position: Int
            if (table == null) {
                value = length + -value - 2
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                // toByte keeps only the low 8 bits, so value may drift outside -128..127 without
                // affecting the stored byte.
                decoded[position] = value.toByte()
                // The check comes after the write, so exactly length bytes are written and a
                // length of 1 returns after the first one.
                if (next == length) {
                    // With a high byte of 0, each byte b becomes the character b and 0xFF, so
                    // negative bytes map to characters 128 to 255.
                    out[0] = java.lang.String(decoded, 0).toString()
                    return
                }
                index++
                value = value + -table[index] - 2
                position = next
            }
        }

        @JvmStatic
        private fun Int.isNonZero(): Boolean {
            // Any non-zero helper result, negative values included, counts as true.
            return this != 0
        }
    }
}
