/*
 * Holds an IP address and a Geolocation and renders them as text by joining two strings produced
 * at runtime around those two values. The strings come from decryptString, which runs a
 * per-character loop whose index steps are handed to helper methods found by reflection through
 * ClassResolver and kept in its methodCache. decodeStringFromTable builds some of those helper
 * method names from the byte table that is set up when the companion object loads. The companion's
 * counters and key fields are shared by every call, and the counters change on each one.
 */
package com.privora.acessobio_android.onboarding.unicoSecuritySDK.dto

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import io.unico.sdk.capture.ClassResolver
import io.unico.sdk.capture.ErrorBio
import java.lang.reflect.Method

data class DeviceInfoResult(
	val ip: String,
	val geolocation: Geolocation
) {
	/**
	 * Calls decryptString twice, each time with a fresh one-slot array that receives the result,
	 * and interns each result before joining. The geolocation part comes from that object's own
	 * toString through string concatenation.
	 */
	override fun toString(): String {
		val mirror = AndroidCharacter.getMirror('0')
		val firstSeed = TextUtils.indexOf("", "").toChar()
		val firstOut = arrayOfNulls<Any>(1) as Array<Any?>
		decryptString("", mirror.code - 48, "", firstSeed, "", firstOut)
		val firstText = (firstOut[0] as java.lang.String).intern()
		val ipText = ip
		val mirror2 = AndroidCharacter.getMirror('0')
		val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
		// The seed is 59131 plus the sign of the converted value (-1, 0 or 1). For example, a
		// result of exactly 0.0 gives a seed of 59131.
		val secondSeed = (59131 + (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)).toChar()
		val secondOut = arrayOfNulls<Any>(1) as Array<Any?>
		decryptString("", 48 - mirror2.code, "", secondSeed, "", secondOut)
		val secondText = (secondOut[0] as java.lang.String).intern()
		val tail = ""
		return firstText + ipText + secondText + geolocation + tail
	}

	companion object {
		/**
		 * Filled by initStringData from the companion init block, so it is set before
		 * decryptString or decodeStringFromTable can read it.
		 */
		private var stringData: ByteArray? = null
		private var stringDataOffset: Int = 0
		/**
		 * Both counters are always reduced modulo 128, so they stay within 0 to 127.
		 */
		private var stateCounterA: Int = 0
		private var stateCounterB: Int = 1
		private var keyLong: Long = 5381832568475087837L
		private var keyInt: Int = 299911272
		private var keyChar: Char = '\u4868'

		/**
		 * Runs once when the companion object is first used, before any call to toString can reach
		 * the decoding code.
		 */
		init {
			initStringData()
		}

		private fun initStringData() {
			stringData = ByteArray(0)
			stringDataOffset = 220
		}

		// Decodes an obfuscated string with the help of reflectively resolved helper methods.
		private fun decryptString(tableText: String?, shift: Int, cipherText: String?, seed: Char, keyText: String?, out: Array<Any?>) {
			if (keyText != null) {
				stateCounterA = (stateCounterB + 5) % 128
			}
			// The !! operators make any null argument fail here with a NullPointerException before
			// any decoding starts.
			val keyChars = keyText!!.toCharArray()
			val cipherChars = cipherText!!.toCharArray()
			val tableChars = tableText!!.toCharArray()
			val errorBio = ErrorBio()

			val keyBuffer = CharArray(keyChars.size)
			val tableBuffer = CharArray(tableChars.size)
			System.arraycopy(keyChars, 0, keyBuffer, 0, keyChars.size)
			System.arraycopy(tableChars, 0, tableBuffer, 0, tableChars.size)
			keyBuffer[0] = (keyBuffer[0].code xor seed.code).toChar()
			tableBuffer[2] = (tableBuffer[2].code + shift).toChar()
			val result = CharArray(cipherChars.size)
			errorBio.bioCode = 0
			// errorBio.bioCode serves as the loop index and is also passed to the reflective
			// helpers, so the helpers read the current position through it.
			while (errorBio.bioCode < result.size) {
				stateCounterA = (stateCounterB + 7) % 128
				val firstIndex = try {
					// Each lookup checks methodCache under a fixed key first, so the class and
					// method are resolved only on the first pass and reused afterwards.
					var method = ClassResolver.methodCache.get(Integer.valueOf(1654971293)) as Method?
					if (method == null) {
						val loadClass = ClassResolver.resolveClass(1093 + (ViewConfiguration.getTouchSlop() shr 8), (13108 + KeyEvent.getModifierMetaStateMask().toByte().toInt()).toChar(), 101 - Color.alpha(0)) as Class<*>
						val nameOut = arrayOfNulls<Any>(1) as Array<Any?>
						decodeStringFromTable(1, -1, 0, nameOut)
						method = loadClass.getMethod(nameOut[0] as String, *arrayOf(Any::class.java))
						ClassResolver.methodCache.put(1654971293, method)
					}
					(method.invoke(null, *arrayOf(errorBio)) as Int?)!!.toInt()
				} catch (error: Throwable) {
					// Rethrows the cause of a reflective failure, such as the target's own
					// exception wrapped by invoke, so callers see the underlying error and not the
					// reflection wrapper.
					throw if (error.cause == null) error else error.cause!!
				}

				val secondIndex = try {
					var method = ClassResolver.methodCache.get(Integer.valueOf(1611408395)) as Method?
					if (method == null) {
						val loadClass = ClassResolver.resolveClass(105 - (ViewConfiguration.getPressedStateDuration() shr 16), (35616 - MotionEvent.axisFromString("")).toChar(), 85 - AndroidCharacter.getMirror('0').code) as Class<*>
						method = loadClass.getMethod("", *arrayOf(Any::class.java))
						ClassResolver.methodCache.put(1611408395, method)
					}
					(method.invoke(null, *arrayOf(errorBio)) as Int?)!!.toInt()
				} catch (error: Throwable) {
					throw if (error.cause == null) error else error.cause!!
				}

				// Only the first four key characters take part here, chosen in turn by bioCode
				// modulo 4.
				val keyValue = keyBuffer[errorBio.bioCode % 4]
				val tableValue = tableBuffer[firstIndex]
				try {
					var method = ClassResolver.methodCache.get(Integer.valueOf(-1984982868)) as Method?
					if (method == null) {
						val loadClass = ClassResolver.resolveClass(1572 + (ViewConfiguration.getKeyRepeatTimeout() shr 16), (View.MeasureSpec.getSize(0) or 0).toChar(), 51 - SystemClock.elapsedRealtimeNanos().compareTo(0L)) as Class<*>
						val nameOut = arrayOfNulls<Any>(1) as Array<Any?>
						decodeStringFromTable(2, -1, 0, nameOut)
						method = loadClass.getMethod(nameOut[0] as String, *arrayOf(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
						ClassResolver.methodCache.put(-1984982868, method)
					}
					method.invoke(null, *arrayOf(errorBio, Integer.valueOf(keyValue.code * 32718), Integer.valueOf(tableValue.code)))
				} catch (error: Throwable) {
					throw if (error.cause == null) error else error.cause!!
				}

				val mixedKey = keyBuffer[secondIndex]
				val mixedTable = tableBuffer[firstIndex]
				val mixed = try {
					var method = ClassResolver.methodCache.get(Integer.valueOf(-926706974)) as Method?
					if (method == null) {
						val loadClass = ClassResolver.resolveClass(TextUtils.indexOf("", "") + 412, (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(), TextUtils.indexOf("", '0', 0, 0) + 45) as Class<*>
						val nameOut = arrayOfNulls<Any>(1) as Array<Any?>
						decodeStringFromTable(0, -1, 0, nameOut)
						method = loadClass.getMethod(nameOut[0] as String, *arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
						ClassResolver.methodCache.put(-926706974, method)
					}
					method.invoke(null, *arrayOf(Integer.valueOf(mixedKey.code * 32718), Integer.valueOf(mixedTable.code))) as Char
				} catch (error: Throwable) {
					throw if (error.cause == null) error else error.cause!!
				}
				tableBuffer[secondIndex] = mixed
				// Reads bioMarker after the helper calls above, so the value they leave on
				// errorBio becomes the key character for this position.
				keyBuffer[secondIndex] = errorBio.bioMarker
				// XORs the cipher character with that key character and with three constant terms,
				// each taken from keyLong, keyInt or keyChar after XORing with the same mask. The
				// final toChar keeps only the low 16 bits.
				result[errorBio.bioCode] = (keyBuffer[secondIndex].code.toLong() xor cipherChars[errorBio.bioCode].code.toLong() xor (keyLong xor -0x5511e9ecee1fb798L) xor (keyInt.toLong() xor -0x5511e9ecee1fb798L).toInt().toLong() xor (keyChar.code.toLong() xor -0x5511e9ecee1fb798L).toInt().toChar().code.toLong()).toInt().toChar()
				errorBio.bioCode++
			}
			val decoded = String(result)
			// Example: starting from stateCounterB = 1, a pass sets stateCounterA to 8, and this
			// line then sets stateCounterB to (8 + 119) % 128 = 127.
			stateCounterB = (stateCounterA + 119) % 128
			out[0] = decoded
		}

		// Builds a reflective member name from the byte table.
		private fun decodeStringFromTable(base: Byte, offset: Short, halfLength: Byte, out: Array<Any?>) {
			// Writes halfLength * 2 + 1 bytes, and each byte is the previous one plus the next
			// table entry. For example, base 1 with halfLength 0 gives a single byte of value 110,
			// returned before the table is read.
			var value = base + 109
			val lastIndex = halfLength * 2
			val table = stringData
			var tableIndex = offset + 4
			val bytes = ByteArray(lastIndex + 1)
			var index = 0
			if (table == null) {
				value = lastIndex + tableIndex
			}
			while (true) {
				tableIndex++
				bytes[index] = value.toByte()
				val next = index + 1
				if (index == lastIndex) {
					// The constructor with a high byte of 0 turns each byte into the char with
					// that low byte, which gives one char per byte.
					val name = java.lang.String(bytes, 0).toString()
					out[0] = name
					return
				}
				index = next
				value += table!!.get(tableIndex).toInt()
			}
		}
	}
}
