/*
 * Supplies the ClickHandler registered in ServiceLocator as a zero-argument function object.
 * invoke delegates to resolveClick, which looks up ClickHandlerImpl and casts it, or throws
 * NotImplementedError naming the type plus a suffix built by decode. decode builds strings char by
 * char through methods fetched by reflection and cached in ReflectionCache, and buildName supplies
 * one of those method names from keyBytes. The counters flowState, decodeFlowA and decodeFlowB are
 * rewritten on many steps but only feed each other, never a returned value.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

/**
 * Resolves the registered [ClickHandlerImpl] from the [ServiceLocator] and hands it out as a [ClickHandler].
 */
internal object ClickHandlerProvider : Lambda<ClickHandler>(0), () -> ClickHandler {
	private var keyBytes: ByteArray? = byteArrayOf()
	private var keyOffset = 203
	private var seed = -1987507927

	// Control-flow counters; flowKey is never changed, so every branch below is fixed.
	private var decodeFlowA = 0
	private var decodeFlowB = 1
	private var flowState = 0
	private val flowKey = 1

	init {
		// With flowKey 1 this sets flowState to 12.
		flowState = (flowKey + 11) % 128
	}

	override fun invoke(): ClickHandler {
		// entry is 124 and exit below is 56, both even, so neither throwing branch runs and the
		// resolved handler is returned.
		val entry = flowKey + 123
		flowState = entry % 128
		if (entry % 2 != 0) {
			resolveClick()
			throw NullPointerException()
		}
		val click = resolveClick()
		val exit = flowKey + 55
		flowState = exit % 128
		if (exit % 2 != 0) {
			throw NullPointerException()
		}
		return click
	}

	fun resolveClick(): ClickHandler {
		// entry is 80, which is even, so the else branch does the lookup.
		val entry = flowKey + 79
		flowState = entry % 128
		val found: Any?
		if (entry % 2 != 0) {
			found = ServiceLocator.resolve(ClickHandlerImpl::class)
			65 / 0
		} else {
			found = ServiceLocator.resolve(ClickHandlerImpl::class)
		}
		// A null result means nothing is registered for ClickHandlerImpl, so the caller gets an
		// error instead of a handler.
		if (found == null) {
			val simpleName = ClickHandlerImpl::class.simpleName
			val suffix = decode(false, 16 - Color.blue(0),
					"",
					TextUtils.getTrimmedLength("") + 28, 233 - Color.green(0)).intern()
			throw NotImplementedError(simpleName + suffix)
		}
		flowState = (flowKey + 53) % 128
		return (found as ClickHandlerImpl) as ClickHandler
	}

	/**
	 * Decodes an obfuscated string: shifts every char by [offset], maps it through a reflectively
	 * loaded transform, then optionally rotates the result by [shift] and reverses it.
	 */
	private fun decode(reverse: Boolean, shift: Int, source: String?, length: Int, offset: Int): String {
		decodeFlowB = (decodeFlowA + 89) % 128
		val chars: CharArray?
		if (source != null) {
			chars = source.toCharArray()
			decodeFlowB = (decodeFlowA + 65) % 128
		} else {
			chars = null
		}
		val state = DecoderState()
		var result = CharArray(length)
		state.index = 0
		decodeFlowA = (decodeFlowB + 109) % 128
		while (state.index < length) {
			decodeFlowB = (decodeFlowA + 59) % 128
			// source must be non-null and hold at least length chars, or this throws.
			state.current = chars!![state.index]
			// Each char is first shifted up by offset before the reflective transform maps it.
			result[state.index] = (offset + state.current.code).toChar()
			val position = state.index
			val original = result[position]
			val mapped: Char
			try {
				// The transform is looked up once under this key and reused from ReflectionCache
				// on every later char and call.
				var transform = ReflectionCache.methods[2143533142]
				if (transform == null) {
					val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
					val holder = ReflectionCache.loadClass(954 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
							(if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
							79 - (ViewConfiguration.getEdgeSlop() shr 16)) as Class<*>
					transform = holder.getMethod(buildName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
					ReflectionCache.methods[2143533142] = transform
				}
				// Static call with the shifted char code and seed; its Char result replaces the
				// shifted char.
				mapped = (transform as Method).invoke(null, original.code, seed) as Char
			} catch (e: Throwable) {
				// Rethrows the underlying cause so reflective wrapping does not hide the real
				// exception.
				throw e.cause ?: e
			}
			result[position] = mapped
			// step receives state twice, and nothing else in this loop body advances state.index,
			// so the loop's progress depends on this call.
			try {
				var step = ReflectionCache.methods[413938983]
				if (step == null) {
					step = (ReflectionCache.loadClass(MotionEvent.axisFromString("") + 344,
							(ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(), Color.red(0) + 35) as Class<*>)
							.getMethod("", Any::class.java, Any::class.java)
					ReflectionCache.methods[413938983] = step
				}
				(step as Method).invoke(null, state, state)
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
		}
		if (shift > 0) {
			decodeFlowA = (decodeFlowB + 89) % 128
			state.shift = shift
			val copy = CharArray(length)
			System.arraycopy(result, 0, copy, 0, length)
			// Together with the next copy this rotates left by shift: for length 5 and shift 2,
			// abcde becomes cdeab.
			System.arraycopy(copy, 0, result, length - state.shift, state.shift)
			System.arraycopy(copy, state.shift, result, 0, length - state.shift)
		}
		if (reverse) {
			val reversed = CharArray(length)
			state.index = 0
			decodeFlowA = (decodeFlowB + 93) % 128
			while (state.index < length) {
				decodeFlowA = (decodeFlowB + 93) % 128
				// Mirrors the array, so index 0 takes the last char and the last index takes the
				// first.
				reversed[state.index] = result[length - state.index - 1]
				try {
					var step = ReflectionCache.methods[413938983]
					if (step == null) {
						step = (ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 344,
								(ViewConfiguration.getEdgeSlop() shr 16).toChar(),
								(ViewConfiguration.getKeyRepeatDelay() shr 16) + 35) as Class<*>)
								.getMethod("", Any::class.java, Any::class.java)
						ReflectionCache.methods[413938983] = step
					}
					(step as Method).invoke(null, state, state)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}
			decodeFlowB = (decodeFlowA + 65) % 128
			result = reversed
		}
		return String(result)
	}

	// Builds a method name from keyBytes; each byte becomes one char with a zero high byte.
	private fun buildName(valueSeed: Int, positionSeed: Int, lengthSeed: Int): String {
		// With all seeds 0, value starts at 121, position at 3 and length is 1, so the loop stores
		// one byte and returns before reading keyBytes.
		var value = 121 - valueSeed * 2
		var position = 3 - positionSeed * 4
		val length = lengthSeed * 2 + 1
		val source = keyBytes
		val bytes = ByteArray(length)
		if (source == null) {
			value = -value + position
		}
		var index = 0
		while (true) {
			val next = index + 1
			bytes[index] = value.toByte()
			position++
			if (next == length) {
				// Masking with 0xff maps negative bytes into 0..255 before they become chars.
				return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
			}
			// Only reached when length exceeds 1; each later byte subtracts the keyBytes entry at
			// the advancing position from the running value.
			value = -source!![position] + value
			index = next
		}
	}
}
