/*
 * Builds an exception carrying another thread's stack frames instead of its own. The init block
 * decodes a class name and a no-argument method name from the companion's byte table, invokes that
 * method reflectively on the thread and installs the result, and any failure escapes the
 * constructor.
 */
package com.datadog.android.rum.internal.anr

class ANRException(thread: Thread) : Exception() {
    companion object {
        const val JS_HIERARCHY = 183
        @JvmField
        val CALLBACK_BYTES = byteArrayOf(
            15, -40, -114, -21, 4, -13, 35, -31, 21, 0, -6, 25, -28, 19, 0, 0, 11, -19, 23, 53, -60, 13, -11, 9, 59, -36, -18, -8, 15, 6, -1
        )

        // Rebuilds a string from CALLBACK_BYTES: each character is the previous one minus the next table byte plus 2.
        private fun decode(index: Int, lengthSeed: Short, valueSeed: Short, out: Array<Any?>) {
            // Writes its string into out[0]; the length must be at least 1 and every position read
            // must stay inside the 31-byte table, or indexing throws.
            var value = 106 - valueSeed * 3
            val length = lengthSeed * 3 + 13
            val data = CALLBACK_BYTES
            var position = index * 12 + 4
            val result = ByteArray(length)
            val last = length - 1
            var count = 0
            while (true) {
                result[count] = value.toByte()
                if (count == last) {
                    break
                }
                count++
                value = value - data[position] + 2
                position++
            }
            out[0] = String(result, Charsets.ISO_8859_1)
        }
    }

    init {
        // Reads the thread's stack trace reflectively, with class and method names decoded from CALLBACK_BYTES.
        @Suppress("UNCHECKED_CAST")
        val stackTrace: Array<StackTraceElement> = try {
            val classIndex = (-CALLBACK_BYTES[30]).toByte()
            val classSeed = CALLBACK_BYTES[9]
            val className = arrayOfNulls<Any>(1)
            // The same two table bytes are reused below for the method name, with their roles as
            // index seed and value seed swapped.
            decode(classIndex.toInt(), classIndex.toShort(), classSeed.toShort(), className)
            val ownerClass = Class.forName(className[0] as String)
            val methodIndex = CALLBACK_BYTES[9]
            val methodSeed = (-CALLBACK_BYTES[30]).toByte()
            val methodName = arrayOfNulls<Any>(1)
            decode(methodIndex.toInt(), methodIndex.toShort(), methodSeed.toShort(), methodName)
            ownerClass
                .getMethod(methodName[0] as String)
                .invoke(thread) as Array<StackTraceElement>
        } catch (e: Throwable) {
            // Unwraps the exception reflection wraps around a failure inside the invoked method,
            // so callers see that failure; a failure with no cause is rethrown as is.
            throw e.cause ?: e
        }
        // Replaces the frames captured at construction with the thread's frames.
        setStackTrace(stackTrace)
    }
}
