/*
 * Supplies a PrimaryService on demand. invoke calls resolveBroadcast, which looks up a
 * SharedDependency in DependencyRegistry and wraps it in PrimaryServiceImpl. If none is found, it
 * throws NotImplementedError with the dependency's simple name plus a suffix built by
 * decryptString. decryptString runs each character through static methods fetched by reflection
 * and cached in ReflectiveLoader.methodCache, whose names decodeName builds from cipherBytes. The
 * private counters stateA to stateD are stepped modulo 128 across these calls.
 */
package io.unico.sdk.capture

import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import java.lang.reflect.Method

import kotlin.NotImplementedError

internal object PrimaryServiceProvider : () -> Any? {
private val cipherBytes = ByteArray(0)
private val cipherOffset = 216
private var stateA = 0
private var stateB = 1
private var stateC = 0
private var stateD = 1
private var key: Long = -5706297346672795245L

// Initial counter step; an even step fails the class setup.
init {
val step = stateC + 71
stateD = step % 128
if (step % 2 == 0) {
throw NullPointerException()
}
}

// Decodes an obfuscated string through reflectively loaded cipher steps.
private fun decryptString(str: String?, num: Int, strArr: Array<Any?>) {
val charArray: CharArray?
if (str != null) {
stateB = (stateA + 75) % 128
charArray = str.toCharArray()
} else {
charArray = null
}
// One CharCipherState carries key and position through every reflective call, and the loops never
// change position themselves, so their progress depends on the invoked methods updating it.
val threadLocalRandom = CharCipherState()
threadLocalRandom.key = num
val length = charArray!!.size
val jArr = LongArray(length)
threadLocalRandom.position = 0
while (threadLocalRandom.position < charArray.size) {
stateA = (stateB + 9) % 128
val i = threadLocalRandom.position
val charAt = charArray[threadLocalRandom.position]
val value = try {
// Method setup runs once per cache key: on a miss the class is loaded, the name decoded and the
// Method stored, so later characters skip that work.
var method = ReflectiveLoader.methodCache.get(-36932451)
if (method == null) {
val targetClass = ReflectiveLoader.loadClass(2064 - View.getDefaultSize(0, 0), (Process.getGidForName("") + 12643).toChar(), (ViewConfiguration.getScrollDefaultDelay() shr 16) + 92) as Class<*>
val b = 0.toByte()
val b1 = (b + 1).toByte()
val names = arrayOfNulls<Any>(1)
decodeName(b, b1.toInt(), (b1 - 1).toByte().toInt(), names)
method = targetClass.getMethod(names[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
ReflectiveLoader.methodCache.put(-36932451, method)
}
(method as Method).invoke(null, charAt.code, threadLocalRandom, threadLocalRandom) as Long
} catch (e: Throwable) {
// Reflection wraps errors from the target in InvocationTargetException, so rethrowing the cause
// surfaces the original exception; e itself is thrown when there is no cause.
throw e.cause ?: e
}
jArr[i] = value xor (key xor -0x7da1724b2e8fbc74L)
try {
var method = ReflectiveLoader.methodCache.get(-682507279)
if (method == null) {
val maxVolume = AudioTrack.getMaxVolume()
val targetClass = ReflectiveLoader.loadClass((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1032, (View.MeasureSpec.makeMeasureSpec(0, 0) + 35043).toChar(), 60 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)) as Class<*>
val b2 = 0.toByte()
val names = arrayOfNulls<Any>(1)
decodeName(b2, b2.toInt(), b2.toInt(), names)
method = targetClass.getMethod(names[0] as String, Any::class.java, Any::class.java)
ReflectiveLoader.methodCache.put(-682507279, method)
}
(method as Method).invoke(null, threadLocalRandom, threadLocalRandom)
} catch (e: Throwable) {
throw e.cause ?: e
}
stateB = (stateA + 57) % 128
}
val chars = CharArray(length)
threadLocalRandom.position = 0
while (threadLocalRandom.position < charArray.size) {
stateB = (stateA + 71) % 128
// Only the low 16 bits of each masked Long survive the toInt().toChar() conversion.
chars[threadLocalRandom.position] = jArr[threadLocalRandom.position].toInt().toChar()
try {
// This reuses the cache key from the first pass, so once that entry exists the different loadClass
// arguments below are never evaluated.
var method = ReflectiveLoader.methodCache.get(-682507279)
if (method == null) {
val targetClass = ReflectiveLoader.loadClass(1081 - AndroidCharacter.getMirror('0').code, (35043 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(), 60 - (ViewConfiguration.getTouchSlop() shr 8)) as Class<*>
val b3 = 0.toByte()
val names = arrayOfNulls<Any>(1)
decodeName(b3, b3.toInt(), b3.toInt(), names)
method = targetClass.getMethod(names[0] as String, Any::class.java, Any::class.java)
ReflectiveLoader.methodCache.put(-682507279, method)
}
(method as Method).invoke(null, threadLocalRandom, threadLocalRandom)
} catch (e: Throwable) {
throw e.cause ?: e
}
}
strArr[0] = String(chars)
}

fun resolveBroadcast(): PrimaryService {
val findInstance = DependencyRegistry.find(SharedDependency::class)
if (findInstance != null) {
return PrimaryServiceImpl(findInstance as SharedDependency) as PrimaryService
}
val simpleName = SharedDependency::class.simpleName
val suffix = arrayOfNulls<Any>(1)
decryptString("", AndroidCharacter.getMirror('0').code + 28399, suffix)
val tiposviews = simpleName + (suffix[0] as String).intern()
throw NotImplementedError(tiposviews)
}

override fun invoke(): Any? {
// stateC is never assigned after its initial 0, so step is 59, which is odd, and the call falls
// through to return the resolveBroadcast result.
val step = stateC + 59
stateD = step % 128
if (step % 2 == 0) {
resolveBroadcast()
throw NullPointerException()
}
var resolveSend = resolveBroadcast()
stateD = (stateC + 33) % 128
return resolveSend
}

// Builds a reflective member name from the cipher bytes.
private fun decodeName(lengthSeed: Byte, start: Int, offsetSeed: Int, names: Array<Any?>) {
// Each byte is the previous one plus the next delta from cipherBytes, and count is lengthSeed*2+1;
// every call here passes lengthSeed 0, so one byte is written and cipherBytes is never read.
val count = lengthSeed * 2 + 1
var index = 4 - offsetSeed * 3
val bytes = cipherBytes
var value = start + 114
val result = ByteArray(count)
if (bytes == null) {
index++
value += count
}
var written = 0
while (true) {
val next = written + 1
result[written] = value.toByte()
if (next == count) {
// The String(bytes, hibyte) constructor with hibyte 0 maps each byte to the char with the same
// unsigned value.
names[0] = java.lang.String(result, 0).toString()
return
}
val delta = bytes[index]
index++
value += delta
written = next
}
}

}
