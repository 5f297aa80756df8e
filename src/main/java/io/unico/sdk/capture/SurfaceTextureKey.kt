/*
 * Pairs two strings as one value with equality, hashing and a text form. toString surrounds the
 * two strings with label pieces from decryptString. decryptString steps through its input one char
 * at a time using four static methods. Those methods are found by reflection and cached in
 * ReflectionCache.methods under fixed integer keys, so only the first lookup per key loads a
 * class. decodeString supplies the method names for three of those lookups. The companion counters
 * are shared by every instance and always updated modulo 128.
 */
package io.unico.sdk.capture

import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

/**
 * Both fields default to the empty string, so two no-argument instances compare equal.
 */
class SurfaceTextureKey constructor(private val first:String = "",private val second:String = "") {
	override fun equals(other: kotlin.Any?): kotlin.Boolean {
		if (this === other) return true
		if (other !is io.unico.sdk.capture.SurfaceTextureKey) {
			state = (nextState + 9) % 128
			return false
		}
		// Equal only when first and second both match by String equality; a mismatch on first
		// updates nextState, a mismatch on second updates state, and neither changes the result.
		if (first == other.first) {
			if (second != other.second) {
				state = (nextState + 45) % 128
				return false
			}
			return true
		} else {
			nextState = (state + 75) % 128
			return false
		}
	}
	/**
	 * With nextState at its initial 1, i is 124, which is even, so the result is first.hashCode()
	 * * 31 + second.hashCode() and state becomes 124.
	 */
	override fun hashCode(): kotlin.Int {
		val i = 123 + nextState
		state = i % 128
		return if (i % 2 != 0) {
			(first.hashCode() + 63) * second.hashCode()
		} else {
			first.hashCode() * 31 + second.hashCode()
		}
	}
	override fun toString(): String {
		val myTid = android.os.Process.myTid()
		val c = (30761 - TextUtils.indexOf("", '0', 0)).toChar()
		val os = arrayOfNulls<Any>(1)
		// decryptString writes its result into the one-element array; the cast on the next line
		// relies on that slot holding a String.
		decryptString("\u0000\u0000\u0000\u0000", myTid shr 22, "", c, "", os)
		// intern returns the pooled instance, so equal labels share one String object.
		val s = (os[0] as String).intern()
		val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
		val c1 = View.combineMeasuredStates(0, 0).toChar()
		val os1 = arrayOfNulls<Any>(1)
		decryptString("\u0000\u0000\u0000\u0000", makeMeasureSpec, "", c1, "", os1)
		// Result order is first label, first, second label, second.
		val s1 = s + first + (os1[0] as String).intern() + second + ""
		val i = 41 + nextState
		state = i % 128
		if (i % 2 != 0) {
			val i1 = 70 / 0
		}
		return s1
	}
	companion object {
		private var keyBytes:kotlin.ByteArray? = kotlin.ByteArray(0)
		private var keyOffset:kotlin.Int = 68
		private var stateCounter:kotlin.Int = 0
		private var nextStateCounter:kotlin.Int = 1
		/**
		 * state and nextState are shared by all instances and moved by equals, hashCode and
		 * toString; stateCounter and nextStateCounter are moved only inside decryptString.
		 */
		private var state:kotlin.Int = 0
		private var nextState:kotlin.Int = 1
		/**
		 * keyLong, keyInt and keyChar are mixed into every character decryptString emits.
		 */
		private var keyLong:kotlin.Long = -6129937771644565400L
		private var keyInt:kotlin.Int = 299911272
		private var keyChar:kotlin.Char = '\u2756'

		// Decodes an encrypted string into os[0]; the cipher steps are looked up reflectively and cached
		private fun decryptString(s:kotlin.String?,i:kotlin.Int,s1:kotlin.String?,c:kotlin.Char,s2:kotlin.String?,os:kotlin.Array<kotlin.Any?>) {
			// This counter update runs once per call, apart from the per-character update inside
			// the loop.
			val i0 = stateCounter + 95
			nextStateCounter = i0 % 128
			val cs: CharArray?
			if (i0 % 2 == 0) {
				val i2 = 91 / 0
				cs = s2?.toCharArray()
			} else {
				cs = s2?.toCharArray()
			}
			val cs1 = s1?.toCharArray()
			val cs2 = if (s != null) {
				stateCounter = (nextStateCounter + 29) % 128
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
			// Working copies leave the caller's strings unchanged: cs3 comes from s2 and cs4 from
			// s, and both are read and written at positions the reflective steps return.
			cs.copyInto(cs3, destinationOffset = 0, startIndex = 0, endIndex = length)
			cs2.copyInto(cs4, destinationOffset = 0, startIndex = 0, endIndex = length1)
			// The char argument is folded into cs3[0] by XOR and the int argument is added to
			// cs4[2], so s2 needs at least one char and s at least three.
			cs3[0] = cs3[0].code.xor(c.code).toChar()
			cs4[2] = cs4[2].code.plus(i).toChar()
			val length2 = cs1!!.size
			val cs5 = kotlin.CharArray(length2)
			bio.index = 0
			// One output char is produced per char of s1, and bio.index is both the loop counter
			// and the position written in cs5.
			while (bio.index < length2) {
				stateCounter = (nextStateCounter + 95) % 128
				val intValue = try {
					// Each lookup checks the cache first; on a miss it loads the class, resolves
					// the method and stores it, so later iterations and later calls skip the
					// reflection.
					var method = ReflectionCache.methods.get(1654971293)
					if (method == null) {
						val cls = ReflectionCache.loadClass(1093 - (ViewConfiguration.getTouchSlop() shr 8),
								(TextUtils.indexOf("", '0') + 13108).toChar(), TextUtils.getCapsMode("", 0, 0) + 101) as Class<*>
						val b: Byte = 1
						val b1 = (b - 1).toByte()
						val names = arrayOfNulls<Any>(1)
						decodeString(b.toShort(), b1, b1, names)
						method = cls.getMethod(names[0] as String, Any::class.java)
						ReflectionCache.methods.put(1654971293, method)
					}
					(method as Method).invoke(null, bio) as Int
				} catch (e: Throwable) {
					// Reflective calls wrap exceptions thrown by the target, so the cause is
					// rethrown to surface the target's own exception rather than the wrapper.
					throw e.cause ?: e
				}
				val intValue1 = try {
					var method = ReflectionCache.methods.get(1611408395)
					if (method == null) {
						val i2 = 105 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
						val c1 = (35617 - ExpandableListView.getPackedPositionType(0L)).toChar()
						val uptimeMillis = SystemClock.uptimeMillis()
						method = (ReflectionCache.loadClass(i2, c1,
								38 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)) as Class<*>)
								.getMethod("", Any::class.java)
						ReflectionCache.methods.put(1611408395, method)
					}
					(method as Method).invoke(null, bio) as Int
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				// c1 cycles through the first four slots of cs3 as index advances, so cs3 must
				// hold at least four chars once the loop runs.
				val c1 = cs3[bio.index % 4]
				val c2 = cs4[intValue]
				// This step returns nothing; it acts only through bio, whose output is read back
				// after the next step.
				try {
					var method = ReflectionCache.methods.get(-1984982868)
					if (method == null) {
						val i2 = AndroidCharacter.getMirror('0').code + 1524
						val elapsedRealtime = SystemClock.elapsedRealtime()
						val cls = ReflectionCache.loadClass(i2,
								((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar(),
								49 - TextUtils.lastIndexOf("", '0', 0, 0)) as Class<*>
						val b: Byte = 0
						val b1 = b
						val names = arrayOfNulls<Any>(1)
						decodeString(b.toShort(), b1, b1, names)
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
						val cls = ReflectionCache.loadClass(412 - View.combineMeasuredStates(0, 0),
								(ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
								43 - TextUtils.lastIndexOf("", '0')) as Class<*>
						val b: Byte = 2
						val b1 = (b - 2).toByte()
						val names = arrayOfNulls<Any>(1)
						decodeString(b.toShort(), b1, b1, names)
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
					// k is XORed in three times and so leaves a single k in the combined value;
					// toInt and then toChar keep only the low 16 bits.
					val k = 0xaaee161311e04868uL.toLong()
					(cs3[intValue1].code.toLong().xor(c5.code.toLong()).xor(keyLong.xor(k)).xor(keyInt.toLong().xor(k)).xor(keyChar.code.toLong().xor(k))).toInt()
				}.toChar()
				bio.index++
			}
			os[0] = kotlin.text.String(cs5)
		}

		// Builds a method name from keyBytes into os[0]
		private fun decodeString(s:kotlin.Short,b:kotlin.Byte,b1:kotlin.Byte,os:kotlin.Array<kotlin.Any?>) {
			// Fills an array of 1 - b1 * 4 bytes and returns it as ISO-8859-1 text, one char per
			// byte.
			val bs = keyBytes
			var i = 111 - s
			var i1 = 3 - b * 3
			val i2 = 1 - b1 * 4
			val bs1 = kotlin.ByteArray(i2)
			var i3 = 0
			// With keyBytes null the start value becomes i1 + i2; otherwise it stays 111 - s.
			if (bs == null) {
				i = i1 + i2
			}
			while (true) {
				// Each later byte is the previous one plus keyBytes at the next index; i1 is
				// pre-incremented, so with b = 0 reading starts at index 4.
				i1++
				val i4 = i3 + 1
				bs1[i3] = i.toByte()
				// Both callers pass b1 = 0, so the array holds one byte and the method returns
				// before keyBytes is read.
				if (i4 == i2) {
					os[0] = kotlin.text.String(bs1, kotlin.text.Charsets.ISO_8859_1)
					return
				}
				val b2 = bs!![i1]
				i3 = i4
				i += b2
			}
		}
	}
}
