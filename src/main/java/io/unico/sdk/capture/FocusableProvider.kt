/*
 * Supplies a CaptureDependency on demand and works as a plain () -> CaptureDependency factory.
 * When ServiceLocator holds a CaptureService, it is wrapped in CaptureServiceAdapter; otherwise a
 * message is built by decodeString and a NotImplementedError is thrown. decodeString first remaps
 * a character table through a method found by reflection, then decodes the text two characters at
 * a time using grid positions, and finally XORs every character. readName builds the reflected
 * member names from keyBytes. init fills the shared fields before any call, and ReflectionCache
 * keeps each Method under an integer key, so every lookup resolves only once.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

internal object FocusableProvider : () -> CaptureDependency {
	/**
	 * Offsets that readName adds up into member-name bytes; set once by initKeys during init.
	 */
	private var keyBytes: ByteArray? = null
	/**
	 * Substitution table read by decodeString as rows of a fixed width; each entry is remapped
	 * through a reflected method before use.
	 */
	private var chars: CharArray? = null
	/**
	 * Goes through the same reflected method as the table entries, and the result is the table
	 * width.
	 */
	private var singleChar: Char = '\u0000'

	/**
	 * Runs before the first call, so decodeString and readName always find the fields already set.
	 */
	init {
		initKeys()
		initChars()
	}

	override fun invoke(): CaptureDependency = createFocusable()

	fun createFocusable(): CaptureDependency {
		// A registered service takes priority; the path after this branch always ends in an
		// exception.
		val instance = ServiceLocator.resolve(CaptureService::class)
		if (instance != null) {
			return CaptureServiceAdapter(instance as CaptureService)
		}
		val simpleName = CaptureService::class.simpleName
		val fadingEdgeLength = ViewConfiguration.getFadingEdgeLength()
		val minVolume = AudioTrack.getMinVolume()
		// The sign of minVolume is added to 102, so a minVolume of 0.0f gives a shift of 102.
		val shift = ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 102).toByte()
		val out = arrayOfNulls<Any>(1)
		// The length is the fading edge length shifted right by 16, plus 28; a fading edge of 12
		// gives 0 + 28 = 28.
		decodeString((fadingEdgeLength shr 16) + 28, "", shift, out)
		// decodeString always sets out[0] to a String before it returns, so this cast holds.
		val message = (out[0] as String).intern()
		throw NotImplementedError(simpleName + message)
	}

	/**
	 * Decodes a protected string through the substitution table in [chars];
	 * the result is stored in [out] at index 0.
	 */
	private fun decodeString(length: Int, encoded: String, shift: Byte, out: Array<Any?>) {
		val source = encoded.toCharArray()
		// DecodeState holds the current pair index and the row and column fields that the
		// reflected helpers read and write.
		val state = DecodeState()
		var alphabet = chars
		if (alphabet != null) {
			val size = alphabet.size
			val mapped = CharArray(size)
			for (i in 0 until size) {
				val converted = try {
					val args = arrayOf<Any?>(alphabet[i].code)
					// Keyed cache: the class and method are resolved only on the first miss and
					// reused afterward.
					var method = ReflectionCache.methods[-852166558]
					if (method == null) {
						val type = ReflectionCache.findClass(
							TextUtils.getOffsetBefore("", 0) + 1425,
							(Gravity.getAbsoluteGravity(0, 0) + 41065).toChar(),
							54 - View.resolveSizeAndState(0, 0, 0)
						) as Class<*>
						val nameOut = arrayOfNulls<Any>(1)
						readName(0, 0, 1, nameOut)
						method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
						ReflectionCache.methods.put(-852166558, method)
					}
					(method as Method).invoke(null, *args) as Char
				} catch (e: Throwable) {
					// Unwraps the reflection wrapper so callers see the helper's own exception; an
					// exception with no cause is rethrown as is.
					throw e.cause ?: e
				}
				mapped[i] = converted
			}
			alphabet = mapped
		}

		// Width of the substitution table
		val width: Char = try {
			// Uses the same cached method (key -852166558) as the table remap.
			val args = arrayOf<Any?>(singleChar.code)
			var method = ReflectionCache.methods[-852166558]
			if (method == null) {
				val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
				val uptimeMillis = SystemClock.uptimeMillis()
				val type = ReflectionCache.findClass(
					(if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 1425,
					((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 41064).toChar(),
					View.MeasureSpec.getMode(0) + 54
				) as Class<*>
				val nameOut = arrayOfNulls<Any>(1)
				readName(0, 0, 1, nameOut)
				method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
				ReflectionCache.methods.put(-852166558, method)
			}
			(method as Method).invoke(null, *args) as Char
		} catch (e: Throwable) {
			throw e.cause ?: e
		}

		val decodedCharArray = CharArray(length)
		val plainTextLength: Int
		// With an odd length the last character has no partner, so it is only shifted back by
		// shift and the pair loop stops before it.
		if (length % 2 != 0) {
			plainTextLength = length - 1
			decodedCharArray[plainTextLength] = (source[plainTextLength].code - shift).toChar()
		} else {
			plainTextLength = length
		}

		if (plainTextLength > 1) {
			state.index = 0
			while (state.index < plainTextLength) {
				state.charA = source[state.index]
				state.charB = source[state.index + 1]
				// An equal pair is only shifted; with shift 102, the char code 200 becomes 98.
				if (state.charA == state.charB) {
					decodedCharArray[state.index] = (state.charA.code - shift).toChar()
					decodedCharArray[state.index + 1] = (state.charB.code - shift).toChar()
				} else {
					// The helper gets state and width and returns a column that is compared with
					// state.columnB; the branches below then read rows and columns from state.
					val column = try {
						val args = arrayOf<Any?>(
							state, state, width.code, state, state, width.code, state,
							state, width.code, state, state, width.code, state
						)
						var method = ReflectionCache.methods[-1316062875]
						if (method == null) {
							method = (ReflectionCache.findClass(
								Color.rgb(0, 0, 0) + 16777559,
								(-1 - TextUtils.indexOf("", '0')).toChar(),
								(Process.myPid() shr 22) + 35
							) as Class<*>).getMethod(
								"",
								Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
								Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
								Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
								Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
								Any::class.java
							)
							ReflectionCache.methods.put(-1316062875, method)
						}
						(method as Method).invoke(null, *args) as Int
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					if (column == state.columnB) {
						// Same-column pair: a second reflected helper gives the table index for
						// the first character, and the second character comes from rowB * width +
						// columnB.
						val position = try {
							val args = arrayOf<Any?>(
								state, state, width.code, width.code, state, state,
								width.code, width.code, state, width.code, state
							)
							var method = ReflectionCache.methods[-1139171801]
							if (method == null) {
								val type = ReflectionCache.findClass(
									KeyEvent.keyCodeFromString("") + 712,
									((ViewConfiguration.getKeyRepeatDelay() shr 16) + 64743).toChar(),
									Gravity.getAbsoluteGravity(0, 0) + 66
								) as Class<*>
								val nameOut = arrayOfNulls<Any>(1)
								readName(0, 0, 0, nameOut)
								method = type.getMethod(
									nameOut[0] as String,
									Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
									Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
									Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
									Any::class.java, Int::class.javaPrimitiveType, Any::class.java
								)
								ReflectionCache.methods.put(-1139171801, method)
							}
							(method as Method).invoke(null, *args) as Int
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						val rowB = state.rowB
						val columnB = state.columnB
						decodedCharArray[state.index] = alphabet!![position]
						decodedCharArray[state.index + 1] = alphabet[rowB * width.code + columnB]
					} else if (state.rowA == state.rowB) {
						// Same-row pair: both columns step one place left with wraparound, so with
						// width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
						state.start = (state.start + width.code - 1) % width.code
						state.columnB = (state.columnB + width.code - 1) % width.code
						val rowA = state.rowA
						val start = state.start
						val rowB = state.rowB
						val columnB = state.columnB
						decodedCharArray[state.index] = alphabet!![rowA * width.code + start]
						decodedCharArray[state.index + 1] = alphabet[rowB * width.code + columnB]
					} else {
						// Different row and column: the pair swaps columns, with the first
						// character taking rowA and columnB and the second taking rowB and start.
						val rowA = state.rowA
						val columnB = state.columnB
						val rowB = state.rowB
						val start = state.start
						decodedCharArray[state.index] = alphabet!![rowA * width.code + columnB]
						decodedCharArray[state.index + 1] = alphabet[rowB * width.code + start]
					}
				}
				state.index += 2
			}
		}
		// The XOR covers every position, including equal pairs and an odd trailing character.
		for (i in 0 until length) {
			decodedCharArray[i] = (decodedCharArray[i].code xor 0x359a).toChar()
		}
		out[0] = String(decodedCharArray)
	}

	private fun initChars() {
		chars = charArrayOf()
		singleChar = '\u68cd'
	}

	private fun initKeys() {
		keyBytes = byteArrayOf()
	}

	/**
	 * Builds a reflected member name from [keyBytes]; the result is stored in [out] at index 0.
	 */
	private fun readName(count: Int, offset: Byte, seed: Byte, out: Array<Any?>) {
		// The read position starts at 4 - 2 * offset, so an offset of 0 starts at 4.
		var position = 4 - offset * 2
		// The output holds count * 4 + 1 bytes; every call here passes count 0, so it stores one
		// byte and returns before keyBytes is indexed.
		val size = count * 4 + 1
		val source = keyBytes
		val bytes = ByteArray(size)
		var value: Int
		var index: Int
		// Without keyBytes, the first byte is derived from position and size instead of from seed.
		if (source == null) {
			val next = position + 1
			index = 0
			value = position + size
			position = next
		} else {
			value = 101 - seed * 3
			index = 0
		}
		while (true) {
			bytes[index] = value.toByte()
			if (++index == size) {
				// Each byte is read as unsigned (0 to 255) and widened to one char.
				out[0] = String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
				return
			}
			// Each later byte is the previous value plus the next offset, so values build up as a
			// running sum.
			val delta = source!![position]
			position++
			value = delta + value
		}
	}
}
