/*
 * Base for predictors whose model loads in the background as soon as an instance is constructed. A
 * field initializer submits loadInterpreter to a one-shot executor. It asks
 * NativeLibWrapper.decryptAsset for the asset named by modelName() plus a runtime-built suffix,
 * calls onInterpreterLoaded on success, and logs through ErrorLogger and yields null on failure.
 * Because this starts during base construction, modelName() and onInterpreterLoaded run on that
 * thread and may run before the subclass constructor finishes. The companion builds strings at
 * runtime with a 16-round block routine whose steps are reflective methods found through
 * DynamicLoader and cached by integer key.
 */
package io.unico.internal

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import io.unico.liveness.sdk.core.NativeLibWrapper
import java.lang.reflect.Method
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future
import org.tensorflow.lite.Interpreter

/**
 * TensorFlow Lite 모델을 래핑하기 위한 기본 클래스입니다.
 *
 * 인스턴스가 생성되면 별도 스레드에서 [modelName]으로 지정된 모델 에셋을 복호화해
 * 인터프리터를 로드합니다.
 *
 * @param I 모델 입력 형식.
 * @param O 모델 출력 형식.
 */
public abstract class TfLitePredictor<I, O> {
    /** 인터프리터 로드 작업입니다. 로드에 실패하면 결과는 null 입니다. */
    private val interpreterTask: Future<Interpreter?> =
        Executors.newSingleThreadExecutor().let { executor ->
            executor.submit(Callable { loadInterpreter(this) }).also { executor.shutdown() }
        }

    /** 인터프리터 로드 작업의 Future를 반환합니다. */
    protected fun getInterpreterFuture(): Future<Interpreter?> = interpreterTask

    public abstract fun predict(input: I): O?

    public abstract fun modelName(): String

    private fun loadInterpreter(predictor: TfLitePredictor<I, O>): Interpreter? {
        // runCatching turns any exception from building the name or from the native decrypt into a
        // failed Result, so the task itself completes normally.
        val result = runCatching {
            NativeLibWrapper.decryptAsset(
                predictor.modelName() + decryptString(intArrayOf(1787168097, -1961315914), 4 - Color.blue(0)).intern()
            )
        }.onFailure {
            // The logged message is the error text, a newline, and the stack frames joined by a
            // separator built at runtime; the tag is built the same way.
            ErrorLogger.logError(
                decryptString(intArrayOf(), (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 13).intern(),
                it.message.orEmpty() + '\n' +
                        it.stackTrace.joinToString(
                            decryptString(intArrayOf(601784614, 1053885821), 1 - KeyEvent.normalizeMetaState(0)).intern()
                        )
            )
        }
        // getOrThrow cannot throw after isSuccess. An exception thrown by onInterpreterLoaded
        // itself is not caught and surfaces as an ExecutionException from the Future.
        if (result.isSuccess) { predictor.onInterpreterLoaded(result.getOrThrow()) }
        // Failure returns null, which is what callers of getInterpreterFuture receive.
        return result.getOrNull()
    }

    /** 인터프리터 로드에 성공하면 로드 스레드에서 호출됩니다. */
    public open fun onInterpreterLoaded(interpreter: Interpreter) {
    }

    private companion object {
        private val cipherKeys = intArrayOf()
        private val nameTable = byteArrayOf()

        /** 리플렉션 호출에서 발생한 예외를 원인 예외로 바꿔 다시 던집니다. */
        private inline fun <T> unwrapCause(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps the target's exception in InvocationTargetException.
                // Rethrowing the cause lets callers see the original exception, and an exception
                // with no cause is rethrown as is.
                throw e.cause ?: e
            }

        private fun cachedMethod(key: Int, lookup: () -> Method): Method {
            // DynamicLoader.methodCache is shared and keyed by these ints, so each key must always
            // mean the same method. The check and the put are not atomic, so two threads may both
            // run lookup; the later put wins.
            var method: Any? = DynamicLoader.methodCache[key]
            if (method == null) {
                method = lookup()
                DynamicLoader.methodCache[key] = method
            }
            return method as Method
        }

        /** 암호화된 문자열 블록을 복호화해 앞에서부터 [length] 글자를 반환합니다. */
        private fun decryptString(encrypted: IntArray, length: Int): String {
            val state = CipherState()
            val block = CharArray(4)
            val chars = CharArray(encrypted.size * 2)
            // The array is built only for its size, so keyCount equals cipherKeys.size, but
            // building it still runs the reflective call once per key.
            val keyCount = IntArray(cipherKeys.size) { i ->
                unwrapCause {
                    cachedMethod(1923097960) {
                        (DynamicLoader.loadClass(
                            ((ViewConfiguration.getTapTimeout() shr 16) + 36526).toChar(),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 100,
                            AndroidCharacter.getMirror('0').code - 14
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    }.invoke(null, cipherKeys[i]) as Int
                }
            }.size
            val subKeys = IntArray(keyCount)
            // The same cached method (key 1923097960) is applied to each key, and its results
            // become the working subkeys.
            val transformedKeys = IntArray(cipherKeys.size) { i ->
                unwrapCause {
                    cachedMethod(1923097960) {
                        (DynamicLoader.loadClass(
                            (36526 - KeyEvent.keyCodeFromString("")).toChar(),
                            100 - Color.blue(0),
                            View.resolveSizeAndState(0, 0, 0) + 34
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    }.invoke(null, cipherKeys[i]) as Int
                }
            }
            // The rounds read subKeys[0] to subKeys[15] and the final step reads 16 and 17, so at
            // least 18 keys are needed.
            System.arraycopy(transformedKeys, 0, subKeys, 0, keyCount)
            state.index = 0
            while (state.index < encrypted.size) {
                // Each block is two ints split into four 16-bit chars; rejoining the high and low
                // halves below gives the ints back unchanged. An odd encrypted.size would read
                // past the end.
                block[0] = (encrypted[state.index] shr 16).toChar()
                block[1] = encrypted[state.index].toChar()
                block[2] = (encrypted[state.index + 1] shr 16).toChar()
                block[3] = encrypted[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // flipKeys is called once before and once after each block, so it always runs in
                // pairs around a block.
                CipherState.flipKeys(subKeys)
                // This is a 16-round Feistel structure: the left half is mixed with one subkey per
                // round, and then the halves shift.
                for (round in 0 until 16) {
                    state.left = state.left xor subKeys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    // The reflective method gets the state and the round output; its int result
                    // becomes the new right half after the shift.
                    val next = unwrapCause {
                        cachedMethod(1053420058) {
                            val priorityChar = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                            val minVolume = AudioTrack.getMinVolume()
                            val loaderClass = DynamicLoader.loadClass(
                                priorityChar,
                                771 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                TextUtils.indexOf("", '0') + 53
                            ) as Class<*>
                            loaderClass.getMethod(
                                decodeName(0, -1, 0),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                        }.invoke(null, state, mixed, state, state) as Int
                    }
                    state.left = state.right
                    state.right = next
                }
                // Swapping back undoes the last round's exchange before the two final subkeys are
                // applied.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor subKeys[16]
                state.left = state.left xor subKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.flipKeys(subKeys)
                // Output for a block goes to chars[index*2] through chars[index*2+3], so two input
                // ints fill four chars.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                unwrapCause {
                    cachedMethod(963877930) {
                        val scrollChar = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                        val keyCode = KeyEvent.keyCodeFromString("")
                        val timeMillis = SystemClock.currentThreadTimeMillis()
                        (DynamicLoader.loadClass(
                            scrollChar,
                            keyCode,
                            34 - (if (timeMillis < -1L) -1 else if (timeMillis == -1L) 0 else 1)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    }.invoke(null, state, state)
                }
            }
            // length must not exceed twice encrypted.size, or the String constructor throws
            // IndexOutOfBoundsException.
            return String(chars, 0, length)
        }

        /** 리플렉션으로 찾을 메서드 이름을 바이트 표에서 만듭니다. */
        private fun decodeName(seed: Int, offset: Int, lengthSeed: Int): String {
            val table = nameTable
            // The first byte is 65 - 2*seed. Each later byte is the previous value minus a table
            // entry, and reads start at offset+5 because position is incremented before use.
            var value = 65 - seed * 2
            // A lengthSeed of -2 gives length 7.
            val length = 1 - lengthSeed * 3
            var position = offset + 4
            val bytes = ByteArray(length)
            var index = 0
            while (true) {
                val next = index + 1
                position++
                bytes[index] = value.toByte()
                if (next == length) {
                    // Masking with 0xff maps byte values 128-255 to chars U+0080 through U+00FF
                    // instead of negative codes.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value -= table[position]
                index = next
            }
        }
    }
}
