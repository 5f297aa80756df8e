/*
 * Supplies Haven device-profiling data to the capture flow. getSessionId maps the environment
 * reported by EnvironmentProvider onto a Haven EnvTypes value and passes it to initSessionId.
 * initSessionId reads a boolean flag from the lazily resolved FeatureFlags; when the flag is set,
 * it returns the session ID from Haven's device-profiling initSDK call, and otherwise null. The
 * HavenSDK instance is rebuilt only when the provider's environment differs from the one recorded
 * in currentEnvironment, and getHse always reads HSE from whichever instance is current. The
 * companion's decode and decodeName build the flag name and reflective method names at runtime,
 * sharing counters and a method cache across all instances.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import br.com.brilerel.haven.HavenHSE
import br.com.brilerel.haven.HavenSDK
import br.com.brilerel.haven.deviceprofiling.enums.EnvTypes
import java.lang.reflect.Method

/**
 * havenSdk is a var because initSessionId replaces it when the environment changes, so the
 * injected instance is only used until then.
 */
class HavenDeviceProfiler(private val environmentProvider: EnvironmentProvider, private var havenSdk: HavenSDK) : DeviceProfiler {
  /**
   * The initializer runs on the first read of value and looks FeatureFlags up through
   * ServiceLocator; lazy's default synchronized mode means it resolves once per profiler.
   */
  private val featureFlagsHolder: Lazy<Any> = lazy(HavenSessionLazyInit)

  /**
   * Starting at PROD means a first call made in UAT or DEV builds a new HavenSDK, while a first
   * call in PROD keeps the injected instance.
   */
  private var currentEnvironment: SdkEnvironment = SdkEnvironment.PROD

  /**
   * Reading featureFlagsHolder.value triggers the ServiceLocator lookup on first use, so a missing
   * FeatureFlags registration surfaces here as NotImplementedError.
   */
  private fun featureFlags(): FeatureFlags {
    val i = currentState + 103
    nextState = i % 128
    val flags: FeatureFlags
    if (i % 2 == 0) {
      flags = featureFlagsHolder.value as FeatureFlags
      val unused = 94 / 0
    } else {
      flags = featureFlagsHolder.value as FeatureFlags
    }
    return flags
  }

  /**
   * Reads HSE from the current havenSdk field, so after initSessionId swaps the SDK for a new
   * environment, callers get the new instance's HSE.
   */
  override fun getHse(): HavenHSE {
    val i = currentState + 81
    nextState = i % 128
    if (i % 2 == 0) {
      val hse: HavenHSE = havenSdk.HSE
      throw NullPointerException()
    }
    return havenSdk.HSE
  }

  override fun getSessionId(): String? {
    nextState = (currentState + 17) % 128
    // The when covers every SdkEnvironment value; DEV has no Haven counterpart of its own and is
    // profiled against EnvTypes.UAT.
    val sessionId: String? = when (environmentProvider.getEnvironment()) {
      SdkEnvironment.PROD -> initSessionId(EnvTypes.PROD)
      SdkEnvironment.UAT -> initSessionId(EnvTypes.UAT)
      SdkEnvironment.DEV -> {
        val id = initSessionId(EnvTypes.UAT)
        nextState = (currentState + 115) % 128
        id
      }
    }
    val i = nextState + 123
    currentState = i % 128
    if (i % 2 != 0) {
      throw NullPointerException()
    }
    // Null here means the profiling flag was off or absent.
    return sessionId
  }

  // Recreates the Haven SDK when the environment changed, then starts device profiling if the flag is enabled.
  private fun initSessionId(envTypes: EnvTypes): String? {
    nextState = (currentState + 105) % 128
    val flags = featureFlags()
    // The shifted max key code is 0 for any value below 65536, so decode is asked for a
    // 26-character flag name.
    val maxKeyCode = KeyEvent.getMaxKeyCode()
    val flagKey = arrayOfNulls<Any>(1)
    decode("", 26 - (maxKeyCode shr 16), flagKey)
    // A missing flag reads as false, which skips profiling entirely.
    if (flags.getBoolean((flagKey[0] as String).intern(), false)) {
      // Compares against the provider's SdkEnvironment, not envTypes, so moving between DEV and
      // UAT also rebuilds the SDK even though both use EnvTypes.UAT.
      if (currentEnvironment != environmentProvider.getEnvironment()) {
        havenSdk = HavenSDK(envTypes)
        // Recording the environment lets later calls in the same environment reuse this SDK
        // instead of rebuilding it.
        currentEnvironment = environmentProvider.getEnvironment()
        nextState = (currentState + 57) % 128
      }
      // initSDK(true) runs on every flag-enabled call, not only right after a rebuild.
      return havenSdk.DeviceProfiling.initSDK(true).sessionID
    }
    return null
  }

  /**
   * These fields live in the companion, so every profiler instance shares the same counters and
   * the same name table.
   */
  companion object {
    /**
     * Step table for decodeName; each step after the first adds one byte to the generated name.
     */
    private val nameBytes: ByteArray? = byteArrayOf()
    private val nameKey = 151
    private var stateA = 0
    private var stateB = 1
    private var currentState = 0
    private var nextState = 1
    /**
     * key2 and key3 feed the first half-round in decode, and key0 and key1 feed the second.
     */
    private val key0 = '\u9f8c'
    private val key1 = '\ucc17'
    private val key2 = '\ua935'
    private val key3 = '\uf154'

    // Decodes an obfuscated string; the cipher rounds run through reflectively resolved methods.
    private fun decode(encoded: String, length: Int, out: Array<Any?>) {
      stateA = (stateB + 5) % 128
      val chars = encoded.toCharArray()
      val cursor = DecodeCursor()
      val decoded = CharArray(chars.size)
      cursor.index = 0
      val pair = CharArray(2)
      stateB = (stateA + 55) % 128
      // Each pass consumes two chars, so the encoded input must have an even length, or the read
      // at index + 1 goes out of bounds.
      while (cursor.index < chars.size) {
        stateA = (stateB + 87) % 128
        pair[0] = chars[cursor.index]
        pair[1] = chars[cursor.index + 1]
        // sum drops by 40503 after each of the 16 rounds, for example 58224 then 17721, and enters
        // each half-round as left + sum.
        var sum = 58224
        var round = 0
        while (round < 16) {
          stateB = (stateA + 111) % 128
          val right = pair[1]
          val left = pair[0]
          // The key char is xored with the 64-bit constant and then cut to its low 16 bits by
          // toInt().toChar().
          val mixKey = (key2.code.toLong() xor 0xe78a2d4df26233dcUL.toLong()).toInt().toChar()
          val roundKey = key3
          val first = try {
            val args = arrayOfNulls<Any>(4)
            args[3] = roundKey.code
            args[2] = left.code ushr 5
            args[1] = ((left.code shl 4) + mixKey.code) xor (left.code + sum)
            args[0] = right.code
            // The resolved Method is cached under a fixed id, so class loading and name building
            // happen only on the first miss; both half-rounds share id 168141071, so whichever
            // runs first fills the cache.
            var method = ReflectionCache.methods.get(168141071)
            if (method == null) {
              val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
              val cls = ReflectionCache.loadClass(
                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 2625,
                TextUtils.getOffsetAfter("", 0).toChar(),
                AndroidCharacter.getMirror('0').code - 4
              ) as Class<*>
              val flag = (nameKey and 1).toByte()
              val flagMinusOne = (flag - 1).toByte()
              val name = arrayOfNulls<Any>(1)
              decodeName(flag.toShort(), flagMinusOne.toShort(), flagMinusOne.toInt(), name)
              method = cls.getMethod(
                name[0] as String,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType
              )
              ReflectionCache.methods.put(168141071, method)
            }
            (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            // Unwraps the InvocationTargetException from invoke so the caller sees the underlying
            // exception, or the original one when it has no cause.
            throw e.cause ?: e
          }
          // pair is updated in place, so the second half-round mixes the freshly computed first
          // char.
          pair[1] = first
          val left2 = pair[0]
          val mixKey2 = (key0.code.toLong() xor 0xe78a2d4df26233dcUL.toLong()).toInt().toChar()
          val roundKey2 = key1
          val second = try {
            val args = arrayOfNulls<Any>(4)
            args[3] = roundKey2.code
            args[2] = first.code ushr 5
            args[1] = ((first.code shl 4) + mixKey2.code) xor (first.code + sum)
            args[0] = left2.code
            var method = ReflectionCache.methods.get(168141071)
            if (method == null) {
              val classId = 2626 - View.MeasureSpec.getMode(0)
              val classSeed = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
              val scrollFriction = ViewConfiguration.getScrollFriction()
              val cls = ReflectionCache.loadClass(
                classId,
                classSeed,
                45 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
              ) as Class<*>
              val flag = (nameKey and 1).toByte()
              val flagMinusOne = (flag - 1).toByte()
              val name = arrayOfNulls<Any>(1)
              decodeName(flag.toShort(), flagMinusOne.toShort(), flagMinusOne.toInt(), name)
              method = cls.getMethod(
                name[0] as String,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType
              )
              ReflectionCache.methods.put(168141071, method)
            }
            (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          pair[0] = second
          sum -= 40503
          round++
        }
        // Both chars are written back only after all 16 rounds.
        decoded[cursor.index] = pair[0]
        decoded[cursor.index + 1] = pair[1]
        try {
          // The cursor is passed as both arguments; the loop only ends because this call advances
          // cursor.index, as nothing else in the loop changes it.
          val args = arrayOf<Any?>(cursor, cursor)
          var method = ReflectionCache.methods.get(556649694)
          if (method == null) {
            val cls = ReflectionCache.loadClass(
              545 - (Process.myPid() shr 22),
              Color.red(0).toChar(),
              View.combineMeasuredStates(0, 0) + 53
            ) as Class<*>
            val flag: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeName(flag.toShort(), flag.toShort(), flag.toInt(), name)
            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
            ReflectionCache.methods.put(556649694, method)
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // length may be shorter than the decoded buffer, trimming its tail; a length greater than
      // the input size throws.
      out[0] = String(decoded, 0, length)
    }

    // Builds a reflective method name from the seed bytes; each byte becomes one Latin-1 char.
    private fun decodeName(seed: Short, offsetSeed: Short, length: Int, out: Array<Any?>) {
      // value is written first and then reduced by one table byte per step; result holds length *
      // 2 + 1 bytes.
      var value = seed * 2 + 117
      val last = length * 2
      var position = 4 - offsetSeed * 2
      val bytes = nameBytes
      val result = ByteArray(last + 1)
      var index: Int
      if (bytes == null) {
        val start = position
        index = 0
        position++
        value = start + -last
      } else {
        index = 0
      }
      while (true) {
        // With length 0, as in every call made in this class, only the starting value is written,
        // and the table is never indexed.
        result[index] = value.toByte()
        if (index == last) {
          out[0] = String(result, Charsets.ISO_8859_1)
          return
        }
        val step = bytes!![position]
        index++
        position++
        value += -step
      }
    }
  }
}
