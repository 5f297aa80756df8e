/*
 * Holds a CaptureEnvironment and a payload of any type as one value with getters, equality,
 * hashing and a text form. The text form places each value after a label piece from decryptString.
 * decryptString runs a per-character cipher whose four steps are static methods found by
 * reflection and cached in ReflectionCache.methods. decodeString builds the names for three of
 * those methods. The companion counters are shared by every instance, and the getters, equals,
 * hashCode and toString always move them modulo 128.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration

import java.lang.reflect.Method

/**
 * The getters advance the shared counters, while equals, hashCode and toString read the backing
 * fields directly and bypass the getters.
 */
class ThemeHolder constructor(private val environmentValue:CaptureEnvironment,private val payloadValue:kotlin.Any) {
	val environment:CaptureEnvironment
		get() = run {
			// From the initial state 0, i is 93, which is odd, so the value is returned and
			// nextState becomes 93.
			val i = 93 + state
			nextState = i % 128
			if (i % 2 == 0) {
				throw NullPointerException()
			}
			environmentValue
		}
	val payload:kotlin.Any
		get() = run {
			// From the initial nextState 1, i is 76, which is even, so the payload is returned;
			// state becomes 76 and then nextState becomes (76 + 29) % 128 = 105.
			val i = 75 + nextState
			state = i % 128
			if (i % 2 != 0) {
				throw NullPointerException()
			}
			payloadValue.apply {
				nextState = (state + 29) % 128
			}
		}
	override fun equals(other: kotlin.Any?): kotlin.Boolean {
		if (this === other) return true
		if (other !is io.unico.sdk.capture.ThemeHolder) {
			nextState = (state + 9) % 128
			return false
		}
		// Equality needs environmentValue and payloadValue both equal by their equals methods; an
		// environment mismatch updates state and returns before the payload is compared.
		if (environmentValue != other.environmentValue) {
			state = (nextState + 67) % 128
			return false
		}
		if (payloadValue != other.payloadValue) return false
		return true
	}
	override fun hashCode(): kotlin.Int = run {
		// From state 0, i is 117, which is odd, so the result is environment hash * 31 + payload
		// hash; nextState becomes 117 and state becomes (117 + 87) % 128 = 76.
		var result = environmentValue.hashCode()
		val i = 117 + state
		nextState = i % 128
		if (i % 2 == 0) {
			run {
				result = result / 49 * payloadValue.hashCode()
			}
		} else {
			run {
				result = result * 31 + payloadValue.hashCode()
			}
		}
		result.apply {
			state = (nextState + 87) % 128
		}
	}
	override fun toString(): String {
		val touchSlop = ViewConfiguration.getTouchSlop()
		val c = (ViewConfiguration.getTouchSlop() shr 8).toChar()
		val os = arrayOfNulls<Any>(1)
		// decryptString writes into the one-element array, and the cast below relies on that slot
		// holding a String.
		decryptString("\u0000\u0000\u0000\u0000", touchSlop shr 8, "", c, "", os)
		val s = (os[0] as String).intern()
		val s1 = environmentValue.toString()
		val edgeSlop = ViewConfiguration.getEdgeSlop()
		val c1 = ((ViewConfiguration.getLongPressTimeout() shr 16) + 25331).toChar()
		val os1 = arrayOfNulls<Any>(1)
		decryptString("\u0000\u0000\u0000\u0000", edgeSlop shr 16, "", c1, "", os1)
		// Result order is first label, environment text, second label, payload text.
		val s2 = s + s1 + (os1[0] as String).intern() + payloadValue + ""
		nextState = (state + 49) % 128
		return s2
	}
	companion object {
		private var keyBytes:kotlin.ByteArray? = kotlin.ByteArray(0)
		/**
		 * keyOffset is masked with 5 and with 6 to give the first argument of two decodeString
		 * calls; with 91 these are 1 and 2.
		 */
		private var keyOffset:kotlin.Int = 91
		private var stateCounter:kotlin.Int = 0
		private var nextStateCounter:kotlin.Int = 1
		private var state:kotlin.Int = 0
		private var nextState:kotlin.Int = 1
		/**
		 * keyLong, keyInt and keyChar are mixed into every character decryptString emits.
		 */
		private var keyLong:kotlin.Long = -6129937771644565400L
		private var keyInt:kotlin.Int = 299911272
		private var keyChar:kotlin.Char = '\uafa9'

		// Decodes an encrypted string into os[0]; the cipher steps are looked up reflectively and cached
		private fun decryptString(s:kotlin.String?,i:kotlin.Int,s1:kotlin.String?,c:kotlin.Char,s2:kotlin.String?,os:kotlin.Array<kotlin.Any?>) {
			// Advances nextStateCounter once per call; unlike SurfaceTextureKey, no counter moves
			// inside the loop.
			nextStateCounter = (stateCounter + 85) % 128
			val cs = s2?.toCharArray()
			val cs1 = s1?.toCharArray()
			val cs2 = if (s != null) {
				stateCounter = (nextStateCounter + 9) % 128
				s.toCharArray()
			} else {
				null
			}
			// bio carries the loop position in index, and its output is read back after the
			// reflective steps.
			val bio = CipherState()
			val length = cs!!.size
			val cs3 = kotlin.CharArray(length)
			val length1 = cs2!!.size
			val cs4 = kotlin.CharArray(length1)
			// Working copies leave the caller's strings unchanged; cs3 comes from s2 and cs4 from
			// s.
			cs.copyInto(cs3, destinationOffset = 0, startIndex = 0, endIndex = length)
			cs2.copyInto(cs4, destinationOffset = 0, startIndex = 0, endIndex = length1)
			// The char argument is XORed into cs3[0] and the int argument is added to cs4[2], so
			// s2 needs at least one char and s at least three.
			cs3[0] = cs3[0].code.xor(c.code).toChar()
			cs4[2] = cs4[2].code.plus(i).toChar()
			val length2 = cs1!!.size
			val cs5 = kotlin.CharArray(length2)
			bio.index = 0
			// One output char per char of s1; bio.index is both loop counter and write position in
			// cs5.
			while (bio.index < length2) {
				val intValue = try {
					// Each lookup checks the cache first and resolves and stores the method only
					// on a miss.
					var method = ReflectionCache.methods.get(1654971293)
					if (method == null) {
						val cls = ReflectionCache.loadClass(View.resolveSize(0, 0) + 1093,
								(Color.argb(0, 0, 0, 0) + 13107).toChar(), 101 - Gravity.getAbsoluteGravity(0, 0)) as Class<*>
						// 91 & 5 gives b = 1 and b1 = 0, so decodeString receives s = 0 and i =
						// -1.
						val b = (keyOffset and 5).toByte()
						val b1 = (b - 1).toByte()
						val names = arrayOfNulls<Any>(1)
						decodeString(b, b1.toShort(), (b1 - 1).toByte().toInt(), names)
						method = cls.getMethod(names[0] as String, Any::class.java)
						ReflectionCache.methods.put(1654971293, method)
					}
					(method as Method).invoke(null, bio) as Int
				} catch (e: Throwable) {
					// The target's own exception is rethrown in place of the reflective wrapper.
					throw e.cause ?: e
				}
				val intValue1 = try {
					var method = ReflectionCache.methods.get(1611408395)
					if (method == null) {
						val scrollFriction = ViewConfiguration.getScrollFriction()
						method = (ReflectionCache.loadClass((if (scrollFriction > 0.0f) 1
								else if (scrollFriction == 0.0f) 0 else -1) + 104,
								(35617 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
								37 - View.combineMeasuredStates(0, 0)) as Class<*>).getMethod("", Any::class.java)
						ReflectionCache.methods.put(1611408395, method)
					}
					(method as Method).invoke(null, bio) as Int
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				// c1 cycles through the first four slots of cs3, so cs3 needs at least four chars
				// once the loop runs.
				val c1 = cs3[bio.index % 4]
				val c2 = cs4[intValue]
				// This step returns nothing and acts only through bio.
				try {
					var method = ReflectionCache.methods.get(-1984982868)
					if (method == null) {
						val cls = ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatDelay() shr 16) + 1572,
								(ViewConfiguration.getTouchSlop() shr 8).toChar(),
								50 - (ViewConfiguration.getScrollDefaultDelay() shr 16)) as Class<*>
						// 91 & 6 gives b = 2 and b1 = 0, so decodeString again receives s = 0 and
						// i = -1.
						val b = (keyOffset and 6).toByte()
						val b1 = (b - 2).toByte()
						val names = arrayOfNulls<Any>(1)
						decodeString(b, b1.toShort(), (b1 - 1).toByte().toInt(), names)
						method = cls.getMethod(names[0] as String, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
						ReflectionCache.methods.put(-1984982868, method)
					}
					(method as Method).invoke(null, bio, c1.code * 32718, c2.code)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				val c3 = cs3[intValue1]
				val c4 = cs4[intValue]
				val charValue = try {
					var method = ReflectionCache.methods.get(-926706974)
					if (method == null) {
						val i1 = 412 - (ViewConfiguration.getLongPressTimeout() shr 16)
						val c5 = TextUtils.indexOf("", "", 0).toChar()
						val minVolume = AudioTrack.getMinVolume()
						val cls = ReflectionCache.loadClass(i1, c5,
								(if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 44) as Class<*>
						// Here b and s are 0 and i is -1.
						val b: Byte = 0
						val names = arrayOfNulls<Any>(1)
						decodeString(b, b.toShort(), (b - 1).toByte().toInt(), names)
						method = cls.getMethod(names[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
						ReflectionCache.methods.put(-926706974, method)
					}
					(method as Method).invoke(null, c3.code * 32718, c4.code) as Char
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				// Writing results back changes cs3 and cs4 for the next character, so each output
				// char depends on all earlier ones.
				cs4[intValue1] = charValue
				cs3[intValue1] = bio.output.toChar()
				cs5[bio.index] = run {
					val c5 = cs1[bio.index]
					// The three XORs with k leave a single k; toChar keeps only the low 16 bits.
					val k = 0xaaee161311e04868uL.toLong()
					(c5.code.toLong().xor(cs3[intValue1].code.toLong()).xor(keyLong.xor(k)).xor(keyInt.toLong().xor(k)).xor(keyChar.code.toLong().xor(k))).toInt()
				}.toChar()
				bio.index++
			}
			os[0] = kotlin.text.String(cs5)
		}

		// Builds a method name from keyBytes into os[0]
		private fun decodeString(b:kotlin.Byte,s:kotlin.Short,i:kotlin.Int,os:kotlin.Array<kotlin.Any?>) {
			// The output holds 1 - 2 * s bytes and the loop stops after writing index -2 * s;
			// every caller passes s = 0, giving one byte and a return before keyBytes is read.
			val i1 = s * 2
			val bs = keyBytes
			var i2 = i + 4
			val bs1 = kotlin.ByteArray(1 - i1)
			val i3 = 0 - i1
			var i4 = 0
			var i5: Int
			// With keyBytes null the start value is i + 4 + 2 * s; otherwise it is b + 109.
			if (bs == null) {
				i5 = i2 + -i3
			} else {
				i5 = b + 109
			}
			while (true) {
				bs1[i4] = i5.toByte()
				val i6 = i4 + 1
				if (i4 == i3) {
					os[0] = kotlin.text.String(bs1, kotlin.text.Charsets.ISO_8859_1)
					return
				}
				// Each later byte subtracts keyBytes at the next index from the previous one; i2
				// is pre-incremented, so reading starts at index i + 5.
				i2++
				i5 += -bs!![i2]
				i4 = i6
			}
		}
	}
}
