/*
 * Provides a no-argument function object that returns the FocusForwardTarget registered in
 * DependencyRegistry, shared through the single INSTANCE created in the companion's init block.
 * invoke delegates to resolveFocusId, which casts a registry hit or, when the lookup gives null,
 * throws NotImplementedError naming the type plus a suffix built by decodeString. decodeString and
 * decodeBytes read companion state (the key and byte table), so the init block fills those before
 * INSTANCE exists. Reflected methods are fetched once and kept in ReflectionCache.methods under
 * fixed integer keys.
 */
package io.unico.sdk.capture

import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

internal class FocusForwardLambda internal constructor() : Lambda<Any?>(0), Function0<Any?>
{
	override fun invoke(): Any?
	{
		flowSeed = (flowState + 21) % 128
		// The returned object is whatever resolveFocusId yields, while flowSeed and flowState are
		// companion counters kept modulo 128 and shared with the other companion code.
		val target = resolveFocusId()
		val mixed = flowState + 91
		flowSeed = mixed % 128
		if (mixed % 2 == 0)
		{
			throw NullPointerException()
		}
		return target
	}

	fun resolveFocusId(): FocusForwardTarget
	{
		// The lookup is keyed by the KClass, and a null result means nothing is registered for
		// FocusForwardTarget, which leads to the NotImplementedError at the end.
		val found = DependencyRegistry.lookup(FocusForwardTarget::class)
		// The 78/67 choice only encodes found != null, and 78 selects the cast-and-return path.
		if ((if (found != null) 78 else 67) == 78)
		{
			var mixed = (flowSeed + 23) % 128
			flowState = mixed
			val target = found as FocusForwardTarget
			mixed += 29
			flowSeed = mixed % 128
			val next = flowSeed + 35
			flowState = next % 128
			if (next % 2 != 0)
			{
				val unused = 96 / 0
			}
			return target
		}
		// The error message is the type's simple name followed by the decoded suffix.
		val simpleName = FocusForwardTarget::class.simpleName
		val scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration()
		val decoded = arrayOfNulls<Any>(1)
		decodeString("",
			scrollBarFadeDuration shr 16, decoded)
		val suffix = (decoded[0] as String).intern()
		throw NotImplementedError(simpleName + suffix)
	}

	companion object
	{
		private var nameBytes: ByteArray? = null
		private var nameSeed: Int = 0
		// Set by initCipherKey and XORed with a fixed constant in decodeString before the source
		// is expanded.
		private var cipherKey: Long = 0L
		private var stepLow: Int = 0
		private var stepHigh: Int = 0
		private var flowState: Int = 0
		private var flowSeed: Int = 0

		@JvmField
		val INSTANCE: FocusForwardLambda

		// initNameBytes and initCipherKey run before INSTANCE is created so that any later decode
		// finds the byte table and key in place.
		init
		{
			initNameBytes()
			stepLow = 0
			stepHigh = 1
			flowState = 0
			flowSeed = 1
			initCipherKey()
			INSTANCE = FocusForwardLambda()
			flowSeed = (flowState + 113) % 128
		}

		// Decodes an obfuscated string with a key stream; the first four chars are only key material.
		private fun decodeString(source: String?, seed: Int, result: Array<Any?>)
		{
			stepHigh = (stepLow + 63) % 128
			val chars = source?.toCharArray()
			val state = CipherState()
			// CipherState.expand builds the working char array from the key, the source chars and
			// the seed, and the loop then overwrites it in place from index 4.
			val decoded = CipherState.expand(cipherKey
				xor 0x9e339bfded3e5b77UL.toLong(), chars, seed)
			state.index = 4
			while (state.index < decoded.size)
			{
				stepLow = (stepHigh + 65) % 128
				state.offset = state.index - 4
				val pos = state.index
				// Each char from index 4 on is XORed with one of the first four chars, chosen by
				// index % 4, so index 9 pairs with index 1.
				val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
				val offset = state.offset.toLong()
				val key = cipherKey
				val value = try
				{
					val args = arrayOf<Any?>(mixed, offset, key)
					// The Method is resolved once and stored under this key, and later passes
					// reuse the cached entry.
					var method = ReflectionCache.methods.get(1091062713)
					if (method == null)
					{
						val cls = ReflectionCache.loadClass(3161
							- ImageFormat.getBitsPerPixel(0), TextUtils.indexOf("", "").toChar(),
							37 - (ViewConfiguration.getScrollDefaultDelay() shr 16)) as Class<*>
						val zero: Byte = 0
						val zeroCopy: Byte = zero
						val nameResult = arrayOfNulls<Any>(1)
						decodeBytes(zero.toInt(), zeroCopy.toInt(), zeroCopy.toInt(), nameResult)
						method = cls.getMethod(nameResult[0] as String, java.lang.Long.TYPE, java.lang.Long.TYPE,
							java.lang.Long.TYPE)
						ReflectionCache.methods.put(1091062713, method)
					}
					(method as Method).invoke(null, *args) as Char
				}
				catch (e: Throwable)
				{
					// Rethrowing the cause makes an InvocationTargetException surface as the
					// exception the reflected method itself threw.
					throw e.cause ?: e
				}
				decoded[pos] = value
				try
				{
					val args = arrayOf<Any?>(state, state)
					var method = ReflectionCache.methods.get(27327316)
					if (method == null)
					{
						method = (ReflectionCache.loadClass((ViewConfiguration.getTouchSlop()
							shr 8) + 3354, (MotionEvent.axisFromString("") + 1).toChar(),
							54 - View.combineMeasuredStates(0, 0)) as Class<*>).getMethod("", Any::class.java,
							Any::class.java)
						ReflectionCache.methods.put(27327316, method)
					}
					(method as Method).invoke(null, *args)
				}
				catch (e: Throwable)
				{
					throw e.cause ?: e
				}
			}
			// The four leading chars are dropped, so a working array of size 4 yields an empty
			// string.
			result[0] = String(decoded, 4, decoded.size - 4)
		}

		@JvmStatic
		internal fun initCipherKey()
		{
			cipherKey = -7074868829876462915L
		}

		@JvmStatic
		internal fun initNameBytes()
		{
			nameBytes = byteArrayOf()
			nameSeed = 88
		}

		// Builds a reflective method name from the stored byte deltas.
		private fun decodeBytes(first: Int, second: Int, third: Int, result: Array<Any?>)
		{
			// With third = 0 the output holds exactly one byte, taken from second alone, so
			// nameBytes is never indexed in that case.
			val size = 1 - third * 3
			val source = nameBytes
			var pos = first * 2 + 4
			val out = ByteArray(size)
			var value: Int
			var index: Int
			if (source == null)
			{
				var next = pos
				next++
				index = 0
				value = pos + size
				pos = next
			}
			else
			{
				value = 106 - second * 2
				index = 0
			}
			while (true)
			{
				val following = index + 1
				// Each pass stores value first and stops once size bytes exist, and only later
				// bytes add the next delta from nameBytes.
				out[index] = value.toByte()
				if (following == size)
				{
					result[0] = java.lang.String(out, 0).toString()
					return
				}
				val step = source!![pos]
				pos++
				index = following
				value = step + value
			}
		}
	}
}
