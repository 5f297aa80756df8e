/*
 * Models the configuration request an SDK sends, as a Gson-mapped payload with an optional nested
 * AntiTamper block of seven nullable flags and an optional Session holding one session id. All
 * three classes give value-based equals and hashCode over their fields. Their toString methods
 * join field values with separator text that is rebuilt at runtime by private companion decoders,
 * and the default mobileTech value is rebuilt the same way. Those decoders pass characters through
 * helper methods that ClassResolver finds by reflection and that ClassResolver.methodCache keeps
 * under fixed integer ids, so only the first call per id pays for the lookup. Each class has its
 * own companion with its own counters and key fields, and the companion init must set the key
 * fields before anything is decoded, which is why DEFAULT_MOBILE_TECH is assigned last there.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import io.unico.sdk.capture.Error
import java.lang.reflect.Method

/**
 * Gson reads and writes each property under the name in its SerializedName annotation, so the JSON
 * keys stay fixed even if a Kotlin property is renamed. Every property is a JvmField, so Java
 * callers see plain public fields without getters or setters.
 */
class SdkConfigRequest(
	@JvmField @SerializedName("apiKey") var apiKey: String,
	@JvmField @SerializedName("packgeName") var packgeName: String,
	@JvmField @SerializedName("language") var language: String,
	@JvmField @SerializedName("features") var features: List<String>,
	@JvmField @SerializedName("antiTamper") var antiTamper: AntiTamper? = null,
	@JvmField @SerializedName("session") var session: Session? = null,
	@JvmField @SerializedName("mobileTech") var mobileTech: String = run {
		/**
		 * When no value is passed, this default is decoded again on every construction rather than
		 * copied from DEFAULT_MOBILE_TECH. The key is a base number minus the upper bits of the
		 * scroll bar fade duration, so it equals 20543 whenever that duration is below 65536.
		 * intern() makes equal results share one String instance.
		 */
		val scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration()
		val out = arrayOfNulls<Any>(1)
		decryptString("", 20543 - (scrollBarFadeDuration shr 16), out)
		(out[0] as String).intern()
	}
) : RequestPayload {

	// Checks identity first, then requires an SdkConfigRequest and compares the seven properties
	// in declaration order, returning false at the first difference. The nullable antiTamper and
	// session go through Kotlin's !=, which calls the nested class's equals and treats two nulls
	// as equal.
	override fun equals(other: Any?): Boolean {
		// flowCounter and flowCounterNext live in the companion, so every instance and method here
		// shares them. Each update adds a positive constant to a value in 0..127 and reduces it
		// modulo 128, so both counters stay in 0..127.
		val step = flowCounter + 107
		var reduced = step % 128
		flowCounterNext = reduced
		if (step % 2 == 0) {
			val trap = 75 / 0
			if (this === other) {
				return true
			}
		} else if (this === other) {
			return true
		}
		// A null argument also fails this is-check and returns false here.
		if (other !is SdkConfigRequest) {
			reduced += 31
			flowCounter = reduced % 128
			return false
		}
		if (apiKey != other.apiKey) {
			flowCounter = (flowCounterNext + 3) % 128
			return false
		}
		if (packgeName != other.packgeName) {
			return false
		}
		if (language != other.language) {
			return false
		}
		if (features != other.features) {
			return false
		}
		if (antiTamper != other.antiTamper) {
			return false
		}
		if (session != other.session) {
			return false
		}
		if (mobileTech != other.mobileTech) {
			return false
		}
		return true
	}

	// Combines the property hashes with the usual 31 multiplier, in the same order that equals
	// compares them, so equal requests hash equally. An absent antiTamper or session contributes
	// 0.
	override fun hashCode(): Int {
		flowCounter = (flowCounterNext + 59) % 128
		val apiKeyHash = apiKey.hashCode()
		val packageHash = packgeName.hashCode()
		val languageHash = language.hashCode()
		val featuresHash = features.hashCode()
		// The nullable vars are copied to locals so that the null check and the hashCode call read
		// the same value.
		val antiTamper = this.antiTamper
		var sessionHash = 0
		val antiTamperHash = if (antiTamper == null) 0 else antiTamper.hashCode()
		val session = this.session
		if (session == null) {
			flowCounter = (flowCounterNext + 73) % 128
		} else {
			sessionHash = session.hashCode()
		}
		// apiKey's hash is multiplied by 31 six times. If apiKey hashes to 1 and every other part
		// hashes to 0, the result is 31^6 = 887503681. Larger sums wrap around silently in Int
		// arithmetic.
		return (((((apiKeyHash * 31 + packageHash) * 31 + languageHash) * 31 + featuresHash) * 31 + antiTamperHash) * 31 + sessionHash) * 31 +
				mobileTech.hashCode()
	}

	// Alternates decoded separator strings with property values in declaration order: head,
	// apiKey, separator, packgeName, and so on through session, then the tail separator and
	// mobileTech. Each separator comes from decryptString or decryptStringKeyed with a key
	// computed from a platform call.
	override fun toString(): String {
		val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
		val headOut = arrayOfNulls<Any>(1)
		// The platform value enters only through its sign. The nested if maps it to -1, 0 or 1, so
		// the key moves at most one step from the base. The same sign pattern recurs for the other
		// separators.
		decryptString("", 46300 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1), headOut)
		val head = (headOut[0] as String).intern()
		val apiKeyValue = apiKey
		val resolveOpacity = Drawable.resolveOpacity(0, 0)
		val afterApiKeyOut = arrayOfNulls<Any>(1)
		// decryptStringKeyed in this companion takes the shift first. Here codePoints and text are
		// null, so the encoded argument is the only input it can use, which fits the byte branch
		// it takes while useByteInput is set.
		decryptStringKeyed(resolveOpacity + 127, null, null, "", afterApiKeyOut)
		val afterApiKey = (afterApiKeyOut[0] as String).intern()
		val packageValue = this.packgeName
		val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
		val afterPackageOut = arrayOfNulls<Any>(1)
		decryptStringKeyed((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 126, null, null, "", afterPackageOut)
		val afterPackage = (afterPackageOut[0] as String).intern()
		val languageValue = language
		val lastIndexOf = TextUtils.lastIndexOf("", '0')
		val afterLanguageOut = arrayOfNulls<Any>(1)
		decryptString("", lastIndexOf + 31512, afterLanguageOut)
		val afterLanguage = (afterLanguageOut[0] as String).intern()
		val featuresText = features.toString()
		val scrollFriction = ViewConfiguration.getScrollFriction()
		val afterFeaturesOut = arrayOfNulls<Any>(1)
		decryptStringKeyed((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 126, null, null, "", afterFeaturesOut)
		val afterFeatures = (afterFeaturesOut[0] as String).intern()
		// Kotlin's toString on a nullable receiver yields "null" for an absent antiTamper instead
		// of throwing, and the same holds for session below.
		val antiTamperText = antiTamper.toString()
		val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
		val afterAntiTamperOut = arrayOfNulls<Any>(1)
		decryptStringKeyed(128 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1), null, null, "", afterAntiTamperOut)
		val afterAntiTamper = (afterAntiTamperOut[0] as String).intern()
		val sessionText = session.toString()
		val myTid = android.os.Process.myTid()
		val tailOut = arrayOfNulls<Any>(1)
		// myTid shr 22 keeps only bits 22 and up of the thread id. That part is 0 for any id below
		// 4194304, so in that range the key is the base constant 58543.
		decryptString("", (myTid shr 22) + 58543, tailOut)
		val text = head + apiKeyValue + afterApiKey + packageValue + afterPackage + languageValue + afterLanguage + featuresText + afterFeatures +
				antiTamperText + afterAntiTamper + sessionText + (tailOut[0] as String).intern() + mobileTech + ""
		val step = flowCounterNext + 31
		flowCounter = step % 128
		if (step % 2 != 0) {
			throw NullPointerException()
		}
		return text
	}

	// This companion state is static, so one copy is shared by all SdkConfigRequest instances and
	// all threads. Nothing here synchronizes access to the counters or the key fields.
	companion object {

		/**
		 * decodeKeyed reads keyBytes as a list of additive steps when it builds a helper method
		 * name longer than one character.
		 */
		private var keyBytes: ByteArray? = null
		private var keySeed: Int = 0
		/**
		 * xorKey, shiftSeed, charTable and the two flags are set only by initKeys. decryptString
		 * masks with a value derived from xorKey. decryptStringKeyed maps charTable through a
		 * helper, turns shiftSeed into the amount subtracted from each char, and picks its input
		 * source with the two flags.
		 */
		private var xorKey: Long = 0L
		private var useByteInput: Boolean = false
		private var shiftSeed: Int = 0
		private var charTable: CharArray? = null
		private var useCharInput: Boolean = false
		/**
		 * A second counter pair that the decoders update. Like the flow counters, it stays in
		 * 0..127 because every update is a positive addition reduced modulo 128.
		 */
		private var stateCounter: Int = 0
		private var stateNext: Int = 0
		private var flowCounter: Int = 0
		private var flowCounterNext: Int = 0

		/**
		 * Deprecated public static field declared without an initializer. Kotlin requires the init
		 * block below to assign it before the companion finishes initializing.
		 */
		@JvmField
		@Deprecated("")
		var DEFAULT_MOBILE_TECH: String

		/**
		 * Property initializers and init blocks run in textual order, so the null and zero
		 * defaults above are applied first and then overwritten here. initKeys must run before
		 * decryptString, because decryptString reads xorKey. Decoding DEFAULT_MOBILE_TECH earlier
		 * would read xorKey at its default of 0.
		 */
		init {
			initKeyBytes()
			stateCounter = 0
			stateNext = 1
			flowCounter = 0
			flowCounterNext = 1
			initKeys()
			val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
			val out = arrayOfNulls<Any>(1)
			// When the process CPU time is positive, the key is 20543. That is the same key the
			// mobileTech default uses when the scroll bar fade duration is below 65536.
			decryptString("", (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 20542, out)
			DEFAULT_MOBILE_TECH = (out[0] as String).intern()
			flowCounterNext = (flowCounter + 21) % 128
		}

		/**
		 * Sets the mask source, the char table, the shift seed and both input flags that
		 * decryptStringKeyed reads. Until this runs, they keep their zero, null and false
		 * defaults.
		 */
		private fun initKeys() {
			xorKey = 814748138359992391L
			charTable = charArrayOf()
			shiftSeed = -765444908
			useCharInput = true
			useByteInput = true
		}

		/**
		 * Provides the key bytes that decodeKeyed steps through, along with keySeed.
		 */
		private fun initKeyBytes() {
			keyBytes = byteArrayOf()
			keySeed = 117
		}

		// Rebuilds an obfuscated string through helper methods that are resolved by reflection and cached.
		private fun decryptString(text: String?, key: Int, os: Array<Any?>) {
			// Makes two passes. The first turns each input char into a Long through one cached
			// helper and XORs it with a mask from xorKey, and the second keeps the low 16 bits of
			// each Long as a char. The loops never increment state.index themselves, so they end
			// only because the second helper, called with the state object as both arguments,
			// moves the index on. The result goes to os[0], the caller's one-element output array.
			try {
				val chars: CharArray?
				if (text != null) {
					val step = stateCounter + 61
					stateNext = step % 128
					if (step % 2 == 0) {
						text.toCharArray()
						throw NullPointerException()
					}
					chars = text.toCharArray()
				} else {
					chars = null
				}
				// The key and the shared index live in this CipherState object, which every helper
				// call receives.
				val state = CipherState()
				state.key = key
				// A null text reaches chars!! and fails with a NullPointerException, which the
				// outer catch passes on unchanged.
				val length = chars!!.size
				val longs = LongArray(length)
				state.index = 0
				while (state.index < chars.size) {
					val step = stateCounter + 35
					stateNext = step % 128
					if (step % 2 == 0) {
						// The slot is captured before the helper calls because the later helper
						// advances state.index. Writing to longs[state.index] afterwards would hit
						// the next slot.
						val position = state.index
						val c = chars[state.index]
						val longValue = try {
							// On a cache miss, the class comes from ClassResolver.resolveClass and
							// the method name from decodeKeyed, and the Method is then stored so
							// later characters and later calls skip both steps. Both parity
							// branches use the same id, so whichever branch runs first fills the
							// slot for the other.
							var method = ClassResolver.methodCache.get(-36932451)
							if (method == null) {
								val resolved = ClassResolver.resolveClass(2064 - Color.green(0), (Color.argb(0, 0, 0, 0) + 12642).toChar(),
										(ViewConfiguration.getMaximumFlingVelocity() shr 16) + 92) as Class<*>
								val lengthSeed: Byte = 0
								val valueSeed = (lengthSeed + 3).toByte()
								val name = arrayOfNulls<Any>(1)
								// With lengthSeed 0, decodeKeyed builds a one-character name and
								// never reads keyBytes.
								decodeKeyed(lengthSeed.toInt(), valueSeed, (valueSeed - 3).toByte(), name)
								// invoke is called with a null receiver, so the resolved method
								// has to be static. getMethod finds only public methods with
								// exactly these parameter types.
								method = resolved.getMethod(name[0] as String, Int::class.java, Any::class.java, Any::class.java)
								ClassResolver.methodCache.put(-36932451, method)
							}
							(method as Method).invoke(null, c.code, state, state) as Long
						} catch (e: Throwable) {
							// Reflection wraps any exception from the helper in
							// InvocationTargetException. Rethrowing its cause lets callers see the
							// original exception, and e itself is rethrown when it has no cause.
							throw e.cause ?: e
						}
						longs[position] = longValue xor (xorKey / -9052642393220693108L)
						try {
							var method = ClassResolver.methodCache.get(-682507279)
							if (method == null) {
								val resolved = ClassResolver.resolveClass((ViewConfiguration.getTapTimeout() shr 16) + 1033,
										(35043 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
										60 - (ViewConfiguration.getLongPressTimeout() shr 16)) as Class<*>
								val lengthSeed: Byte = 0
								val valueSeed = (lengthSeed + 2).toByte()
								val name = arrayOfNulls<Any>(1)
								decodeKeyed(lengthSeed.toInt(), valueSeed, (valueSeed - 2).toByte(), name)
								method = resolved.getMethod(name[0] as String, Any::class.java, Any::class.java)
								ClassResolver.methodCache.put(-682507279, method)
							}
							(method as Method).invoke(null, state, state)
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
					} else {
						val position = state.index
						val c = chars[state.index]
						val longValue = try {
							var method = ClassResolver.methodCache.get(-36932451)
							if (method == null) {
								val minVolume = AudioTrack.getMinVolume()
								val classId = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 2064
								val classKey = (12642 - (android.os.Process.myPid() shr 22)).toChar()
								val minVolume1 = AudioTrack.getMinVolume()
								val resolved = ClassResolver.resolveClass(classId, classKey,
										(if (minVolume1 > 0.0f) 1 else if (minVolume1 == 0.0f) 0 else -1) + 92) as Class<*>
								val lengthSeed: Byte = 0
								val valueSeed = (lengthSeed + 3).toByte()
								val name = arrayOfNulls<Any>(1)
								decodeKeyed(lengthSeed.toInt(), valueSeed, (valueSeed - 3).toByte(), name)
								method = resolved.getMethod(name[0] as String, Int::class.java, Any::class.java, Any::class.java)
								ClassResolver.methodCache.put(-36932451, method)
							}
							(method as Method).invoke(null, c.code, state, state) as Long
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						longs[position] = longValue xor (xorKey xor 0x825e8db4d170438cUL.toLong())
						try {
							var method = ClassResolver.methodCache.get(-682507279)
							if (method == null) {
								val resolved = ClassResolver.resolveClass(KeyEvent.keyCodeFromString("") + 1033,
										(35043 - (android.os.Process.myTid() shr 22)).toChar(), MotionEvent.axisFromString("") + 61) as Class<*>
								val lengthSeed: Byte = 0
								val valueSeed = (lengthSeed + 2).toByte()
								val name = arrayOfNulls<Any>(1)
								decodeKeyed(lengthSeed.toInt(), valueSeed, (valueSeed - 2).toByte(), name)
								method = resolved.getMethod(name[0] as String, Any::class.java, Any::class.java)
								ClassResolver.methodCache.put(-682507279, method)
							}
							(method as Method).invoke(null, state, state)
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
					}
				}

				// toInt().toChar() keeps only the low 16 bits of each Long, so higher bits from
				// the first pass are dropped. For example, 0x12345678L becomes the char 0x5678.
				val result = CharArray(length)
				state.index = 0
				while (state.index < chars.size) {
					val step = stateNext + 113
					stateCounter = step % 128
					if (step % 2 != 0) {
						result[state.index] = longs[state.index].toInt().toChar()
						try {
							var method = ClassResolver.methodCache.get(-682507279)
							if (method == null) {
								val resolved = ClassResolver.resolveClass((ViewConfiguration.getFadingEdgeLength() shr 16) + 1033,
										(View.resolveSizeAndState(0, 0, 0) + 35043).toChar(),
										(ViewConfiguration.getMaximumFlingVelocity() shr 16) + 60) as Class<*>
								val lengthSeed: Byte = 0
								val valueSeed = (lengthSeed + 2).toByte()
								val name = arrayOfNulls<Any>(1)
								decodeKeyed(lengthSeed.toInt(), valueSeed, (valueSeed - 2).toByte(), name)
								method = resolved.getMethod(name[0] as String, Any::class.java, Any::class.java)
								ClassResolver.methodCache.put(-682507279, method)
							}
							(method as Method).invoke(null, state, state)
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						throw NullPointerException()
					}
					result[state.index] = longs[state.index].toInt().toChar()
					try {
						var method = ClassResolver.methodCache.get(-682507279)
						if (method == null) {
							// As in the lookups above, platform values affect the class id and key
							// only through their sign or their upper bits.
							val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
							val minVolume = AudioTrack.getMinVolume()
							val resolved = ClassResolver.resolveClass(
									1033 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
									((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 35043).toChar(),
									Color.argb(0, 0, 0, 0) + 60) as Class<*>
							val lengthSeed: Byte = 0
							val valueSeed = (lengthSeed + 2).toByte()
							val name = arrayOfNulls<Any>(1)
							decodeKeyed(lengthSeed.toInt(), valueSeed, (valueSeed - 2).toByte(), name)
							method = resolved.getMethod(name[0] as String, Any::class.java, Any::class.java)
							ClassResolver.methodCache.put(-682507279, method)
						}
						(method as Method).invoke(null, state, state)
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
				}
				// The decoded text reaches the caller only through os[0]. Callers cast that slot
				// to String and intern it.
				os[0] = String(result)
			} catch (thrown: Throwable) {
				// rethrow throws its argument itself, so an exception from the helpers or from a
				// null input leaves this method unchanged.
				throw rethrow(thrown)
			}
		}

		/**
		 * Decodes one string from one of three inputs chosen by flags: encoded bytes when
		 * useByteInput is set, otherwise text chars when useCharInput is set, otherwise
		 * codePoints. Output char i reads input position length-1-i, so the input is consumed back
		 * to front; with length 4, output slot 0 reads input slot 3. That input value, moved by
		 * shift, indexes a char table, and intValue is subtracted from the table char found there.
		 */
		private fun decryptStringKeyed(shift: Int, codePoints: IntArray?, text: String?, encoded: String?, os: Array<Any?>) {
			try {
				val step = stateCounter + 15
				stateNext = step % 128
				if (step % 2 == 0) {
					throw NullPointerException()
				}
				// The bytes are computed up front even when a later branch ignores them. A null
				// encoded gives null here, and the byte branch would then fail at bytes!!.
				val bytes: ByteArray? = if (encoded != null) (encoded as java.lang.String).getBytes("") else null
				val chars: CharArray?
				if (text != null) {
					stateCounter = (stateNext + 73) % 128
					chars = text.toCharArray()
				} else {
					chars = null
				}
				// This Error object serves only as the holder of length and index that the
				// advancing helper shares with the loop.
				val state = Error()
				// The table is mapped into a fresh array and charTable itself is left as it is, so
				// every call repeats this pass.
				var table: CharArray? = charTable
				if (table != null) {
					val length = table.size
					val decoded = CharArray(length)
					stateNext = (stateCounter + 117) % 128
					for (position in 0 until length) {
						val c = table[position]
						val charValue = try {
							var method = ClassResolver.methodCache.get(568246513)
							if (method == null) {
								val classId = View.MeasureSpec.getSize(0) + 2318
								val minVolume = AudioTrack.getMinVolume()
								val resolved = ClassResolver.resolveClass(classId,
										(if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
										View.MeasureSpec.getMode(0) + 45) as Class<*>
								val valueSeed = keyBytes!!.size.toByte()
								val name = arrayOfNulls<Any>(1)
								decodeKeyed(0, valueSeed, (valueSeed - 4).toByte(), name)
								method = resolved.getMethod(name[0] as String, Int::class.java)
								ClassResolver.methodCache.put(568246513, method)
							}
							(method as Method).invoke(null, c.code) as Char
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						decoded[position] = charValue
					}
					table = decoded
				}
				// shiftSeed goes through another cached helper. Its Int result is the amount
				// subtracted from every table char below.
				val seed = shiftSeed
				val intValue = try {
					var method = ClassResolver.methodCache.get(-851749484)
					if (method == null) {
						val resolved = ClassResolver.resolveClass(View.resolveSize(0, 0) + 1425,
								(41065 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
								(ViewConfiguration.getKeyRepeatTimeout() shr 16) + 54) as Class<*>
						val lengthSeed: Byte = 0
						val valueSeed = lengthSeed
						val name = arrayOfNulls<Any>(1)
						decodeKeyed(lengthSeed.toInt(), valueSeed, valueSeed, name)
						method = resolved.getMethod(name[0] as String, Int::class.java)
						ClassResolver.methodCache.put(-851749484, method)
					}
					(method as Method).invoke(null, seed) as Int
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				// initKeys sets useByteInput to true, and nothing in this companion changes it
				// afterwards, so with the current setup this branch is the one that runs.
				if (useByteInput) {
					stateCounter = (stateNext + 41) % 128
					state.length = bytes!!.size
					val decoded = CharArray(state.length)
					state.index = 0
					while (state.index < state.length) {
						stateCounter = (stateNext + 13) % 128
						// Bytes are signed (-128..127) and shift is added before indexing. A byte
						// of -1 with a shift of 127 reads table slot 126, and an index outside the
						// table throws ArrayIndexOutOfBoundsException.
						decoded[state.index] = (table!![bytes[state.length - 1 - state.index] + shift].code - intValue).toChar()
						try {
							var method = ClassResolver.methodCache.get(1434593025)
							if (method == null) {
								val classId = 105 - View.MeasureSpec.getMode(0)
								val classKey = (35617 - Color.alpha(0)).toChar()
								val uptimeMillis = SystemClock.uptimeMillis()
								method = (ClassResolver.resolveClass(classId, classKey,
										38 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)) as Class<*>)
										.getMethod("", Any::class.java, Any::class.java)
								ClassResolver.methodCache.put(1434593025, method)
							}
							(method as Method).invoke(null, state, state)
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
					}
					os[0] = String(decoded)
					return
				}
				// The char branch subtracts shift from each char code, where the byte branch adds
				// it.
				if (useCharInput) {
					val charStep = stateCounter + 55
					stateNext = charStep % 128
					val decoded: CharArray
					if (charStep % 2 == 0) {
						state.length = chars!!.size
						decoded = CharArray(state.length)
						state.index = 1
					} else {
						state.length = chars!!.size
						decoded = CharArray(state.length)
						state.index = 0
					}
					while (state.index < state.length) {
						decoded[state.index] = (table!![chars!![state.length - 1 - state.index].code - shift].code - intValue).toChar()
						try {
							var method = ClassResolver.methodCache.get(1434593025)
							if (method == null) {
								method = (ClassResolver.resolveClass(104 - TextUtils.lastIndexOf("", '0'),
										(35617 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
										37 - (android.os.Process.myTid() shr 22)) as Class<*>)
										.getMethod("", Any::class.java, Any::class.java)
								ClassResolver.methodCache.put(1434593025, method)
							}
							(method as Method).invoke(null, state, state)
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
					}
					os[0] = String(decoded)
					return
				}
				// In this last fallback the loop advances state.index itself instead of relying on
				// a helper.
				state.length = codePoints!!.size
				val decoded = CharArray(state.length)
				state.index = 0
				while (state.index < state.length) {
					stateNext = (stateCounter + 19) % 128
					decoded[state.index] = (table!![codePoints[state.length - 1 - state.index] - shift].code - intValue).toChar()
					state.index++
				}
				os[0] = String(decoded)
			} catch (thrown: Throwable) {
				throw rethrow(thrown)
			}
		}

		// Rebuilds a helper method name from the key bytes.
		private fun decodeKeyed(lengthSeed: Int, valueSeed: Byte, indexSeed: Byte, os: Array<Any?>) {
			// Produces 1 - 4*lengthSeed bytes. The first byte is the start value, and each later
			// byte adds the next key byte, read from keyIndex = 4 - 2*indexSeed, to the running
			// value. With lengthSeed 0, which every caller here passes, the loop returns after one
			// byte without reading keyBytes; lengthSeed -1 would write 5 bytes and read 4 key
			// bytes. ISO-8859-1 maps each byte to exactly one char.
			val key = keyBytes
			var value = valueSeed + 112
			var keyIndex = 4 - indexSeed * 2
			val length = 1 - lengthSeed * 4
			val out = ByteArray(length)
			var pos: Int
			// When keyBytes is null, the start value rises by the length and the key index by one.
			// Any later step would then fail at key!!, so without key bytes only a one-byte result
			// works.
			if (key == null) {
				keyIndex++
				value = length + value
				pos = 0
			} else {
				pos = 0
			}
			while (true) {
				val next = pos + 1
				out[pos] = value.toByte()
				if (next == length) {
					os[0] = String(out, Charsets.ISO_8859_1)
					return
				}
				val delta = key!![keyIndex]
				keyIndex++
				value += delta
				pos = next
			}
		}

		/**
		 * Declared to return RuntimeException so callers can write throw rethrow(e) and satisfy
		 * the compiler. It always throws its argument itself, so the original Throwable, checked
		 * or not, propagates unchanged.
		 */
		@Throws(Throwable::class)
		private fun rethrow(thrown: Throwable): RuntimeException {
			throw thrown
		}
	}

	// Holds seven optional flags, each mapped by Gson under its annotated name. By default Gson
	// leaves null fields out when it serializes.
	class AntiTamper(
		@SerializedName("emulatorDetector") private val emulatorDetector: Boolean?,
		@SerializedName("virtualEnvironment") private val virtualEnvironment: Boolean?,
		@SerializedName("isDebuggable") private val isDebuggable: Boolean?,
		@SerializedName("isDebuggerConnected") private val isDebuggerConnected: Boolean?,
		@SerializedName("apkTamper") private val apkTamper: Boolean?,
		@SerializedName("hookDetector") private val hookDetector: Boolean?,
		@SerializedName("rootDetector") private val rootDetector: Boolean?
	) {

		/**
		 * Compares identity, then type, then the seven flags in declaration order. The counters
		 * named here resolve to AntiTamper's own companion, because name lookup in a nested class
		 * finds its own companion before the outer one.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}
			if (other !is AntiTamper) {
				val step = flowCounter + 21
				flowCounterNext = step % 128
				return step % 2 == 0
			}
			if (emulatorDetector != other.emulatorDetector) {
				flowCounter = (flowCounterNext + 17) % 128
				return false
			}
			if (virtualEnvironment != other.virtualEnvironment) {
				val step = flowCounter + 29
				flowCounterNext = step % 128
				if (step % 2 == 0) {
					throw NullPointerException()
				}
				return false
			}
			if (isDebuggable != other.isDebuggable) {
				return false
			}
			if (isDebuggerConnected != other.isDebuggerConnected) {
				return false
			}
			if (apkTamper != other.apkTamper) {
				return false
			}
			if (hookDetector != other.hookDetector) {
				val step = flowCounter + 47
				flowCounterNext = step % 128
				if (step % 2 == 0) {
					val trap = 6 / 0
				}
				return false
			}
			if (rootDetector != other.rootDetector) {
				flowCounterNext = (flowCounter + 79) % 128
				return false
			}
			return true
		}

		/**
		 * Uses the same 31-multiplier chain as the outer class, with 0 for each null flag.
		 * Kotlin's Boolean hashCode matches Java's: 1231 for true and 1237 for false. If only
		 * rootDetector is true the result is 1231, and if only hookDetector is true it is 1231*31
		 * = 38161.
		 */
		override fun hashCode(): Int {
			val emulatorDetector = this.emulatorDetector
			// The zero used when rootDetector is null.
			val fallback = 0
			val emulatorHash = if (emulatorDetector == null) 0 else emulatorDetector.hashCode()
			val virtualEnvironment = this.virtualEnvironment
			val virtualHash = if (virtualEnvironment == null) 0 else virtualEnvironment.hashCode()
			val isDebuggable = this.isDebuggable
			val debuggableHash: Int
			if (isDebuggable == null) {
				flowCounter = (flowCounterNext + 113) % 128
				debuggableHash = 0
			} else {
				debuggableHash = isDebuggable.hashCode()
			}
			val isDebuggerConnected = this.isDebuggerConnected
			val debuggerHash: Int
			if (isDebuggerConnected == null) {
				flowCounterNext = (flowCounter + 67) % 128
				debuggerHash = 0
			} else {
				debuggerHash = isDebuggerConnected.hashCode()
			}
			val apkTamper = this.apkTamper
			val apkHash = if (apkTamper == null) 0 else apkTamper.hashCode()
			val hookDetector = this.hookDetector
			val hookHash: Int
			if (hookDetector == null) {
				hookHash = 0
			} else {
				hookHash = hookDetector.hashCode()
				flowCounter = (flowCounterNext + 91) % 128
			}
			val rootDetector = this.rootDetector
			return (((((emulatorHash * 31 + virtualHash) * 31 + debuggableHash) * 31 + debuggerHash) * 31 + apkHash) * 31 + hookHash) * 31 +
					(if (rootDetector != null) rootDetector.hashCode() else fallback)
		}

		/**
		 * Interleaves decoded separators with the seven flags in declaration order. These calls
		 * resolve to this companion's decryptStringKeyed, whose parameter list puts shift third,
		 * and each shift is 127 adjusted by a platform value. A null flag prints as "null" in the
		 * string concatenation.
		 */
		override fun toString(): String {
			val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
			val headOut = arrayOfNulls<Any>(1)
			decryptStringKeyed(null, null, (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 127, "", headOut)
			val head = (headOut[0] as String).intern()
			val emulatorText = emulatorDetector.toString()
			val capsMode = TextUtils.getCapsMode("", 0, 0)
			val afterEmulatorOut = arrayOfNulls<Any>(1)
			decryptStringKeyed(null, null, 127 - capsMode, "", afterEmulatorOut)
			val afterEmulator = (afterEmulatorOut[0] as String).intern()
			val virtualText = virtualEnvironment.toString()
			val myPid = android.os.Process.myPid()
			val afterVirtualOut = arrayOfNulls<Any>(1)
			// myPid shr 22 is 0 for any process id below 4194304, so in that range the shift is
			// exactly 127.
			decryptStringKeyed(null, null, (myPid shr 22) + 127, "", afterVirtualOut)
			val afterVirtual = (afterVirtualOut[0] as String).intern()
			val debuggableText = isDebuggable.toString()
			val scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration()
			val afterDebuggableOut = arrayOfNulls<Any>(1)
			decryptStringKeyed(null, null, 127 - (scrollBarFadeDuration shr 16), "", afterDebuggableOut)
			val afterDebuggable = (afterDebuggableOut[0] as String).intern()
			val debuggerText = isDebuggerConnected.toString()
			val combineMeasuredStates = View.combineMeasuredStates(0, 0)
			val afterDebuggerOut = arrayOfNulls<Any>(1)
			decryptStringKeyed(null, null, 127 - combineMeasuredStates, "", afterDebuggerOut)
			val afterDebugger = (afterDebuggerOut[0] as String).intern()
			val apkText = apkTamper.toString()
			val deadChar = KeyEvent.getDeadChar(0, 0)
			val afterApkOut = arrayOfNulls<Any>(1)
			decryptStringKeyed(null, null, deadChar + 127, "", afterApkOut)
			val afterApk = (afterApkOut[0] as String).intern()
			val hookText = hookDetector.toString()
			val red = Color.red(0)
			val tailOut = arrayOfNulls<Any>(1)
			decryptStringKeyed(null, null, 127 - red, "", tailOut)
			val text = head + emulatorText + afterEmulator + virtualText + afterVirtual + debuggableText + afterDebuggable + debuggerText +
					afterDebugger + apkText + afterApk + hookText + (tailOut[0] as String).intern() + rootDetector + ""
			val step = flowCounterNext + 13
			flowCounter = step % 128
			if (step % 2 != 0) {
				val trap = 68 / 0
			}
			return text
		}

		/**
		 * Separate copies of the counters and key fields, not shared with SdkConfigRequest's
		 * companion. The init block sets them directly, with a shift seed that differs from the
		 * outer one.
		 */
		companion object {
			private var keyBytes: ByteArray? = null
			private var keySeed: Int = 0
			private var stateCounter: Int = 0
			private var stateNext: Int = 0
			private var flowCounter: Int = 0
			private var flowCounterNext: Int = 0
			private var charTable: CharArray? = null
			private var shiftSeed: Int = 0
			private var useCharInput: Boolean = false
			private var useByteInput: Boolean = false

			init {
				initKeyBytes()
				stateCounter = 0
				stateNext = 1
				flowCounter = 0
				flowCounterNext = 1
				charTable = charArrayOf()
				shiftSeed = -765445009
				useCharInput = true
				useByteInput = true
			}

			private fun initKeyBytes() {
				keyBytes = byteArrayOf()
				keySeed = 24
			}

			// Rebuilds an obfuscated string through helper methods that are resolved by reflection and cached.
			private fun decryptStringKeyed(codePoints: IntArray?, text: String?, shift: Int, encoded: String?, os: Array<Any?>) {
				// Follows the same three-branch scheme as the outer decoder, with parameters
				// ordered codePoints, text, shift, encoded. The table-mapping loop advances its
				// own position variable, while the byte and char loops wait for a helper to move
				// state.index.
				try {
					stateNext = (stateCounter + 113) % 128
					val bytes: ByteArray? = if (encoded != null) (encoded as java.lang.String).getBytes("") else null
					val chars: CharArray?
					if (text != null) {
						val step = stateNext + 49
						stateCounter = step % 128
						if (step % 2 != 0) {
							chars = text.toCharArray()
							val trap = 79 / 0
						} else {
							chars = text.toCharArray()
						}
					} else {
						chars = null
					}
					val state = Error()
					// As in the outer decoder, the table is mapped into a fresh array on every
					// call and charTable stays as set in init.
					var table: CharArray? = charTable
					if (table != null) {
						val length = table.size
						val decoded = CharArray(length)
						var position = 0
						while (position < length) {
							val c = table[position]
							val charValue = try {
								var method = ClassResolver.methodCache.get(568246513)
								if (method == null) {
									val classId = (ViewConfiguration.getTouchSlop() shr 8) + 2318
									val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
									val resolved = ClassResolver.resolveClass(classId,
											(1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
											(ViewConfiguration.getPressedStateDuration() shr 16) + 45) as Class<*>
									val lengthSeed: Byte = 0
									val valueSeed = (lengthSeed + 1).toByte()
									val name = arrayOfNulls<Any>(1)
									decodeKeyed(lengthSeed.toInt(), valueSeed.toInt(), (valueSeed - 1).toByte().toShort(), name)
									method = resolved.getMethod(name[0] as String, Int::class.java)
									ClassResolver.methodCache.put(568246513, method)
								}
								(method as Method).invoke(null, c.code) as Char
							} catch (e: Throwable) {
								throw e.cause ?: e
							}
							decoded[position] = charValue
							position++
							stateCounter = (stateNext + 125) % 128
						}
						table = decoded
					}
					val seed = shiftSeed
					val intValue = try {
						var method = ClassResolver.methodCache.get(-851749484)
						if (method == null) {
							val resolved = ClassResolver.resolveClass(1425 - TextUtils.getCapsMode("", 0, 0),
									(View.MeasureSpec.getSize(0) + 41065).toChar(), 54 - View.MeasureSpec.makeMeasureSpec(0, 0)) as Class<*>
							val lengthSeed: Byte = 0
							val valueSeed = lengthSeed
							val name = arrayOfNulls<Any>(1)
							decodeKeyed(lengthSeed.toInt(), valueSeed.toInt(), valueSeed.toShort(), name)
							method = resolved.getMethod(name[0] as String, Int::class.java)
							ClassResolver.methodCache.put(-851749484, method)
						}
						(method as Method).invoke(null, seed) as Int
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					// init sets useByteInput to true, so this is the branch that runs with the
					// current setup.
					if (useByteInput) {
						state.length = bytes!!.size
						val decoded = CharArray(state.length)
						state.index = 0
						while (state.index < state.length) {
							// Reads bytes back to front and adds shift before indexing the table.
							// Output slot i uses byte length-1-i.
							decoded[state.index] = (table!![bytes[state.length - 1 - state.index] + shift].code - intValue).toChar()
							try {
								var method = ClassResolver.methodCache.get(1434593025)
								if (method == null) {
									val classId = TextUtils.indexOf("", "", 0, 0) + 105
									val classKey = (Color.argb(0, 0, 0, 0) + 35617).toChar()
									val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
									method = (ClassResolver.resolveClass(classId, classKey,
											(if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 37) as Class<*>)
											.getMethod("", Any::class.java, Any::class.java)
									ClassResolver.methodCache.put(1434593025, method)
								}
								(method as Method).invoke(null, state, state)
							} catch (e: Throwable) {
								throw e.cause ?: e
							}
						}
						os[0] = String(decoded)
						return
					}
					if (useCharInput) {
						stateNext = (stateCounter + 115) % 128
						state.length = chars!!.size
						val decoded = CharArray(state.length)
						state.index = 0
						while (state.index < state.length) {
							decoded[state.index] = (table!![chars[state.length - 1 - state.index].code - shift].code - intValue).toChar()
							try {
								var method = ClassResolver.methodCache.get(1434593025)
								if (method == null) {
									method = (ClassResolver.resolveClass(TextUtils.lastIndexOf("", '0') + 106,
											((ViewConfiguration.getScrollBarSize() shr 8) + 35617).toChar(),
											36 - TextUtils.lastIndexOf("", '0')) as Class<*>)
											.getMethod("", Any::class.java, Any::class.java)
									ClassResolver.methodCache.put(1434593025, method)
								}
								(method as Method).invoke(null, state, state)
							} catch (e: Throwable) {
								throw e.cause ?: e
							}
						}
						os[0] = String(decoded)
						return
					}
					state.length = codePoints!!.size
					val decoded = CharArray(state.length)
					state.index = 0
					while (state.index < state.length) {
						decoded[state.index] = (table!![codePoints[state.length - 1 - state.index] - shift].code - intValue).toChar()
						state.index++
					}
					os[0] = String(decoded)
				} catch (thrown: Throwable) {
					throw rethrow(thrown)
				}
			}

			// Rebuilds a helper method name from the key bytes.
			private fun decodeKeyed(lengthSeed: Int, valueSeed: Int, indexSeed: Short, os: Array<Any?>) {
				// Starts at value 4*valueSeed + 112 and key index 4 - 4*indexSeed, and writes 1 -
				// 4*lengthSeed bytes. Every caller passes lengthSeed 0, so exactly one byte is
				// produced and keyBytes is not read.
				val key = keyBytes
				val length = 1 - lengthSeed * 4
				var keyIndex = 4 - indexSeed * 4
				var value = valueSeed * 4 + 112
				val out = ByteArray(length)
				var pos: Int
				if (key == null) {
					pos = 0
					value = length + value
					keyIndex++
				} else {
					pos = 0
				}
				while (true) {
					out[pos] = value.toByte()
					// The pre-increment compares the new position with length, so with a length of
					// 1 only index 0 is written before returning.
					if (++pos == length) {
						os[0] = String(out, Charsets.ISO_8859_1)
						return
					}
					value += key!![keyIndex]
					keyIndex++
				}
			}

			@Throws(Throwable::class)
			private fun rethrow(thrown: Throwable): RuntimeException {
				throw thrown
			}
		}
	}

	// Wraps a single non-null session id, which Gson maps under its annotated name.
	class Session(
		@SerializedName("sdkSessionId") private val sdkSessionId: String
	) {

		/**
		 * Two Sessions are equal exactly when their ids are equal strings. A null or non-Session
		 * argument does not reach the id comparison.
		 */
		override fun equals(other: Any?): Boolean {
			val step = flowCounter + 119
			var reduced = step % 128
			flowCounterNext = reduced
			if (step % 2 == 0) {
				throw NullPointerException()
			}
			if (this === other) {
				return true
			}
			if (other !is Session) {
				reduced += 95
				flowCounter = reduced % 128
				if (reduced % 2 != 0) {
					throw NullPointerException()
				}
				return false
			}
			if (sdkSessionId != other.sdkSessionId) {
				val current = flowCounterNext
				flowCounter = (current + 87) % 128
				flowCounter = (current + 107) % 128
				return false
			}
			return true
		}

		/**
		 * Returns the id's String hash, which agrees with equals because equals compares only the
		 * id.
		 */
		override fun hashCode(): Int {
			val step = flowCounter + 101
			flowCounterNext = step % 128
			if (step % 2 == 0) {
				sdkSessionId.hashCode()
				throw NullPointerException()
			}
			return sdkSessionId.hashCode()
		}

		/**
		 * Prepends a decoded prefix to the id. The key char is the minimum fling velocity shr 16
		 * and the offset is touchSlop shr 8. The length is 21 minus the fading edge length shr 16,
		 * which gives 21 whenever that length is below 65536.
		 */
		override fun toString(): String {
			val key = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
			val touchSlop = ViewConfiguration.getTouchSlop()
			val fadingEdgeLength = ViewConfiguration.getFadingEdgeLength()
			val out = arrayOfNulls<Any>(1)
			decryptChars(key, touchSlop shr 8, 21 - (fadingEdgeLength shr 16), out)
			val text = (out[0] as String).intern() + sdkSessionId + ""
			val step = flowCounter + 33
			flowCounterNext = step % 128
			if (step % 2 == 0) {
				val trap = 62 / 0
			}
			return text
		}

		/**
		 * This companion has its own counters and key bytes, plus the char table and the long key
		 * that decryptChars reads.
		 */
		companion object {
			private var keyBytes: ByteArray? = null
			private var keySeed: Int = 0
			private var stateCounter: Int = 0
			private var stateNext: Int = 0
			private var flowCounter: Int = 0
			private var flowCounterNext: Int = 0
			private var charTable: CharArray? = null
			private var longKey: Long = 0L

			init {
				initKeyBytes()
				stateCounter = 0
				stateNext = 1
				flowCounter = 0
				flowCounterNext = 1
				charTable = charArrayOf()
				longKey = 4160776103512112437L
			}

			private fun initKeyBytes() {
				keyBytes = byteArrayOf()
				keySeed = 70
			}

			// Rebuilds an obfuscated string from the char table through helper methods resolved by reflection.
			private fun decryptChars(key: Char, offset: Int, length: Int, os: Array<Any?>) {
				// Reads length chars of charTable starting at offset. The first helper turns each
				// char into a Long, and a second combines that Long with its position, longKey and
				// the key char. A third helper, given the state object twice, advances
				// state.index, and the second pass keeps the low 16 bits of each stored Long as a
				// char.
				try {
					val state = SessionCipherState()
					val longs = LongArray(length)
					state.index = 0
					while (state.index < length) {
						val position = state.index
						// offset plus the index has to stay within charTable, or this read throws
						// ArrayIndexOutOfBoundsException.
						val c = charTable!![offset + state.index]
						val longValue = try {
							var method = ClassResolver.methodCache.get(-1954120275)
							if (method == null) {
								val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
								val classId = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 412
								val classKey = View.resolveSizeAndState(0, 0, 0).toChar()
								val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
								val resolved = ClassResolver.resolveClass(classId, classKey,
										(if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 44) as Class<*>
								val firstSeed = (-keyBytes!![1]).toByte()
								val secondSeed = (firstSeed - 1).toByte()
								val name = arrayOfNulls<Any>(1)
								decodeKeyed(firstSeed.toInt(), secondSeed.toShort(), secondSeed.toShort(), name)
								method = resolved.getMethod(name[0] as String, Int::class.java)
								ClassResolver.methodCache.put(-1954120275, method)
							}
							(method as Method).invoke(null, c.code) as Long
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						// The position reaches the mixing helper as a Long, next to longKey and
						// the key char's code.
						val index = state.index.toLong()
						val seed = longKey
						val mixed = try {
							var method = ClassResolver.methodCache.get(472202916)
							if (method == null) {
								val scrollFriction = ViewConfiguration.getScrollFriction()
								method = (ClassResolver.resolveClass((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 185,
										TextUtils.getOffsetAfter("", 0).toChar(),
										38 - (ViewConfiguration.getJumpTapTimeout() shr 16)) as Class<*>)
										.getMethod("", Long::class.java, Long::class.java, Long::class.java, Int::class.java)
								ClassResolver.methodCache.put(472202916, method)
							}
							(method as Method).invoke(null, longValue, index, seed, key.code) as Long
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						longs[position] = mixed
						try {
							var method = ClassResolver.methodCache.get(-1691766329)
							if (method == null) {
								val classId = 1425 - (ViewConfiguration.getEdgeSlop() shr 16)
								val classKey = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 41065).toChar()
								val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
								val resolved = ClassResolver.resolveClass(classId, classKey,
										55 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)) as Class<*>
								val firstSeed = (keyBytes!![1] + 1).toByte()
								val secondSeed = firstSeed
								val name = arrayOfNulls<Any>(1)
								decodeKeyed(firstSeed.toInt(), secondSeed.toShort(), secondSeed.toShort(), name)
								method = resolved.getMethod(name[0] as String, Any::class.java, Any::class.java)
								ClassResolver.methodCache.put(-1691766329, method)
							}
							(method as Method).invoke(null, state, state)
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
					}

					// The second pass reuses the same state object and resets its index, relying
					// on the same helper to move the index forward.
					val result = CharArray(length)
					state.index = 0
					stateNext = (stateCounter + 13) % 128
					while (state.index < length) {
						result[state.index] = longs[state.index].toInt().toChar()
						try {
							var method = ClassResolver.methodCache.get(-1691766329)
							if (method == null) {
								val resolved = ClassResolver.resolveClass(1425 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
										(41065 - TextUtils.getCapsMode("", 0, 0)).toChar(),
										TextUtils.getTrimmedLength("") + 54) as Class<*>
								val firstSeed = (keyBytes!![1] + 1).toByte()
								val secondSeed = firstSeed
								val name = arrayOfNulls<Any>(1)
								decodeKeyed(firstSeed.toInt(), secondSeed.toShort(), secondSeed.toShort(), name)
								method = resolved.getMethod(name[0] as String, Any::class.java, Any::class.java)
								ClassResolver.methodCache.put(-1691766329, method)
							}
							(method as Method).invoke(null, state, state)
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						stateCounter = (stateNext + 69) % 128
					}
					os[0] = String(result)
				} catch (thrown: Throwable) {
					throw rethrow(thrown)
				}
			}

			// Rebuilds a helper method name from the key bytes.
			private fun decodeKeyed(valueSeed: Int, indexSeed: Short, lengthSeed: Short, os: Array<Any?>) {
				// Starts at 102 - 3*valueSeed, and each step subtracts the next key byte, read
				// from index 4 - 4*indexSeed onward. The output array holds 1 - 2*lengthSeed
				// bytes, and the loop stops after writing position -2*lengthSeed. With lengthSeed
				// -1 the array has 3 bytes, positions 0 to 2 are written, and two key bytes are
				// read.
				val key = keyBytes
				var keyIndex = 4 - indexSeed * 4
				var value = 102 - valueSeed * 3
				val doubled = lengthSeed * 2
				val out = ByteArray(1 - doubled)
				val last = 0 - doubled
				var pos: Int
				// When keyBytes is null, the start value becomes the old key index minus the value
				// and the index advances by one. Any step past the first byte would then fail at
				// key!!.
				if (key == null) {
					val previous = keyIndex
					keyIndex++
					value = -value + previous
					pos = 0
				} else {
					pos = 0
				}
				while (true) {
					out[pos] = value.toByte()
					val next = pos + 1
					// Compares the current position before advancing, unlike the other two
					// decodeKeyed methods, which compare after incrementing.
					if (pos == last) {
						os[0] = String(out, Charsets.ISO_8859_1)
						return
					}
					val delta = key!![keyIndex]
					keyIndex++
					value = -delta + value
					pos = next
				}
			}

			/**
			 * Throws its argument itself, so throw rethrow(e) in decryptChars passes the original
			 * exception on unchanged.
			 */
			@Throws(Throwable::class)
			private fun rethrow(thrown: Throwable): RuntimeException {
				throw thrown
			}
		}
	}
}
