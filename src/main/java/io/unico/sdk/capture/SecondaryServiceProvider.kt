/*
 * Supplies a SecondaryService: invoke steps the shared counters and calls resolvePermission.
 * resolvePermission wraps a SharedDependency found in DependencyRegistry in SecondaryServiceImpl,
 * or else throws NotImplementedError with the dependency's simple name plus a decoded suffix.
 * decryptString takes a char buffer from BlockCipherState.prepare and rewrites it from index 4
 * onward through two static methods fetched by reflection. Those methods are cached in
 * ReflectiveLoader.methodCache under names that decodeName builds from cipherBytes.
 */
package io.unico.sdk.capture

import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import java.lang.reflect.Method

import kotlin.NotImplementedError

internal object SecondaryServiceProvider : () -> Any? {
private val cipherOffset = 156
private var key: Long = -8836788576713494120L
private var stateD = 1
private var stateC = 0
private var stateA = 0
private val cipherBytes = ByteArray(0)
private var stateB = 1

// Initial counter step; an odd step fails the class setup.
init {
// With stateD at its initial 1, step is 108, which is even, so setup completes with stateC at 108.
val step = stateD + 107
stateC = step % 128
if (step % 2 != 0) {
60 / 0
}
}

// Decodes an obfuscated string through reflectively loaded cipher steps.
private fun decryptString(str: String?, num: Int, strArr: Array<Any?>) {
val charArray: CharArray?
if (str != null) {
val step = stateA + 107
stateB = step % 128
if (step % 2 == 0) {
str.toCharArray()
throw NullPointerException()
}
charArray = str.toCharArray()
} else {
charArray = null
}
val threadLocalRandom = BlockCipherState()
val decoded = BlockCipherState.prepare(key xor -0x61cc640212c1a489L, charArray, num)
threadLocalRandom.position = 4
// The first four chars of the prepared buffer act as a repeating XOR mask, and rewriting starts at
// index 4.
while (threadLocalRandom.position < decoded.size) {
stateA = (stateB + 11) % 128
threadLocalRandom.offset = threadLocalRandom.position - 4
val num3 = threadLocalRandom.position
// The mask char cycles with position % 4: at position 6, decoded[6] is XORed with decoded[2] and
// offset is 2.
val mixed = (decoded[threadLocalRandom.position].code xor decoded[threadLocalRandom.position % 4].code).toLong()
val offset = threadLocalRandom.offset.toLong()
val currentKey = key
// The fetched method takes the mixed value, the offset and the current key as longs and returns
// the replacement char, which is written back in place at num3.
val charValue = try {
var method = ReflectiveLoader.methodCache.get(1091062713)
if (method == null) {
val targetClass = ReflectiveLoader.loadClass((ViewConfiguration.getDoubleTapTimeout() shr 16) + 3162, View.combineMeasuredStates(0, 0).toChar(), TextUtils.lastIndexOf("", '0') + 38) as Class<*>
val b = 0.toByte()
val b1 = b
val names = arrayOfNulls<Any>(1)
decodeName(b.toInt(), b1.toShort(), b1.toShort(), names)
method = targetClass.getMethod(names[0] as String, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
ReflectiveLoader.methodCache.put(1091062713, method)
}
(method as Method).invoke(null, mixed, offset, currentKey) as Char
} catch (e: Throwable) {
throw e.cause ?: e
}
decoded[num3] = charValue
// position is not changed in this loop body, so the loop advances only if this call, which
// receives the state object twice, updates it.
try {
var method = ReflectiveLoader.methodCache.get(27327316)
if (method == null) {
method = (ReflectiveLoader.loadClass(3353 - Process.getGidForName(""), View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), ImageFormat.getBitsPerPixel(0) + 55) as Class<*>).getMethod("", Any::class.java, Any::class.java)
ReflectiveLoader.methodCache.put(27327316, method)
}
(method as Method).invoke(null, threadLocalRandom, threadLocalRandom)
} catch (e: Throwable) {
throw e.cause ?: e
}
}
// The four leading mask chars are dropped from the result.
strArr[0] = String(decoded, 4, decoded.size - 4)
}

override fun invoke(): Any? {
// After init, stateC is 108, so the first call sets stateD to 71 and then stateC to 120.
stateD = (stateC + 91) % 128
var resolvePermission = resolvePermission()
stateC = (stateD + 49) % 128
return resolvePermission
}

fun resolvePermission(): SecondaryService {
val findInstance = DependencyRegistry.find(SharedDependency::class)
if (findInstance != null) {
return SecondaryServiceImpl(findInstance as SharedDependency) as SecondaryService
}
val simpleName = SharedDependency::class.simpleName
val suffix = arrayOfNulls<Any>(1)
decryptString("", 1 - TextUtils.getOffsetAfter("", 0), suffix)
val tiposviews = simpleName + (suffix[0] as String).intern()
throw NotImplementedError(tiposviews)
}

// Builds a reflective member name from the cipher bytes.
private fun decodeName(start: Int, offsetSeed: Short, lengthSeed: Short, names: Array<Any?>) {
val bytes = cipherBytes
// index is incremented before each write, so the first delta read is one past the starting index;
// the only call here passes zeros, which gives count 1 and no cipherBytes read.
val count = 1 - lengthSeed * 2
var value = start * 3 + 106
var index = 3 - offsetSeed * 3
val result = ByteArray(count)
if (bytes == null) {
value = index + count
}
var written = 0
while (true) {
index++
val next = written + 1
result[written] = value.toByte()
if (next == count) {
names[0] = java.lang.String(result, 0).toString()
return
}
value += bytes[index]
written = next
}
}

}
