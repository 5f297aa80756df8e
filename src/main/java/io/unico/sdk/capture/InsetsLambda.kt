/*
 * Provides a no-argument function object that wraps the InsetsSource found in DependencyRegistry
 * in a new InsetsController, shared through one INSTANCE. When the lookup gives null,
 * resolveInsets throws NotImplementedError carrying the type's simple name and a suffix from
 * decodeString. decodeString remaps the stored alphabet char by char through a reflected method
 * and derives a key the same way. It then processes the source two chars at a time, shifting equal
 * pairs and sending other pairs through a row/column table step. Finally it XORs every char with a
 * constant. The init block fills the byte table and alphabet before INSTANCE exists, because the
 * decode helpers read them.
 */
package io.unico.sdk.capture

import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

internal class InsetsLambda internal constructor() : Lambda<Any?>(0), Function0<Any?>
{
	override fun invoke(): Any?
	{
		val mixed = flowSeed + 73
		flowState = mixed % 128
		if (mixed % 2 != 0)
		{
			resolveInsets()
			throw NullPointerException()
		}
		// Each call builds a new InsetsController, so nothing is kept between invocations here.
		return resolveInsets()
	}

	fun resolveInsets(): InsetsController
	{
		// Only a non-null registry hit is wrapped, and the cast requires the registered object to
		// be an InsetsSource.
		val found = DependencyRegistry.lookup(InsetsSource::class)
		if (found != null)
		{
			return InsetsController(found as InsetsSource)
		}
		val simpleName = InsetsSource::class.simpleName
		val longPressTimeout = ViewConfiguration.getLongPressTimeout()
		val length = PointF.length(0.0f, 0.0f)
		// PointF.length(0, 0) is 0, so its sign is 0 and shift comes out as 25.
		val shift = (25 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toByte()
		val decoded = arrayOfNulls<Any>(1)
		// The first argument sets how many chars decodeString outputs, taken from the long-press
		// timeout shifted right by 16 plus 28.
		decodeString((longPressTimeout shr 16) + 28,
			"",
			shift, decoded)
		val suffix = (decoded[0] as String).intern()
		throw NotImplementedError(simpleName + suffix)
	}

	companion object
	{
		private var nameBytes: ByteArray? = null
		private var nameSeed: Int = 0
		// Read by decodeString, which builds a remapped copy on each call and leaves this array
		// itself unchanged.
		private var alphabet: CharArray? = null
		// Passed through the same reflected mapping as the alphabet to give key, the row width
		// used in row * key + col.
		private var alphabetKey: Char = '\u0000'
		private var stepLow: Int = 0
		private var stepHigh: Int = 0
		private var flowState: Int = 0
		private var flowSeed: Int = 0

		@JvmField
		val INSTANCE: InsetsLambda

		init
		{
			// initNameBytes and initAlphabet must run before INSTANCE is created, since the decode
			// helpers read nameBytes and alphabet.
			initNameBytes()
			stepLow = 0
			stepHigh = 1
			flowState = 0
			flowSeed = 1
			initAlphabet()
			INSTANCE = InsetsLambda()
			flowState = (flowSeed + 111) % 128
		}

		// Decodes an obfuscated string through a keyed digraph table, then XORs every char.
		private fun decodeString(length: Int, source: String?, shift: Byte, result: Array<Any?>)
		{
			val mixed = stepHigh + 111
			stepLow = mixed % 128
			val chars: CharArray?
			if (mixed % 2 != 0)
			{
				val unused = 62 / 0
				chars = source?.toCharArray()
			}
			else
			{
				chars = source?.toCharArray()
			}
			val state = DecodeState()
			// When alphabet is null the remapping step is skipped and table stays null.
			var table = alphabet
			if (table != null)
			{
				val round = stepHigh + 121
				stepLow = round % 128
				val size: Int
				val mapped: CharArray
				var pos: Int
				if (round % 2 != 0)
				{
					size = table.size
					mapped = CharArray(size)
					pos = 1
				}
				else
				{
					size = table.size
					mapped = CharArray(size)
					pos = 0
				}
				while (pos < size)
				{
					val c = table[pos]
					val mappedChar = try
					{
						val args = arrayOf<Any?>(c.code)
						// This cache key is the same one used for the key-char mapping below, so
						// whichever runs first fills the cache for both.
						var method = ReflectionCache.methods.get(-852166558)
						if (method == null)
						{
							val cls = ReflectionCache.loadClass(1425
								- ExpandableListView.getPackedPositionGroup(0L),
								(41064 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
								53 - MotionEvent.axisFromString("")) as Class<*>
							val zero: Byte = 0
							val zeroCopy: Byte = zero
							val nameResult = arrayOfNulls<Any>(1)
							decodeBytes(zero.toShort(), zeroCopy, (zeroCopy + 1).toByte().toShort(), nameResult)
							method = cls.getMethod(nameResult[0] as String, Integer.TYPE)
							ReflectionCache.methods.put(-852166558, method)
						}
						(method as Method).invoke(null, *args) as Char
					}
					catch (e: Throwable)
					{
						throw e.cause ?: e
					}
					mapped[pos] = mappedChar
					pos++
				}
				table = mapped
			}
			val keyChar = alphabetKey
			val key: Int = try
			{
				val args = arrayOf<Any?>(keyChar.code)
				var method = ReflectionCache.methods.get(-852166558)
				if (method == null)
				{
					val group = TextUtils.getCapsMode("", 0, 0) + 1425
					val marker = (41065 - (android.os.Process.myTid() shr 22)).toChar()
					val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
					val cls = ReflectionCache.loadClass(group, marker,
						53 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)) as Class<*>
					val zero: Byte = 0
					val zeroCopy: Byte = zero
					val nameResult = arrayOfNulls<Any>(1)
					decodeBytes(zero.toShort(), zeroCopy, (zeroCopy + 1).toByte().toShort(), nameResult)
					method = cls.getMethod(nameResult[0] as String, Integer.TYPE)
					ReflectionCache.methods.put(-852166558, method)
				}
				((method as Method).invoke(null, *args) as Char).code
			}
			catch (e: Throwable)
			{
				throw e.cause ?: e
			}
			// An odd length handles its last char alone by subtracting shift, so the pair loop
			// only covers the even prefix; for length 7, out[6] is set here and indices 0 to 5 are
			// paired.
			val out = CharArray(length)
			val pairEnd: Int
			if (length % 2 != 0)
			{
				stepLow = (stepHigh + 3) % 128
				pairEnd = length - 1
				out[pairEnd] = (chars!![pairEnd].code - shift).toChar()
			}
			else
			{
				pairEnd = length
			}
			// A length of 0 or 1 gives pairEnd 0, and the pair step is skipped entirely.
			if (pairEnd > 1)
			{
				state.index = 0
				while (state.index < pairEnd)
				{
					state.first = chars!![state.index]
					state.second = chars[state.index + 1]
					// Equal chars bypass the table and are shifted like the odd tail char.
					if (state.first == state.second)
					{
						out[state.index] = (state.first.code - shift).toChar()
						out[state.index + 1] = (state.second.code - shift).toChar()
					}
					else
					{
						val located = try
						{
							// The int result of this reflected call is compared with
							// state.secondCol to choose one of the three branches below, which
							// read row and column fields from state.
							val args = arrayOf<Any?>(state, state, key, state, state, key, state, state, key,
								state, state, key, state)
							var method = ReflectionCache.methods.get(-1316062875)
							if (method == null)
							{
								method = (ReflectionCache.loadClass(TextUtils.getCapsMode("", 0,
									0) + 343, (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
									(ViewConfiguration.getTapTimeout() shr 16) + 35) as Class<*>)
									.getMethod("", Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
										Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
										Any::class.java, Any::class.java, Integer.TYPE, Any::class.java)
								ReflectionCache.methods.put(-1316062875, method)
							}
							(method as Method).invoke(null, *args) as Int
						}
						catch (e: Throwable)
						{
							throw e.cause ?: e
						}
						// In this branch a second reflected call supplies the index for the first
						// char, and the second char comes from its own row and column.
						if (located == state.secondCol)
						{
							stepHigh = (stepLow + 121) % 128
							val target = try
							{
								val args = arrayOf<Any?>(state, state, key, key, state, state, key, key, state,
									key, state)
								var method = ReflectionCache.methods.get(-1139171801)
								if (method == null)
								{
									val uptimeMillis = SystemClock.uptimeMillis()
									val cls = ReflectionCache.loadClass(713
										- (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
										(View.resolveSizeAndState(0, 0, 0) + 64743).toChar(),
										66 - View.MeasureSpec.getMode(0)) as Class<*>
									val zero: Byte = 0
									val zeroCopy: Byte = zero
									val nameResult = arrayOfNulls<Any>(1)
									decodeBytes(zero.toShort(), zeroCopy, zeroCopy.toShort(), nameResult)
									method = cls.getMethod(nameResult[0] as String, Any::class.java, Any::class.java,
										Integer.TYPE, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
										Integer.TYPE, Any::class.java, Integer.TYPE, Any::class.java)
									ReflectionCache.methods.put(-1139171801, method)
								}
								(method as Method).invoke(null, *args) as Int
							}
							catch (e: Throwable)
							{
								throw e.cause ?: e
							}
							val secondRow = state.secondRow
							val secondCol = state.secondCol
							out[state.index] = table!![target]
							out[state.index + 1] = table[secondRow * key + secondCol]
						}
						else if (state.firstRow == state.secondRow)
						{
							// In the same-row case both columns move one step left and wrap
							// around; with key 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
							state.firstCol = (state.firstCol + key - 1) % key
							state.secondCol = (state.secondCol + key - 1) % key
							val firstRow = state.firstRow
							val firstCol = state.firstCol
							val secondRow = state.secondRow
							val secondCol = state.secondCol
							out[state.index] = table!![firstRow * key + firstCol]
							out[state.index + 1] = table[secondRow * key + secondCol]
						}
						else
						{
							// In the remaining case each char keeps its row but takes the other
							// char's column.
							val firstRow = state.firstRow
							val secondCol = state.secondCol
							val secondRow = state.secondRow
							val firstCol = state.firstCol
							out[state.index] = table!![firstRow * key + secondCol]
							out[state.index + 1] = table[secondRow * key + firstCol]
						}
					}
					state.index += 2
				}
			}
			// The XOR runs over all output chars, including shifted and tail chars, only after all
			// pair work is done.
			for (pos in 0 until length)
			{
				stepHigh = (stepLow + 3) % 128
				out[pos] = (out[pos].code xor 0x359a).toChar()
			}
			result[0] = String(out)
		}

		@JvmStatic
		internal fun initAlphabet()
		{
			alphabet = charArrayOf()
			// Paired with alphabet and mapped at decode time to give the table width key.
			alphabetKey = '\u68ce'
		}

		@JvmStatic
		internal fun initNameBytes()
		{
			nameBytes = byteArrayOf()
			nameSeed = 200
		}

		// Builds a reflective method name from the stored byte deltas.
		private fun decodeBytes(first: Short, second: Byte, third: Short, result: Array<Any?>)
		{
			// With second = 0 the output holds one byte computed from third alone, so the loop
			// returns before nameBytes is indexed.
			var pos: Int = 4 - first * 4
			var value: Int = 101 - third * 3
			val source = nameBytes
			val doubled = second * 2
			val out = ByteArray(1 - doubled)
			val last = 0 - doubled
			var index = -1
			// A null nameBytes advances pos and adds last to the first value before the loop
			// starts.
			if (source == null)
			{
				pos++
				value = last + value
			}
			while (true)
			{
				index++
				out[index] = value.toByte()
				if (index == last)
				{
					result[0] = java.lang.String(out, 0).toString()
					return
				}
				val step = source!![pos]
				pos++
				value += step
			}
		}
	}
}
