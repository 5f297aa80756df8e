/*
 * Builds a CaptureController by fetching its dependencies from ServiceLocator, wiring a
 * repository, use case and interactor, and pairing the interactor with a coordinator. invoke hands
 * off to create, which first gets a message suffix from decodeString and appends it to the
 * NotImplementedError raised for any dependency that resolves to null. decodeString runs each pair
 * of input chars through sixteen rounds of reflective calls, caching each Method in
 * ReflectionCache under a fixed key, and decodeBytes builds those method names. The keys, cursors
 * and lookup table live in the companion and are set in its init before INSTANCE is created.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Implements a no-argument function type, so the instance can be registered as a provider and
 * called to yield a controller; the private constructor leaves INSTANCE as the only instance.
 */
internal class CaptureControllerFactory private constructor() : () -> CaptureController {
	
	override fun invoke(): CaptureController {
		// The sum is folded into scratchA and its parity picks the path: with scratchB at 1, as
		// init leaves it, i is 122, which is even, so create's result is returned.
		val i = scratchB + 121
		scratchA = i % 128
		if (i % 2 != 0) {
			create()
			throw NullPointerException()
		}
		return create()
		
	}

	// Resolves the registered dependencies and assembles the controller
	fun create(): CaptureController {
		val os = arrayOfNulls<Any>(1)
		// The result comes back through the one-slot array rather than a return value; it is then
		// interned and reused for every missing-dependency message below.
		decodeString("", ExpandableListView.getPackedPositionType(0L) + 28, os)
		val message = (os[0] as String).intern()
		// Each resolve yields null when nothing is registered, so the elvis throws with the class
		// name plus the message, and the cast narrows the result.
		val api = (ServiceLocator.resolve(CaptureApi::class)
			?: throw NotImplementedError(CaptureApi::class.simpleName + message)) as CaptureApi
		val storage = (ServiceLocator.resolve(CaptureStorage::class)
			?: throw NotImplementedError(CaptureStorage::class.simpleName + message)) as CaptureStorage
		val settings = (ServiceLocator.resolve(CaptureSettings::class)
			?: throw NotImplementedError(CaptureSettings::class.simpleName + message)) as CaptureSettings
		val logger = (ServiceLocator.resolve(CaptureLogger::class)
			?: throw NotImplementedError(CaptureLogger::class.simpleName + message)) as CaptureLogger
		// CaptureRepositoryImpl sends through a RequestSender and maps with a CaptureResponseMapper, which the store holds
		val repository: CaptureRepository = CaptureRepositoryImpl(
			(ServiceLocator.resolve(RequestSender::class) ?: throw NotImplementedError(RequestSender::class.simpleName + message)) as RequestSender,
			(ServiceLocator.resolve(CaptureResponseMapper::class)
				?: throw NotImplementedError(CaptureResponseMapper::class.simpleName + message)) as CaptureResponseMapper)
		// The mapper is built directly rather than resolved, and repository, use case and
		// interactor are nested in that order.
		val mapper = CaptureMapper()
		val useCase: CaptureUseCase = CaptureUseCaseImpl(repository, mapper)
		val interactor = CaptureInteractor(useCase)
		val coordinator = (ServiceLocator.resolve(CaptureCoordinator::class)
			?: throw NotImplementedError(CaptureCoordinator::class.simpleName + message)) as CaptureCoordinator
		return CaptureController(interactor, coordinator)
	}

	companion object {
		private var lookupBytes: ByteArray? = null

		private var lookupOffset: Int = 0

		/**
		 * decodeString reads these each round; keyA and keyC are first XORed with a 64-bit
		 * constant and cut to a Char.
		 */
		private var keyA: Char = '\u0000'
		private var keyB: Char = '\u0000'
		private var keyC: Char = '\u0000'
		private var keyD: Char = '\u0000'
		/**
		 * decodeString advances these modulo 128, and the parity of cursorB plus 35 decides
		 * whether it throws on entry.
		 */
		private var cursorA: Int = 0
		private var cursorB: Int = 0

		private var scratchA: Int = 0
		private var scratchB: Int = 0
		val INSTANCE: CaptureControllerFactory

		/**
		 * The lookup table and keys are set before INSTANCE exists, so anything reached through
		 * INSTANCE sees them filled in.
		 */
		init {
			initLookup()
			cursorA = 0
			cursorB = 1
			scratchA = 0
			scratchB = 1
			initKeys()
			INSTANCE = CaptureControllerFactory()
			// With scratchB at 1 this leaves scratchA at 92.
			scratchA = (scratchB + 91) % 128
		}

		private fun initLookup() {
			lookupBytes = byteArrayOf()
			lookupOffset = 50
		}

		private fun initKeys() {
			keyA = '\u9761'
			keyB = '\uf306'
			keyC = '\u2164'
			keyD = '\u92d1'
		}

		// Decodes an encoded string into os[0]
		private fun decodeString(s: String?, i: Int, os: Array<Any?>) {
			// With cursorB at 1, i1 is 36, which is even, so decoding proceeds.
			val i1 = cursorB + 35
			cursorA = i1 % 128
			if (i1 % 2 != 0) {
				throw NullPointerException()
			}
			val cs: CharArray = (s!!).toCharArray()
			// Nothing in the loop body changes view.index directly; only the cached method called
			// with view twice at the end of each pass can move it.
			val view = AutoFitTextureView()
			val cs1 = CharArray(cs.size)
			view.index = 0
			val cs2 = CharArray(2)
			while (view.index < cs.size) {
				cursorA = (cursorB + 115) % 128
				cs2[0] = cs[view.index]
				// Chars are read in pairs, so an odd-length input makes this read throw
				// ArrayIndexOutOfBoundsException.
				cs2[1] = cs[view.index + 1]
				// i2 falls by 40503 after each of the sixteen rounds: 58224, then 17721, then
				// -22782.
				var i2 = 58224
				for (i3 in 0..15) {
					cursorB = (cursorA + 9) % 128
					val c = cs2[1]
					val c1 = cs2[0]
					val c2 = (keyC.code.toLong() xor 0xe78a2d4df26233dcUL.toLong()).toInt().toChar()
					val c3 = keyD
					val charValue = try {
						val os1 = arrayOfNulls<Any>(4)
						os1[3] = c3.code
						os1[2] = c1.code ushr 5
						os1[1] = ((c1.code shl 4) + c2.code) xor (c1.code + i2)
						os1[0] = c.code
						// Both halves of a round share key 168141071, so whichever half runs first
						// looks up and stores the method.
						var o: Any? = ReflectionCache.methods.get(168141071)
						if (o == null) {
							val i4 = 2626 - (ViewConfiguration.getTouchSlop() shr 8)
							val c4 = Color.red(0).toChar()
							val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
							val cls = ReflectionCache.loadClass(i4, c4, 45 - zoomControlsTimeout.sign) as Class<*>
							val b: Byte = 1
							val b1 = (b - 1).toByte()
							val os2 = arrayOfNulls<Any>(1)
							decodeBytes(b, b1, b1.toShort(), os2)
							o = cls.getMethod(os2[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
								Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
							ReflectionCache.methods.put(168141071, o)
						}
						(o as Method).invoke(null, *os1) as Char
					} catch (e: Throwable) {
						// Method.invoke wraps thrown exceptions in InvocationTargetException, so
						// the cause is rethrown to surface the original.
						throw e.cause ?: e
					}
					cs2[1] = charValue
					val c4 = cs2[0]
					val c5 = (keyA.code.toLong() xor 0xe78a2d4df26233dcUL.toLong()).toInt().toChar()
					val c6 = keyB
					val charValue1 = try {
						val os1 = arrayOfNulls<Any>(4)
						os1[3] = c6.code
						os1[2] = charValue.code ushr 5
						os1[1] = ((charValue.code shl 4) + c5.code) xor (charValue.code + i2)
						os1[0] = c4.code
						var o: Any? = ReflectionCache.methods.get(168141071)
						if (o == null) {
							val i4 = View.MeasureSpec.makeMeasureSpec(0, 0) + 2626
							val maxVolume = AudioTrack.getMaxVolume()
							val minVolume = AudioTrack.getMinVolume()
							val cls = ReflectionCache.loadClass(i4,
								((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
								44 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)) as Class<*>
							val b: Byte = 1
							val b1 = (b - 1).toByte()
							val os2 = arrayOfNulls<Any>(1)
							decodeBytes(b, b1, b1.toShort(), os2)
							o = cls.getMethod(os2[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
								Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
							ReflectionCache.methods.put(168141071, o)
						}
						(o as Method).invoke(null, *os1) as Char
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					cs2[0] = charValue1
					i2 -= 40503
				}
				// After sixteen rounds the transformed pair goes to the same positions in the
				// output.
				cs1[view.index] = cs2[0]
				cs1[view.index + 1] = cs2[1]
				try {
					val os1 = arrayOf<Any?>(view, view)
					var o: Any? = ReflectionCache.methods.get(556649694)
					if (o == null) {
						val cls = ReflectionCache.loadClass(544 - TextUtils.indexOf("", '0'), Color.alpha(0).toChar(),
							(ViewConfiguration.getEdgeSlop() shr 16) + 53) as Class<*>
						val b: Byte = 0
						val os2 = arrayOfNulls<Any>(1)
						decodeBytes(b, b, b.toShort(), os2)
						o = cls.getMethod(os2[0] as String, Any::class.java, Any::class.java)
						ReflectionCache.methods.put(556649694, o)
					}
					(o as Method).invoke(null, *os1)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}

			// i sets the result length independently of the input length, and it cannot exceed
			// cs1.size.
			os[0] = (String(cs1, 0, i))

		}

		// Builds a method name from lookupBytes into arrobject[0]
		private fun decodeBytes(bl: Byte, bl2: Byte, bl3: Short, arrobject: Array<Any?>) {
			// Both call sites pass 0 here, so len is 1; with bl2 at 0, m starts at 3.
			val len = 1 - bl3 * 4
			var m = 3 - bl2 * 2
			val bArr = lookupBytes
			val bArr2 = ByteArray(len)
			var k = if (bArr == null) {
				-m + len
			} else {
				// bl is 1 or 0 at the call sites, so k starts at 119 or 117; with len 1 the loop
				// writes that one byte and exits before reading lookupBytes.
				bl * 2 + 117
			}
			var i =  0
			while (true) {
				val j = i + 1
				bArr2[i] = k.toByte()
				if (j == len) {
					break
				}
				// For longer outputs, each further byte subtracts the lookupBytes entry at the
				// pre-incremented m.
				k += -bArr!![++m].toInt()
				i = j
			}
			// This String constructor uses 0 as the high byte, so each char equals its byte's
			// unsigned value.
			arrobject[0] = java.lang.String(bArr2, 0)
		}
	}
}
